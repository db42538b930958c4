package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>FragmentIdExpression</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface FragmentIdExpression extends EObject {
	/** @generated */
	EList<UIEventBasedExpression> getFragmentId();

	/** @generated */
	Fragment getDataTemplate();

	/** @generated */
	void setDataTemplate(Fragment value);

	/** @generated */
	boolean isIsEventBased();

	/** @generated */
	void setIsEventBased(boolean value);

} // FragmentIdExpression
