/*
 * Common base type for every performer configuration. It declares no members.
 */
package com.emc.xcp.model.processmodel.activity;

import org.eclipse.emf.ecore.EObject;

public interface PerformerConfiguration extends EObject
{

}
