package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Fragment</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Fragment extends UITemplate {
	/** @generated */
	UIEventBasedExpression getHidden();

	/** @generated */
	void setHidden(UIEventBasedExpression value);

	/** @generated */
	EList<FragmentAttribute> getInputs();

	/** @generated */
	EList<FragmentAttribute> getOutputs();

} // Fragment
