package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.uievent.EventAttribute;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>FragmentAttribute</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface FragmentAttribute extends EventAttribute {
	/** @generated */
	UIEventBasedExpression getValue();

	/** @generated */
	void setValue(UIEventBasedExpression value);

} // FragmentAttribute
