package com.emc.xcp.model.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Light Weight Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.emc.xcp.model.datatypes.LightWeightType#getSharedParent <em>Shared Parent</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.LightWeightType#getMaterializationOption <em>Materialization Option</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getLightWeightType()
 * @model abstract="true"
 * @generated
 */
public interface LightWeightType extends DataType {
    /**
     * Returns the value of the '<em><b>Shared Parent</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Shared Parent</em>' reference.
     * @see #setSharedParent(DataType)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getLightWeightType_SharedParent()
     * @model
     * @generated
     */
    DataType getSharedParent();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.LightWeightType#getSharedParent <em>Shared Parent</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Shared Parent</em>' reference.
     * @see #getSharedParent()
     * @generated
     */
    void setSharedParent(DataType value);

    /**
     * Returns the value of the '<em><b>Materialization Option</b></em>' attribute.
     * The literals are from the enumeration {@link com.emc.xcp.model.datatypes.LightWeightMaterializationOption}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Materialization Option</em>' attribute.
     * @see com.emc.xcp.model.datatypes.LightWeightMaterializationOption
     * @see #setMaterializationOption(LightWeightMaterializationOption)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getLightWeightType_MaterializationOption()
     * @model
     * @generated
     */
    LightWeightMaterializationOption getMaterializationOption();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.LightWeightType#getMaterializationOption <em>Materialization Option</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Materialization Option</em>' attribute.
     * @see com.emc.xcp.model.datatypes.LightWeightMaterializationOption
     * @see #getMaterializationOption()
     * @generated
     */
    void setMaterializationOption(LightWeightMaterializationOption value);

} // LightWeightType
