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

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Historical Datasource</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getDescription <em>
 * Description</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getRootEntity <em>Root
 * Entity</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getDatasourceEntities <em>
 * Datasource Entities</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getFirstCalculationLevel
 * <em>First Calculation Level</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getDatasourceCalculations
 * <em>Datasource Calculations</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getSubscribedEvents <em>
 * Subscribed Events</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getPredefinedFilters <em>
 * Predefined Filters</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getRuntimeFilters <em>
 * Runtime Filters</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getRuntimeAuditFilters
 * <em>Runtime Audit Filters</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#
 * getHistoricalDatasourceReference <em>Historical Datasource Reference</em>}
 * </li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.HistoricalDatasourceImpl#getDataServiceContracts
 * <em>Data Service Contracts</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class HistoricalDatasourceImpl extends DataModelImpl
		implements HistoricalDatasource {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getRootEntity() <em>Root Entity</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getRootEntity()
	 * @generated
	 * @ordered
	 */
	protected DatasourceEntity rootEntity;
	/**
	 * The cached value of the '{@link #getDatasourceEntities()
	 * <em>Datasource Entities</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDatasourceEntities()
	 * @generated
	 * @ordered
	 */
	protected EList<DatasourceObject> datasourceEntities;
	/**
	 * The cached value of the '{@link #getFirstCalculationLevel()
	 * <em>First Calculation Level</em>}' reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getFirstCalculationLevel()
	 * @generated
	 * @ordered
	 */
	protected DatasourceCalculationLevel firstCalculationLevel;
	/**
	 * The cached value of the '{@link #getDatasourceCalculations()
	 * <em>Datasource Calculations</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDatasourceCalculations()
	 * @generated
	 * @ordered
	 */
	protected EList<DatasourceCalculationLevel> datasourceCalculations;
	/**
	 * The cached value of the '{@link #getSubscribedEvents()
	 * <em>Subscribed Events</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getSubscribedEvents()
	 * @generated
	 * @ordered
	 */
	protected EList<EventSubscription> subscribedEvents;
	/**
	 * The cached value of the '{@link #getPredefinedFilters()
	 * <em>Predefined Filters</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getPredefinedFilters()
	 * @generated
	 * @ordered
	 */
	protected EList<PredefinedInput> predefinedFilters;
	/**
	 * The cached value of the '{@link #getRuntimeFilters() <em>Runtime Filters</em>}
	 * ' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getRuntimeFilters()
	 * @generated
	 * @ordered
	 */
	protected EList<RuntimeFilter> runtimeFilters;
	/**
	 * The cached value of the '{@link #getRuntimeAuditFilters()
	 * <em>Runtime Audit Filters</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getRuntimeAuditFilters()
	 * @generated
	 * @ordered
	 */
	protected EList<RuntimeFilter> runtimeAuditFilters;

	/**
	 * The cached value of the '{@link #getHistoricalDatasourceReference()
	 * <em>Historical Datasource Reference</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getHistoricalDatasourceReference()
	 * @generated
	 * @ordered
	 */
	protected HistoricalDatasource historicalDatasourceReference;

	/**
	 * The cached value of the '{@link #getDataServiceContracts()
	 * <em>Data Service Contracts</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDataServiceContracts()
	 * @generated
	 * @ordered
	 */
	protected EList<DataServiceContract> dataServiceContracts;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected HistoricalDatasourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.HISTORICAL_DATASOURCE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public DatasourceEntity getRootEntity() {
		if (rootEntity != null && rootEntity.eIsProxy()) {
			InternalEObject oldRootEntity = (InternalEObject) rootEntity;
			rootEntity = (DatasourceEntity) eResolveProxy(oldRootEntity);
			if (rootEntity != oldRootEntity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							6,
							oldRootEntity, rootEntity));
			}
		}
		return rootEntity;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public DatasourceEntity basicGetRootEntity() {
		return rootEntity;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setRootEntity(DatasourceEntity newRootEntity) {
		DatasourceEntity oldRootEntity = rootEntity;
		rootEntity = newRootEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldRootEntity, rootEntity));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<DatasourceObject> getDatasourceEntities() {
		if (datasourceEntities == null) {
			datasourceEntities = new EObjectContainmentEList<DatasourceObject>(
					DatasourceObject.class, this,
					7);
		}
		return datasourceEntities;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public DatasourceCalculationLevel getFirstCalculationLevel() {
		if (firstCalculationLevel != null && firstCalculationLevel.eIsProxy()) {
			InternalEObject oldFirstCalculationLevel = (InternalEObject) firstCalculationLevel;
			firstCalculationLevel = (DatasourceCalculationLevel) eResolveProxy(
					oldFirstCalculationLevel);
			if (firstCalculationLevel != oldFirstCalculationLevel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							8,
							oldFirstCalculationLevel, firstCalculationLevel));
			}
		}
		return firstCalculationLevel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public DatasourceCalculationLevel basicGetFirstCalculationLevel() {
		return firstCalculationLevel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setFirstCalculationLevel(
			DatasourceCalculationLevel newFirstCalculationLevel) {
		DatasourceCalculationLevel oldFirstCalculationLevel = firstCalculationLevel;
		firstCalculationLevel = newFirstCalculationLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldFirstCalculationLevel, firstCalculationLevel));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<DatasourceCalculationLevel> getDatasourceCalculations() {
		if (datasourceCalculations == null) {
			datasourceCalculations = new EObjectContainmentEList<DatasourceCalculationLevel>(
					DatasourceCalculationLevel.class, this,
					9);
		}
		return datasourceCalculations;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<EventSubscription> getSubscribedEvents() {
		if (subscribedEvents == null) {
			subscribedEvents = new EObjectContainmentEList<EventSubscription>(
					EventSubscription.class, this,
					10);
		}
		return subscribedEvents;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<PredefinedInput> getPredefinedFilters() {
		if (predefinedFilters == null) {
			predefinedFilters = new EObjectContainmentEList<PredefinedInput>(
					PredefinedInput.class, this,
					11);
		}
		return predefinedFilters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<RuntimeFilter> getRuntimeFilters() {
		if (runtimeFilters == null) {
			runtimeFilters = new EObjectContainmentEList<RuntimeFilter>(
					RuntimeFilter.class, this,
					12);
		}
		return runtimeFilters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<RuntimeFilter> getRuntimeAuditFilters() {
		if (runtimeAuditFilters == null) {
			runtimeAuditFilters = new EObjectContainmentEList<RuntimeFilter>(
					RuntimeFilter.class, this,
					13);
		}
		return runtimeAuditFilters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public HistoricalDatasource getHistoricalDatasourceReference() {
		if (historicalDatasourceReference != null
				&& historicalDatasourceReference.eIsProxy()) {
			InternalEObject oldHistoricalDatasourceReference =
					(InternalEObject) historicalDatasourceReference;
			historicalDatasourceReference = (HistoricalDatasource) eResolveProxy(
					oldHistoricalDatasourceReference);
			if (historicalDatasourceReference != oldHistoricalDatasourceReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							14,
							oldHistoricalDatasourceReference,
							historicalDatasourceReference));
			}
		}
		return historicalDatasourceReference;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public HistoricalDatasource basicGetHistoricalDatasourceReference() {
		return historicalDatasourceReference;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHistoricalDatasourceReference(
			HistoricalDatasource newHistoricalDatasourceReference) {
		HistoricalDatasource oldHistoricalDatasourceReference =
				historicalDatasourceReference;
		historicalDatasourceReference = newHistoricalDatasourceReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldHistoricalDatasourceReference,
					historicalDatasourceReference));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<DataServiceContract> getDataServiceContracts() {
		if (dataServiceContracts == null) {
			dataServiceContracts = new EObjectContainmentEList<DataServiceContract>(
					DataServiceContract.class, this,
					15);
		}
		return dataServiceContracts;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<DatasourceCommonField> getFields() {
		EList<DatasourceCommonField> fields =
				new BasicEList<DatasourceCommonField>();
		for (DatasourceObject obj : getDatasourceEntities()) {
			for (DatasourceCommonField field : obj.getFields()) {
				fields.add(field);
			}
		}
		return fields;
	}

	@Override
	public AlertSourceType getSourceType() {
		return AlertSourceType.HISTORICAL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES:
				return ((InternalEList<?>) getDatasourceEntities())
						.basicRemove(otherEnd, msgs);
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS:
				return ((InternalEList<?>) getDatasourceCalculations())
						.basicRemove(otherEnd, msgs);
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS:
				return ((InternalEList<?>) getSubscribedEvents())
						.basicRemove(otherEnd, msgs);
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__PREDEFINED_FILTERS:
				return ((InternalEList<?>) getPredefinedFilters())
						.basicRemove(otherEnd, msgs);
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_FILTERS:
				return ((InternalEList<?>) getRuntimeFilters())
						.basicRemove(otherEnd, msgs);
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS:
				return ((InternalEList<?>) getRuntimeAuditFilters())
						.basicRemove(otherEnd, msgs);
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS:
				return ((InternalEList<?>) getDataServiceContracts())
						.basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DESCRIPTION:
				return getDescription();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__ROOT_ENTITY:
				if (resolve)
					return getRootEntity();
				return basicGetRootEntity();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES:
				return getDatasourceEntities();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__FIRST_CALCULATION_LEVEL:
				if (resolve)
					return getFirstCalculationLevel();
				return basicGetFirstCalculationLevel();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS:
				return getDatasourceCalculations();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS:
				return getSubscribedEvents();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__PREDEFINED_FILTERS:
				return getPredefinedFilters();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_FILTERS:
				return getRuntimeFilters();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS:
				return getRuntimeAuditFilters();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__HISTORICAL_DATASOURCE_REFERENCE:
				if (resolve)
					return getHistoricalDatasourceReference();
				return basicGetHistoricalDatasourceReference();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS:
				return getDataServiceContracts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__ROOT_ENTITY:
				setRootEntity((DatasourceEntity) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES:
				getDatasourceEntities().clear();
				getDatasourceEntities()
						.addAll((Collection<? extends DatasourceObject>) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__FIRST_CALCULATION_LEVEL:
				setFirstCalculationLevel((DatasourceCalculationLevel) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS:
				getDatasourceCalculations().clear();
				getDatasourceCalculations()
						.addAll((Collection<? extends DatasourceCalculationLevel>) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS:
				getSubscribedEvents().clear();
				getSubscribedEvents()
						.addAll((Collection<? extends EventSubscription>) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__PREDEFINED_FILTERS:
				getPredefinedFilters().clear();
				getPredefinedFilters()
						.addAll((Collection<? extends PredefinedInput>) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_FILTERS:
				getRuntimeFilters().clear();
				getRuntimeFilters()
						.addAll((Collection<? extends RuntimeFilter>) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS:
				getRuntimeAuditFilters().clear();
				getRuntimeAuditFilters()
						.addAll((Collection<? extends RuntimeFilter>) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__HISTORICAL_DATASOURCE_REFERENCE:
				setHistoricalDatasourceReference((HistoricalDatasource) newValue);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS:
				getDataServiceContracts().clear();
				getDataServiceContracts()
						.addAll((Collection<? extends DataServiceContract>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__ROOT_ENTITY:
				setRootEntity((DatasourceEntity) null);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES:
				getDatasourceEntities().clear();
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__FIRST_CALCULATION_LEVEL:
				setFirstCalculationLevel((DatasourceCalculationLevel) null);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS:
				getDatasourceCalculations().clear();
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS:
				getSubscribedEvents().clear();
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__PREDEFINED_FILTERS:
				getPredefinedFilters().clear();
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_FILTERS:
				getRuntimeFilters().clear();
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS:
				getRuntimeAuditFilters().clear();
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__HISTORICAL_DATASOURCE_REFERENCE:
				setHistoricalDatasourceReference((HistoricalDatasource) null);
				return;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS:
				getDataServiceContracts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null
						: !DESCRIPTION_EDEFAULT.equals(description);
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__ROOT_ENTITY:
				return rootEntity != null;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES:
				return datasourceEntities != null
						&& !datasourceEntities.isEmpty();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__FIRST_CALCULATION_LEVEL:
				return firstCalculationLevel != null;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS:
				return datasourceCalculations != null
						&& !datasourceCalculations.isEmpty();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS:
				return subscribedEvents != null && !subscribedEvents.isEmpty();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__PREDEFINED_FILTERS:
				return predefinedFilters != null
						&& !predefinedFilters.isEmpty();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_FILTERS:
				return runtimeFilters != null && !runtimeFilters.isEmpty();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS:
				return runtimeAuditFilters != null && !runtimeAuditFilters.isEmpty();
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__HISTORICAL_DATASOURCE_REFERENCE:
				return historicalDatasourceReference != null;
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS:
				return dataServiceContracts != null && !dataServiceContracts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: "); //$NON-NLS-1$
		result.append(description);
		result.append(')');
		return result.toString();
	}
}
