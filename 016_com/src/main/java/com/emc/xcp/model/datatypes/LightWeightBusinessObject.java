package com.emc.xcp.model.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Light Weight Business Object</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getLightWeightBusinessObject()
 * @model
 * @generated
 */
public interface LightWeightBusinessObject extends LightWeightType, BusinessObject {
} // LightWeightBusinessObject
