package com.emc.xcp.model.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Light Weight Document</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getLightWeightDocument()
 * @model
 * @generated
 */
public interface LightWeightDocument extends LightWeightType, Document {
} // LightWeightDocument
