package com.emc.xcp.model.processmodel.activity;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Transition</b></em>': how an activity chooses its outgoing flows; its kinds are all flows, performer chosen and conditional.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Transition extends EObject {
} // Transition
