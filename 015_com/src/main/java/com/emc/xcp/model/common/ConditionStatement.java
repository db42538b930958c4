package com.emc.xcp.model.common;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A condition and the values it resolves to when it holds.
 */
public interface ConditionStatement extends EObject {
	/**
	 * Null until set; setName sends a change notification even when the name does not change.
	 */
	String getName();

	void setName(String value);

	Expression getConditionExpression();

	void setConditionExpression(Expression value);

	/**
	 * The returned list owns its elements, so adding one to it makes this statement the element's
	 * container.
	 */
	List<DataResolutionConfig> getReturnValues();
} // ConditionStatement
