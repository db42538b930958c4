package com.emc.xcp.model.uitemplate;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Page</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Page extends UITemplate {
} // Page
