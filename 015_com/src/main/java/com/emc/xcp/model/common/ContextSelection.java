package com.emc.xcp.model.common;

import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Context Selection</b></em>': one step of a path
 * picked in the context tree, linked to the step above it by its parent reference.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.common.CommonPackage#getContextSelection()
 * @model
 * @generated
 */
public interface ContextSelection extends EObject {

	String getRepeatingIndex();

	void setRepeatingIndex(String value);

	/**
	 * The selection one step up the path; the child holds it as a containment.
	 * @model containment="true"
	 * @generated
	 */
	ContextSelection getParentRef();

	void setParentRef(ContextSelection value);

	/**
	 * The model object the selection points at.
	 * @generated
	 */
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

	/**
	 * The selection one step down the path: the container of this one, or null.
	 * @generated NOT
	 */
	ContextSelection getChildRef();
}
