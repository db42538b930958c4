package com.emc.xcp.model.common;

import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EObject;

/**
 * One step of a path into the context tree. The root step is the innermost: each step holds its
 * parent step (parentRef), and the step below it is its container (childRef).
 */
public interface ContextSelection extends EObject {
	String getRepeatingIndex();

	void setRepeatingIndex(String value);

	ContextSelection getParentRef();

	void setParentRef(ContextSelection value);

	Object getDataRef();

	void setDataRef(Object value);

	String getSelectionName();

	void setSelectionName(String value);

	String getSelectionLabel();

	void setSelectionLabel(String value);

	ValueType getSelectionType();

	void setSelectionType(ValueType value);

	boolean isRepeating();

	void setRepeating(boolean value);

	boolean isUseNamePreferred();

	void setUseNamePreferred(boolean value);

	ContextSelection getChildRef();

} // ContextSelection
