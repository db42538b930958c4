package com.emc.xcp.model.datatypes;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.List;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Relation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.model.datatypes.Relation#getDescription <em>Description</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Relation#getFrom <em>From</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getTargetRoleName <em>Target Role Name</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getTargetRoleLabel <em>Target Role Label</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getFromCardinality <em>From Cardinality</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Relation#getTo <em>To</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getSubjectRoleName <em>Subject Role Name</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getSubjectRoleLabel <em>Subject Role Label</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getToCardinality <em>To Cardinality</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getQualifyingAttributes <em>Qualifying Attributes</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getDataActionContracts <em>Data Action Contracts</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#getDataSourceContracts <em>Data Source Contracts</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Relation#isBidirectional <em>Bidirectional</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation()
 * @model
 * @generated
 */
public interface Relation extends DataModel {
    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_Description()
     * @model
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getDescription <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>From</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>From</em>' reference.
     * @see #setFrom(DataType)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_From()
     * @model
     * @generated
     */
    DataType getFrom();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getFrom <em>From</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>From</em>' reference.
     * @see #getFrom()
     * @generated
     */
    void setFrom(DataType value);

    /**
     * Returns the value of the '<em><b>Target Role Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Target Role Name</em>' attribute.
     * @see #setTargetRoleName(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_TargetRoleName()
     * @model
     * @generated
     */
    String getTargetRoleName();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getTargetRoleName <em>Target Role Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Target Role Name</em>' attribute.
     * @see #getTargetRoleName()
     * @generated
     */
    void setTargetRoleName(String value);

    /**
     * Returns the value of the '<em><b>Target Role Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Target Role Label</em>' attribute.
     * @see #setTargetRoleLabel(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_TargetRoleLabel()
     * @model
     * @generated
     */
    String getTargetRoleLabel();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getTargetRoleLabel <em>Target Role Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Target Role Label</em>' attribute.
     * @see #getTargetRoleLabel()
     * @generated
     */
    void setTargetRoleLabel(String value);

    /**
     * Returns the value of the '<em><b>From Cardinality</b></em>' attribute.
     * The default value is <code>"0"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>From Cardinality</em>' attribute.
     * @see #setFromCardinality(int)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_FromCardinality()
     * @model default="0"
     * @generated
     */
    int getFromCardinality();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getFromCardinality <em>From Cardinality</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>From Cardinality</em>' attribute.
     * @see #getFromCardinality()
     * @generated
     */
    void setFromCardinality(int value);

    /**
     * Returns the value of the '<em><b>To</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>To</em>' reference.
     * @see #setTo(DataType)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_To()
     * @model
     * @generated
     */
    DataType getTo();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getTo <em>To</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>To</em>' reference.
     * @see #getTo()
     * @generated
     */
    void setTo(DataType value);

    /**
     * Returns the value of the '<em><b>Subject Role Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Subject Role Name</em>' attribute.
     * @see #setSubjectRoleName(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_SubjectRoleName()
     * @model
     * @generated
     */
    String getSubjectRoleName();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getSubjectRoleName <em>Subject Role Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Subject Role Name</em>' attribute.
     * @see #getSubjectRoleName()
     * @generated
     */
    void setSubjectRoleName(String value);

    /**
     * Returns the value of the '<em><b>Subject Role Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Subject Role Label</em>' attribute.
     * @see #setSubjectRoleLabel(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_SubjectRoleLabel()
     * @model
     * @generated
     */
    String getSubjectRoleLabel();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getSubjectRoleLabel <em>Subject Role Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Subject Role Label</em>' attribute.
     * @see #getSubjectRoleLabel()
     * @generated
     */
    void setSubjectRoleLabel(String value);

    /**
     * Returns the value of the '<em><b>To Cardinality</b></em>' attribute.
     * The default value is <code>"0"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>To Cardinality</em>' attribute.
     * @see #setToCardinality(int)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_ToCardinality()
     * @model default="0"
     * @generated
     */
    int getToCardinality();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#getToCardinality <em>To Cardinality</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>To Cardinality</em>' attribute.
     * @see #getToCardinality()
     * @generated
     */
    void setToCardinality(int value);

    /**
     * Returns the value of the '<em><b>Qualifying Attributes</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.datatypes.Attribute}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Qualifying Attributes</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_QualifyingAttributes()
     * @model containment="true"
     * @generated
     */
    List<Attribute> getQualifyingAttributes();

    /**
     * Returns the value of the '<em><b>Bidirectional</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Bidirectional</em>' attribute.
     * @see #setBidirectional(boolean)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_Bidirectional()
     * @model default="false"
     * @generated
     */
    boolean isBidirectional();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Relation#isBidirectional <em>Bidirectional</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Bidirectional</em>' attribute.
     * @see #isBidirectional()
     * @generated
     */
    void setBidirectional(boolean value);

    /**
     * Returns the value of the '<em><b>Data Action Contracts</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.dataservicecontract.DataActionContract}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Data Action Contracts</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_DataActionContracts()
     * @model containment="true"
     * @generated
     */
    List<DataActionContract> getDataActionContracts();

    /**
     * Returns the value of the '<em><b>Data Source Contracts</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.dataservicecontract.DataServiceContract}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Data Source Contracts</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getRelation_DataSourceContracts()
     * @model containment="true"
     * @generated
     */
    List<DataServiceContract> getDataSourceContracts();

} // Relation
