package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PublishEvent</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface PublishEvent extends EObject {
	/** @generated */
	UIEvent getTargetEvent();

	/** @generated */
	void setTargetEvent(UIEvent value);

	/** @generated */
	EList<SourceEvent> getSourceEvents();

	/** @generated */
	EList<PublishedEventValue> getPayload();

	/** @generated */
	Expression getTrigger();

	/** @generated */
	void setTrigger(Expression value);

} // PublishEvent
