package com.emc.xcp.model.uitemplate;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Container</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Container extends Widget {
	/** @generated */
	EList<Widget> getChildren();

} // Container
