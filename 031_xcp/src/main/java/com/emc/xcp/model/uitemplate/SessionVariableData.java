package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SessionVariableData</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface SessionVariableData extends EObject {
	/** @generated */
	SessionVariable getSessionVariable();

	/** @generated */
	void setSessionVariable(SessionVariable value);

	/** @generated */
	UIEventBasedExpression getValue_2();

	/** @generated */
	void setValue(UIEventBasedExpression value);

} // SessionVariableData
