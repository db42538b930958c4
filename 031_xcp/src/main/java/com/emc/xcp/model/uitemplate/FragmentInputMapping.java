package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>FragmentInputMapping</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface FragmentInputMapping extends EObject {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	UIEventBasedExpression getValue_2();

	/** @generated */
	void setValue(UIEventBasedExpression value);

} // FragmentInputMapping
