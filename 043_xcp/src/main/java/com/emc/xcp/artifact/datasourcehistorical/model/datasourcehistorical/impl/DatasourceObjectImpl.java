package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.processmodel.process.Process;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Datasource Object</b></em>'. Name, label, description and event
 * configurations are read from the source data model. <!-- end-user-doc -->
 *
 * @generated
 */
public class DatasourceObjectImpl extends EObjectImpl implements DatasourceObject {
	protected DataModel source;

	protected static final String INSTANCE_ID_EDEFAULT = null;

	protected String instanceId = INSTANCE_ID_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected EList<DatasourceCommonField> fields;

	protected DatasourceObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.DATASOURCE_OBJECT;
	}

	@Override
	public DataModel getSource() {
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (DataModel) eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE, oldSource, source));
				}
			}
		}
		return source;
	}

	public DataModel basicGetSource() {
		return source;
	}

	@Override
	public void setSource(DataModel newSource) {
		DataModel oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE, oldSource, source));
		}
	}

	@Override
	public String getInstanceId() {
		return instanceId;
	}

	@Override
	public void setInstanceId(String newInstanceId) {
		String oldInstanceId = instanceId;
		instanceId = newInstanceId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatasourcehistoricalPackage.DATASOURCE_OBJECT__INSTANCE_ID, oldInstanceId, instanceId));
		}
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatasourcehistoricalPackage.DATASOURCE_OBJECT__PATH, oldPath, path));
		}
	}

	@Override
	public EList<DatasourceCommonField> getFields() {
		if (fields == null) {
			fields = new EObjectContainmentEList<DatasourceCommonField>(DatasourceCommonField.class, this,
					DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS);
		}
		return fields;
	}

	/**
	 * <!-- begin-user-doc --> The name of the source data model, null while no
	 * source is set. <!-- end-user-doc -->
	 */
	@Override
	public String getName() {
		return getSource() == null ? null : getSource().getName();
	}

	@Override
	public String getLabel() {
		return getSource() == null ? null : getSource().getLabel();
	}

	/**
	 * <!-- begin-user-doc --> Data types and processes carry a description; other
	 * data models have none. <!-- end-user-doc -->
	 */
	@Override
	public String getDescription() {
		if (getSource() instanceof CommonDataModel) {
			return ((CommonDataModel) getSource()).getDescription();
		}
		if (getSource() instanceof Process) {
			return ((Process) getSource()).getDescription();
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc --> The events the source data type or process
	 * declares. <!-- end-user-doc -->
	 */
	@Override
	public EList<EventConfiguration> getEventConfigs() {
		EList<EventConfiguration> eventConfigs = new BasicEList<EventConfiguration>();
		if (getSource() instanceof CommonDataModel) {
			eventConfigs.addAll(((CommonDataModel) getSource()).getEventConfigs());
		} else if (getSource() instanceof Process) {
			eventConfigs.addAll(((Process) getSource()).getEventConfigs());
		}
		return eventConfigs;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS:
			return ((InternalEList<?>) getFields()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE:
			if (resolve)
				return getSource();
			return basicGetSource();
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__INSTANCE_ID:
			return getInstanceId();
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__PATH:
			return getPath();
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS:
			return getFields();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE:
			setSource((DataModel) newValue);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__INSTANCE_ID:
			setInstanceId((String) newValue);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__PATH:
			setPath((String) newValue);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS:
			getFields().clear();
			getFields().addAll((Collection<? extends DatasourceCommonField>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE:
			setSource((DataModel) null);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__INSTANCE_ID:
			setInstanceId(INSTANCE_ID_EDEFAULT);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__PATH:
			setPath(PATH_EDEFAULT);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS:
			getFields().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE:
			return source != null;
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__INSTANCE_ID:
			return INSTANCE_ID_EDEFAULT == null ? instanceId != null : !INSTANCE_ID_EDEFAULT.equals(instanceId);
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__PATH:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
		case DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS:
			return fields != null && !fields.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceId: ");
		result.append(instanceId);
		result.append(", path: ");
		result.append(path);
		result.append(')');
		return result.toString();
	}

} // DatasourceObjectImpl
