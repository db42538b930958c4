package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>LSMUI Info</b></em>'.
 * 
 */
public interface LSMUIInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Boundary</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Boundary</em>' containment reference.
	 */
	Rectangle getBoundary();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.LSMUIInfo#getBoundary
	 * <em>Boundary</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Boundary</em>' containment
	 *            reference.
	 */
	void setBoundary(Rectangle value);

	/**
	 * Returns the value of the '<em><b>Color</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Color</em>' containment reference.
	 */
	Color getColor();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.LSMUIInfo#getColor
	 * <em>Color</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Color</em>' containment reference.
	 */
	void setColor(Color value);

} // LSMUIInfo
