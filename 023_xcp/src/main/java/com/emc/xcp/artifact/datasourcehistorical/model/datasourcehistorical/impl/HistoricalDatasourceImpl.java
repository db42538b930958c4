/*
 * Holds the state of a historical datasource as an EMF object. It exposes that state through typed
 * accessors and through the reflective eGet, eSet, eUnset and eIsSet, which map feature IDs 5 to
 * 15 to those accessors and send every other ID to DataModelImpl. The three single references are
 * resolved from proxies on read and report changes by notification. The seven list features are
 * containment lists created on first access. getFields derives one combined list from the
 * entities.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.alert.AlertSourceType;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class HistoricalDatasourceImpl extends DataModelImpl implements HistoricalDatasource {

	/**
	 * Default of the description feature. eUnset restores it and eIsSet compares against it, so a
	 * null description counts as unset.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Reference that may hold an unresolved proxy until getRootEntity resolves it; it is not one
	 * of the containment lists, so setting it does not change which object owns the entity.
	 */
	protected DatasourceEntity rootEntity;

	/**
	 * Stays null until getDatasourceEntities first runs; eIsSet and toString read the field
	 * directly, so they never create it.
	 */
	protected EList<DatasourceObject> datasourceEntities;

	protected DatasourceCalculationLevel firstCalculationLevel;

	protected EList<DatasourceCalculationLevel> datasourceCalculations;

	protected EList<EventSubscription> subscribedEvents;

	protected EList<PredefinedInput> predefinedFilters;

	protected EList<RuntimeFilter> runtimeFilters;

	protected EList<RuntimeFilter> runtimeAuditFilters;

	/**
	 * Reference to another historical datasource, possibly a proxy. It has no branch in
	 * eInverseRemove because it is not held in a containment list.
	 */
	protected HistoricalDatasource historicalDatasourceReference;

	protected EList<DataServiceContract> dataServiceContracts;

	protected HistoricalDatasourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.HISTORICAL_DATASOURCE;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		// The old value is captured before the assignment so the notification can report both
		// values; it is built only when some adapter is listening.
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDescription, description));
	}

	@Override
	public DatasourceEntity getRootEntity() {
		// When the stored value is a proxy, eResolveProxy looks up the real object, and the result
		// replaces the field so later reads skip resolution. A RESOLVE notification goes out only
		// when a different object came back; an unresolvable proxy is returned unchanged.
		if (rootEntity != null && rootEntity.eIsProxy()) {
			InternalEObject oldRootEntity = (InternalEObject)rootEntity;
			rootEntity = (DatasourceEntity)eResolveProxy(oldRootEntity);
			if (rootEntity != oldRootEntity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldRootEntity, rootEntity));
			}
		}
		return rootEntity;
	}

	/**
	 * Returns the stored value without resolving proxies; eGet uses it when called with resolve
	 * set to false.
	 */
	public DatasourceEntity basicGetRootEntity() {
		return rootEntity;
	}

	@Override
	public void setRootEntity(DatasourceEntity newRootEntity) {
		// Plain assignment with a SET notification on feature ID 6; no inverse reference is
		// updated on either end.
		DatasourceEntity oldRootEntity = rootEntity;
		rootEntity = newRootEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRootEntity, rootEntity));
	}

	@Override
	public EList<DatasourceObject> getDatasourceEntities() {
		if (datasourceEntities == null) {
			// Containment list on feature ID 7. Adding an object makes this datasource its
			// container and takes it out of any earlier container.
			datasourceEntities = new EObjectContainmentEList<DatasourceObject>(DatasourceObject.class, this, 7);
		}
		return datasourceEntities;
	}

	@Override
	public DatasourceCalculationLevel getFirstCalculationLevel() {
		// Same proxy resolution as getRootEntity, reported under feature ID 8.
		if (firstCalculationLevel != null && firstCalculationLevel.eIsProxy()) {
			InternalEObject oldFirstCalculationLevel = (InternalEObject)firstCalculationLevel;
			firstCalculationLevel = (DatasourceCalculationLevel)eResolveProxy(oldFirstCalculationLevel);
			if (firstCalculationLevel != oldFirstCalculationLevel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldFirstCalculationLevel, firstCalculationLevel));
			}
		}
		return firstCalculationLevel;
	}

	public DatasourceCalculationLevel basicGetFirstCalculationLevel() {
		return firstCalculationLevel;
	}

	@Override
	public void setFirstCalculationLevel(DatasourceCalculationLevel newFirstCalculationLevel) {
		DatasourceCalculationLevel oldFirstCalculationLevel = firstCalculationLevel;
		firstCalculationLevel = newFirstCalculationLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldFirstCalculationLevel, firstCalculationLevel));
	}

	@Override
	public EList<DatasourceCalculationLevel> getDatasourceCalculations() {
		if (datasourceCalculations == null) {
			// The calculation levels are owned here on feature ID 9, while firstCalculationLevel
			// is only a reference.
			datasourceCalculations = new EObjectContainmentEList<DatasourceCalculationLevel>(DatasourceCalculationLevel.class, this, 9);
		}
		return datasourceCalculations;
	}

	@Override
	public EList<EventSubscription> getSubscribedEvents() {
		if (subscribedEvents == null) {
			subscribedEvents = new EObjectContainmentEList<EventSubscription>(EventSubscription.class, this, 10);
		}
		return subscribedEvents;
	}

	@Override
	public EList<PredefinedInput> getPredefinedFilters() {
		if (predefinedFilters == null) {
			predefinedFilters = new EObjectContainmentEList<PredefinedInput>(PredefinedInput.class, this, 11);
		}
		return predefinedFilters;
	}

	@Override
	public EList<RuntimeFilter> getRuntimeFilters() {
		if (runtimeFilters == null) {
			runtimeFilters = new EObjectContainmentEList<RuntimeFilter>(RuntimeFilter.class, this, 12);
		}
		return runtimeFilters;
	}

	@Override
	public EList<RuntimeFilter> getRuntimeAuditFilters() {
		if (runtimeAuditFilters == null) {
			runtimeAuditFilters = new EObjectContainmentEList<RuntimeFilter>(RuntimeFilter.class, this, 13);
		}
		return runtimeAuditFilters;
	}

	@Override
	public HistoricalDatasource getHistoricalDatasourceReference() {
		if (historicalDatasourceReference != null && historicalDatasourceReference.eIsProxy()) {
			InternalEObject oldHistoricalDatasourceReference = (InternalEObject)historicalDatasourceReference;
			historicalDatasourceReference = (HistoricalDatasource)eResolveProxy(oldHistoricalDatasourceReference);
			if (historicalDatasourceReference != oldHistoricalDatasourceReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 14, oldHistoricalDatasourceReference, historicalDatasourceReference));
			}
		}
		return historicalDatasourceReference;
	}

	public HistoricalDatasource basicGetHistoricalDatasourceReference() {
		return historicalDatasourceReference;
	}

	@Override
	public void setHistoricalDatasourceReference(HistoricalDatasource newHistoricalDatasourceReference) {
		HistoricalDatasource oldHistoricalDatasourceReference = historicalDatasourceReference;
		historicalDatasourceReference = newHistoricalDatasourceReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldHistoricalDatasourceReference, historicalDatasourceReference));
	}

	@Override
	public EList<DataServiceContract> getDataServiceContracts() {
		if (dataServiceContracts == null) {
			dataServiceContracts = new EObjectContainmentEList<DataServiceContract>(DataServiceContract.class, this, 15);
		}
		return dataServiceContracts;
	}
	
	@Override
	public EList<DatasourceCommonField> getFields() {
		// Example: entity A with fields x and y and entity B with field z give [x, y, z], in
		// entity order. The result is detached from the model, so changes to it send no
		// notifications. With no entities it is empty, although the call still creates the empty
		// entities list.
		BasicEList<DatasourceCommonField> fields = new BasicEList<>();
		// collects the fields of all datasource entities
		for (DatasourceObject obj : getDatasourceEntities()) {
			for (DatasourceCommonField field : obj.getFields()) {	
				fields.add(field);
			}
		}
		return fields;
	}
	
	/**
	 * Constant, independent of every feature value.
	 */
	@Override
	public AlertSourceType getSourceType() {
		return AlertSourceType.HISTORICAL;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return ((InternalEList<?>)getDatasourceEntities()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList<?>)getDatasourceCalculations()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>)getSubscribedEvents()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList<?>)getPredefinedFilters()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList<?>)getRuntimeFilters()).basicRemove(otherEnd, msgs);
			case 13:
				return ((InternalEList<?>)getRuntimeAuditFilters()).basicRemove(otherEnd, msgs);
			case 15:
				return ((InternalEList<?>)getDataServiceContracts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getDescription();
			case 6:
				if (resolve) return getRootEntity();
				return basicGetRootEntity();
			case 7:
				return getDatasourceEntities();
			case 8:
				if (resolve) return getFirstCalculationLevel();
				return basicGetFirstCalculationLevel();
			case 9:
				return getDatasourceCalculations();
			case 10:
				return getSubscribedEvents();
			case 11:
				return getPredefinedFilters();
			case 12:
				return getRuntimeFilters();
			case 13:
				return getRuntimeAuditFilters();
			case 14:
				if (resolve) return getHistoricalDatasourceReference();
				return basicGetHistoricalDatasourceReference();
			case 15:
				return getDataServiceContracts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setDescription((String)newValue);
				return;
			case 6:
				setRootEntity((DatasourceEntity)newValue);
				return;
			case 7:
				getDatasourceEntities().clear();
				getDatasourceEntities().addAll((Collection<? extends DatasourceObject>)newValue);
				return;
			case 8:
				setFirstCalculationLevel((DatasourceCalculationLevel)newValue);
				return;
			case 9:
				getDatasourceCalculations().clear();
				getDatasourceCalculations().addAll((Collection<? extends DatasourceCalculationLevel>)newValue);
				return;
			case 10:
				getSubscribedEvents().clear();
				getSubscribedEvents().addAll((Collection<? extends EventSubscription>)newValue);
				return;
			case 11:
				getPredefinedFilters().clear();
				getPredefinedFilters().addAll((Collection<? extends PredefinedInput>)newValue);
				return;
			case 12:
				getRuntimeFilters().clear();
				getRuntimeFilters().addAll((Collection<? extends RuntimeFilter>)newValue);
				return;
			case 13:
				getRuntimeAuditFilters().clear();
				getRuntimeAuditFilters().addAll((Collection<? extends RuntimeFilter>)newValue);
				return;
			case 14:
				setHistoricalDatasourceReference((HistoricalDatasource)newValue);
				return;
			case 15:
				getDataServiceContracts().clear();
				getDataServiceContracts().addAll((Collection<? extends DataServiceContract>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 6:
				setRootEntity((DatasourceEntity)null);
				return;
			case 7:
				getDatasourceEntities().clear();
				return;
			case 8:
				setFirstCalculationLevel((DatasourceCalculationLevel)null);
				return;
			case 9:
				getDatasourceCalculations().clear();
				return;
			case 10:
				getSubscribedEvents().clear();
				return;
			case 11:
				getPredefinedFilters().clear();
				return;
			case 12:
				getRuntimeFilters().clear();
				return;
			case 13:
				getRuntimeAuditFilters().clear();
				return;
			case 14:
				setHistoricalDatasourceReference((HistoricalDatasource)null);
				return;
			case 15:
				getDataServiceContracts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 6:
				return rootEntity != null;
			case 7:
				return datasourceEntities != null && !datasourceEntities.isEmpty();
			case 8:
				return firstCalculationLevel != null;
			case 9:
				return datasourceCalculations != null && !datasourceCalculations.isEmpty();
			case 10:
				return subscribedEvents != null && !subscribedEvents.isEmpty();
			case 11:
				return predefinedFilters != null && !predefinedFilters.isEmpty();
			case 12:
				return runtimeFilters != null && !runtimeFilters.isEmpty();
			case 13:
				return runtimeAuditFilters != null && !runtimeAuditFilters.isEmpty();
			case 14:
				return historicalDatasourceReference != null;
			case 15:
				return dataServiceContracts != null && !dataServiceContracts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form. Otherwise the inherited text gets "
		// (description: null)" appended when no description is set, or the description text in its
		// place.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

}
