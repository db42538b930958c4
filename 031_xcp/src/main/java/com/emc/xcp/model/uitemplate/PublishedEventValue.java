package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.common.Expression;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PublishedEventValue</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface PublishedEventValue extends EObject {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	Expression getExpression();

	/** @generated */
	void setExpression(Expression value);

} // PublishedEventValue
