/*
 * Marker interface that adds no members beyond EObject, giving model objects a type to implement.
 */
package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

public interface Searchable extends EObject {
}
