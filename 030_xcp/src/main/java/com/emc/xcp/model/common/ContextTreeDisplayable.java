package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * This interface should be implemented by all EmfObjects that are displayed in the contexttree.
 */
public interface ContextTreeDisplayable extends EObject {

}
