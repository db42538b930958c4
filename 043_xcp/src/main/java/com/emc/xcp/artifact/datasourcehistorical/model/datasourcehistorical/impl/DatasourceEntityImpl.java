package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntityTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Datasource Entity</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class DatasourceEntityImpl extends DatasourceObjectImpl implements DatasourceEntity {
	protected static final DatasourceEntityTypeEnum ARTIFACT_TYPE_EDEFAULT = DatasourceEntityTypeEnum.BUSINESS_OBJECT;

	protected DatasourceEntityTypeEnum artifactType = ARTIFACT_TYPE_EDEFAULT;

	protected EList<DatasourceRelationEntity> childObjects;

	protected DatasourceEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.DATASOURCE_ENTITY;
	}

	@Override
	public DatasourceEntityTypeEnum getArtifactType() {
		return artifactType;
	}

	@Override
	public void setArtifactType(DatasourceEntityTypeEnum newArtifactType) {
		DatasourceEntityTypeEnum oldArtifactType = artifactType;
		artifactType = newArtifactType == null ? ARTIFACT_TYPE_EDEFAULT : newArtifactType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatasourcehistoricalPackage.DATASOURCE_ENTITY__ARTIFACT_TYPE, oldArtifactType, artifactType));
		}
	}

	@Override
	public EList<DatasourceRelationEntity> getChildObjects() {
		if (childObjects == null) {
			childObjects = new EObjectResolvingEList<DatasourceRelationEntity>(DatasourceRelationEntity.class, this,
					DatasourcehistoricalPackage.DATASOURCE_ENTITY__CHILD_OBJECTS);
		}
		return childObjects;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__ARTIFACT_TYPE:
			return getArtifactType();
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__CHILD_OBJECTS:
			return getChildObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__ARTIFACT_TYPE:
			setArtifactType((DatasourceEntityTypeEnum) newValue);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__CHILD_OBJECTS:
			getChildObjects().clear();
			getChildObjects().addAll((Collection<? extends DatasourceRelationEntity>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__ARTIFACT_TYPE:
			setArtifactType(ARTIFACT_TYPE_EDEFAULT);
			return;
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__CHILD_OBJECTS:
			getChildObjects().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__ARTIFACT_TYPE:
			return artifactType != ARTIFACT_TYPE_EDEFAULT;
		case DatasourcehistoricalPackage.DATASOURCE_ENTITY__CHILD_OBJECTS:
			return childObjects != null && !childObjects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (artifactType: ");
		result.append(artifactType);
		result.append(')');
		return result.toString();
	}

} // DatasourceEntityImpl
