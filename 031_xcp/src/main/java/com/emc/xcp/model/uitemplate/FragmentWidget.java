package com.emc.xcp.model.uitemplate;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>FragmentWidget</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface FragmentWidget extends Widget {
	/** @generated */
	Fragment getFragment();

	/** @generated */
	void setFragment(Fragment value);

	/** @generated */
	FragmentIdExpression getFragmentIdExpr();

	/** @generated */
	void setFragmentIdExpr(FragmentIdExpression value);

	/** @generated */
	EList<FragmentInputMapping> getInputs();

} // FragmentWidget
