package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * Base of the actions an event configuration runs.
 */
public interface EventAction extends EObject {
} // EventAction
