package com.emc.xcp.model.processmodel.activity;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User</b></em>': a performer that is a single user.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface User extends Performer {
} // User
