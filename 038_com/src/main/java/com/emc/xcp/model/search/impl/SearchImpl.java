/*
 * Holds the shared state of a search definition on top of DataModelImpl: a description string, two
 * single contained children (a data source contract and a default sort) and three contained lists
 * of input parameters, predefined inputs and columns. Single children are replaced through a
 * setter that detaches the old child and attaches the new one, then dispatches one notification
 * chain after the field changes. The lists are created on first access as containment lists that
 * keep each element's container pointing here. The reflective eGet, eSet, eUnset and eIsSet map
 * feature IDs onto these accessors and defer every other ID to DataModelImpl. The class is
 * abstract, so only concrete subclasses are instantiated.
 */
package com.emc.xcp.model.search.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.Sort;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Search</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.impl.SearchImpl#getDescription <em>Description</em>} (feature 5)</li>
 *   <li>{@link com.emc.xcp.model.search.impl.SearchImpl#getDatasource <em>Datasource</em>} (feature 6)</li>
 *   <li>{@link com.emc.xcp.model.search.impl.SearchImpl#getInputParameters <em>Input Parameters</em>} (feature 7)</li>
 *   <li>{@link com.emc.xcp.model.search.impl.SearchImpl#getPredefinedInputs <em>Predefined Inputs</em>} (feature 8)</li>
 *   <li>{@link com.emc.xcp.model.search.impl.SearchImpl#getColumns <em>Columns</em>} (feature 9)</li>
 *   <li>{@link com.emc.xcp.model.search.impl.SearchImpl#getDefaultSort <em>Default Sort</em>} (feature 10)</li>
 * </ul>
 */
public abstract class SearchImpl extends DataModelImpl implements Search {
	/**
	 * The flags representing the values of attributes.
	 */
	protected int flags = 0;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatasource() <em>Datasource</em>}' containment reference.
	 * @see #getDatasource()
	 */
	protected DataSourceContract datasource;

	/**
	 * The cached value of the '{@link #getInputParameters() <em>Input Parameters</em>}' containment reference list.
	 * @see #getInputParameters()
	 */
	protected EList<InputParameter> inputParameters;

	/**
	 * The cached value of the '{@link #getPredefinedInputs() <em>Predefined Inputs</em>}' containment reference list.
	 * @see #getPredefinedInputs()
	 */
	protected EList<PredefinedInput> predefinedInputs;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * @see #getColumns()
	 */
	protected EList<Column> columns;

	/**
	 * The cached value of the '{@link #getDefaultSort() <em>Default Sort</em>}' containment reference.
	 * @see #getDefaultSort()
	 */
	protected Sort defaultSort;

	/**
	 * Called by subclasses; every reference starts null, and the lists stay null until first read.
	 */
	protected SearchImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SearchPackage.Literals.SEARCH;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Plain attribute with no equality check, so setting the same string still sends a SET
	 * notification when listeners exist.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.SEARCH__DESCRIPTION, oldDescription, description));
	}

	/**
	 * Creates the list lazily on first call. As a containment list it makes this search the
	 * container of each added parameter and clears that link on removal. Callers get the live
	 * list, so edits through it are model changes with notifications.
	 */
	public List<InputParameter> getInputParameters() {
		if (inputParameters == null) {
			inputParameters = new EObjectContainmentEList<InputParameter>(InputParameter.class, this, SearchPackage.SEARCH__INPUT_PARAMETERS);
		}
		return inputParameters;
	}

	/**
	 * Same lazy containment pattern as the input parameters, under its own feature ID.
	 */
	public List<PredefinedInput> getPredefinedInputs() {
		if (predefinedInputs == null) {
			predefinedInputs = new EObjectContainmentEList<PredefinedInput>(PredefinedInput.class, this, SearchPackage.SEARCH__PREDEFINED_INPUTS);
		}
		return predefinedInputs;
	}

	/**
	 * Same lazy containment pattern; each column added here gets this search as its container.
	 */
	public List<Column> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<Column>(Column.class, this, SearchPackage.SEARCH__COLUMNS);
		}
		return columns;
	}

	public Sort getDefaultSort() {
		return defaultSort;
	}

	/**
	 * Stores the field and queues a SET notification in msgs without changing the sort's container
	 * link. Used after the inverse calls in setDefaultSort, and with null from eInverseRemove.
	 */
	public NotificationChain basicSetDefaultSort(Sort newDefaultSort, NotificationChain msgs) {
		Sort oldDefaultSort = defaultSort;
		defaultSort = newDefaultSort;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SearchPackage.SEARCH__DEFAULT_SORT, oldDefaultSort, newDefaultSort);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefaultSort(Sort newDefaultSort) {
		// Identity check: re-setting the same Sort skips detach and attach but still notifies with
		// old equal to new.
		if (newDefaultSort != defaultSort) {
			NotificationChain msgs = null;
			// The old sort is detached before the new one is attached, and both happen before the
			// field is written, so listeners reached by the final dispatch see only the end state.
			if (defaultSort != null)
				msgs = ((InternalEObject)defaultSort).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SearchPackage.SEARCH__DEFAULT_SORT, null, msgs);
			if (newDefaultSort != null)
				msgs = ((InternalEObject)newDefaultSort).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SearchPackage.SEARCH__DEFAULT_SORT, null, msgs);
			msgs = basicSetDefaultSort(newDefaultSort, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.SEARCH__DEFAULT_SORT, newDefaultSort, newDefaultSort));
	}

	public DataSourceContract getDatasource() {
		return datasource;
	}

	public NotificationChain basicSetDatasource(DataSourceContract newDatasource, NotificationChain msgs) {
		DataSourceContract oldDatasource = datasource;
		datasource = newDatasource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SearchPackage.SEARCH__DATASOURCE, oldDatasource, newDatasource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same pattern as the default sort: container links are updated before the field, and all
	 * notifications are dispatched together at the end.
	 */
	public void setDatasource(DataSourceContract newDatasource) {
		if (newDatasource != datasource) {
			NotificationChain msgs = null;
			if (datasource != null)
				msgs = ((InternalEObject)datasource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SearchPackage.SEARCH__DATASOURCE, null, msgs);
			if (newDatasource != null)
				msgs = ((InternalEObject)newDatasource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SearchPackage.SEARCH__DATASOURCE, null, msgs);
			msgs = basicSetDatasource(newDatasource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.SEARCH__DATASOURCE, newDatasource, newDatasource));
	}

	/**
	 * Invoked when a contained child is moved out of this search. Single children are cleared via
	 * basicSet and list elements are removed with basicRemove. Both skip the inverse call back to
	 * the child and return their notifications in msgs for the caller to dispatch.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SearchPackage.SEARCH__DATASOURCE: // datasource
				return basicSetDatasource(null, msgs);
			case SearchPackage.SEARCH__INPUT_PARAMETERS: // input parameters
				return ((InternalEList<?>)getInputParameters()).basicRemove(otherEnd, msgs);
			case SearchPackage.SEARCH__PREDEFINED_INPUTS: // predefined inputs
				return ((InternalEList<?>)getPredefinedInputs()).basicRemove(otherEnd, msgs);
			case SearchPackage.SEARCH__COLUMNS: // columns
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
			case SearchPackage.SEARCH__DEFAULT_SORT: // default sort
				return basicSetDefaultSort(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SearchPackage.SEARCH__DESCRIPTION: // description
				return getDescription();
			case SearchPackage.SEARCH__INPUT_PARAMETERS: // input parameters
				return getInputParameters();
			case SearchPackage.SEARCH__PREDEFINED_INPUTS: // predefined inputs
				return getPredefinedInputs();
			case SearchPackage.SEARCH__COLUMNS: // columns
				return getColumns();
			case SearchPackage.SEARCH__DEFAULT_SORT: // default sort
				return getDefaultSort();
			case SearchPackage.SEARCH__DATASOURCE: // datasource
				return getDatasource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SearchPackage.SEARCH__DESCRIPTION: // description
				setDescription((String)newValue);
				return;
			case SearchPackage.SEARCH__INPUT_PARAMETERS: // input parameters
				// Replaces the whole list: clear detaches every current element, then addAll
				// attaches each element of newValue in order. newValue must be a Collection whose
				// elements are of the list's type.
				getInputParameters().clear();
				getInputParameters().addAll((Collection<? extends InputParameter>)newValue);
				return;
			case SearchPackage.SEARCH__PREDEFINED_INPUTS: // predefined inputs
				getPredefinedInputs().clear();
				getPredefinedInputs().addAll((Collection<? extends PredefinedInput>)newValue);
				return;
			case SearchPackage.SEARCH__COLUMNS: // columns
				getColumns().clear();
				getColumns().addAll((Collection<? extends Column>)newValue);
				return;
			case SearchPackage.SEARCH__DEFAULT_SORT: // default sort
				setDefaultSort((Sort)newValue);
				return;
			case SearchPackage.SEARCH__DATASOURCE: // datasource
				setDatasource((DataSourceContract)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SearchPackage.SEARCH__DESCRIPTION: // description
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case SearchPackage.SEARCH__INPUT_PARAMETERS: // input parameters
				// Unsetting a list empties it but keeps the list object, so eIsSet then reports
				// false through the isEmpty check.
				getInputParameters().clear();
				return;
			case SearchPackage.SEARCH__PREDEFINED_INPUTS: // predefined inputs
				getPredefinedInputs().clear();
				return;
			case SearchPackage.SEARCH__COLUMNS: // columns
				getColumns().clear();
				return;
			case SearchPackage.SEARCH__DEFAULT_SORT: // default sort
				// Goes through the full setter, so the old sort's container link is cleared too.
				setDefaultSort((Sort)null);
				return;
			case SearchPackage.SEARCH__DATASOURCE: // datasource
				setDatasource((DataSourceContract)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SearchPackage.SEARCH__DESCRIPTION: // description
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case SearchPackage.SEARCH__INPUT_PARAMETERS: // input parameters
				// Checks for null first so that asking never creates the list; a created but empty
				// list counts as unset.
				return inputParameters != null && !inputParameters.isEmpty();
			case SearchPackage.SEARCH__PREDEFINED_INPUTS: // predefined inputs
				return predefinedInputs != null && !predefinedInputs.isEmpty();
			case SearchPackage.SEARCH__COLUMNS: // columns
				return columns != null && !columns.isEmpty();
			case SearchPackage.SEARCH__DEFAULT_SORT: // default sort
				return defaultSort != null;
			case SearchPackage.SEARCH__DATASOURCE: // datasource
				return datasource != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only description is appended; the children and lists are left out, e.g. " (description:
		// null)" after the base text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //SearchImpl
