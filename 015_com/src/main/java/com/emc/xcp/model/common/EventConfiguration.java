package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * An event: its trigger, the action it runs and the condition under which it runs.
 */
public interface EventConfiguration extends EObject {
	String getName();

	void setName(String value);

	String getLabel();

	void setLabel(String value);

	String getDescription();

	void setDescription(String value);

	/**
	 * Trigger type, action and condition are owned by this configuration, and setting a new one
	 * detaches the old one.
	 */
	EventTriggerType getTriggerType();

	void setTriggerType(EventTriggerType value);

	EventAction getAction();

	void setAction(EventAction value);

	Expression getCondition();

	void setCondition(Expression value);
} // EventConfiguration
