package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.common.ContextSelection;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DataboundProperty</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface DataboundProperty extends Property {
	/** @generated */
	ContextSelection getData();

	/** @generated */
	void setData(ContextSelection value);

} // DataboundProperty
