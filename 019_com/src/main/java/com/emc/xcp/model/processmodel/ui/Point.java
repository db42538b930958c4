package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Point</b></em>'.
 * 
 */
public interface Point extends EObject {
	/**
	 * Returns the value of the '<em><b>X</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>X</em>' attribute.
	 */
	int getX();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Point#getX
	 * <em>X</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>X</em>' attribute.
	 */
	void setX(int value);

	/**
	 * Returns the value of the '<em><b>Y</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Y</em>' attribute.
	 */
	int getY();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Point#getY
	 * <em>Y</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Y</em>' attribute.
	 */
	void setY(int value);

} // Point
