package com.emc.xcp.model.uievent;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Source Event</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.uievent.UIEventPackage#getSourceEvent()
 * @model
 * @generated
 */
public interface SourceEvent extends EObject {
} // SourceEvent
