package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * What fires an event: the kind of change, its label and the model object it refers to.
 */
public interface EventTriggerType extends EObject {
	EventTriggerTypes getType();

	void setType(EventTriggerTypes value);

	String getLabel();

	void setLabel(String value);

	/**
	 * Not owned by the trigger; EventTriggerTypeImpl may hold a proxy here until it is read.
	 */
	EObject getRefObject();

	void setRefObject(EObject value);
} // EventTriggerType
