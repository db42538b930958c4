package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Datasource Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity#getArtifactType <em>Artifact Type</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity#getChildObjects <em>Child Objects</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceEntity()
 * @model
 * @generated
 */
public interface DatasourceEntity extends DatasourceObject {
	/**
	 * Returns the value of the '<em><b>Artifact Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntityTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Artifact Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Artifact Type</em>' attribute.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntityTypeEnum
	 * @see #setArtifactType(DatasourceEntityTypeEnum)
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceEntity_ArtifactType()
	 * @model required="true" ordered="false"
	 * @generated
	 */
	DatasourceEntityTypeEnum getArtifactType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity#getArtifactType <em>Artifact Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Artifact Type</em>' attribute.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntityTypeEnum
	 * @see #getArtifactType()
	 * @generated
	 */
	void setArtifactType(DatasourceEntityTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Child Objects</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Child Objects</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Child Objects</em>' containment reference list.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceEntity_ChildObjects()
	 * @model containment="true" ordered="false"
	 * @generated
	 */
	EList<DatasourceRelationEntity> getChildObjects();

} // DatasourceEntity
