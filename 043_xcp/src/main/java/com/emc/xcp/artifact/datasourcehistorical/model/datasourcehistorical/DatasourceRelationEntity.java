package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.datatypes.Relation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Datasource Relation Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getSourceRel <em>Source Rel</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getRelationType <em>Relation Type</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getSourceEntity <em>Source Entity</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getTargetEntity <em>Target Entity</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceRelationEntity()
 * @model
 * @generated
 */
public interface DatasourceRelationEntity extends DatasourceObject {
    /**
     * Returns the value of the '<em><b>Source Rel</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source Rel</em>' containment reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source Rel</em>' containment reference.
     * @see #setSourceRel(Relation)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceRelationEntity_SourceRel()
     * @model containment="true" ordered="false"
     * @generated
     */
    Relation getSourceRel();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getSourceRel <em>Source Rel</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Source Rel</em>' containment reference.
     * @see #getSourceRel()
     * @generated
     */
    void setSourceRel(Relation value);

    /**
     * Returns the value of the '<em><b>Relation Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationTypeEnum}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Relation Type</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Relation Type</em>' attribute.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationTypeEnum
     * @see #setRelationType(DatasourceRelationTypeEnum)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceRelationEntity_RelationType()
     * @model ordered="false"
     * @generated
     */
    DatasourceRelationTypeEnum getRelationType();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getRelationType <em>Relation Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Relation Type</em>' attribute.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationTypeEnum
     * @see #getRelationType()
     * @generated
     */
    void setRelationType(DatasourceRelationTypeEnum value);

    /**
     * Returns the value of the '<em><b>Source Entity</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source Entity</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source Entity</em>' reference.
     * @see #setSourceEntity(DatasourceEntity)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceRelationEntity_SourceEntity()
     * @model
     * @generated
     */
    DatasourceEntity getSourceEntity();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getSourceEntity <em>Source Entity</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Source Entity</em>' reference.
     * @see #getSourceEntity()
     * @generated
     */
    void setSourceEntity(DatasourceEntity value);

    /**
     * Returns the value of the '<em><b>Target Entity</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Target Entity</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Target Entity</em>' reference.
     * @see #setTargetEntity(DatasourceEntity)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceRelationEntity_TargetEntity()
     * @model
     * @generated
     */
    DatasourceEntity getTargetEntity();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity#getTargetEntity <em>Target Entity</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Target Entity</em>' reference.
     * @see #getTargetEntity()
     * @generated
     */
    void setTargetEntity(DatasourceEntity value);

    @Override
    String getName();

    @Override
    String getLabel();

    @Override
    String getDescription();

} // DatasourceRelationEntity
