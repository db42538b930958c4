package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.model.types.AttributeDataType;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Attribute Data Type Facet</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet#getAttributeType <em>Attribute Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage#getAttributeDataTypeFacet()
 * @model
 * @generated
 */
public interface AttributeDataTypeFacet extends FacetType
{
  /**
   * Returns the value of the '<em><b>Attribute Type</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Attribute Type</em>' containment reference.
   * @see #setAttributeType(AttributeDataType)
   * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage#getAttributeDataTypeFacet_AttributeType()
   * @model containment="true"
   * @generated
   */
  AttributeDataType getAttributeType();

  /**
   * Sets the value of the '{@link com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet#getAttributeType <em>Attribute Type</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Attribute Type</em>' containment reference.
   * @see #getAttributeType()
   * @generated
   */
  void setAttributeType(AttributeDataType value);

} // AttributeDataTypeFacet
