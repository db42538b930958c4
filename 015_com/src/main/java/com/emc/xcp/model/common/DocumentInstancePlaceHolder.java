package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * Stands for a document instance whose type is named by instanceType.
 */
public interface DocumentInstancePlaceHolder extends EObject {
	/**
	 * Type name as a plain string; null when not set.
	 */
	String getInstanceType();

	void setInstanceType(String value);
} // DocumentInstancePlaceHolder
