package com.emc.xcp.model.uitemplate;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Action</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Action extends AbstractComponent {
} // Action
