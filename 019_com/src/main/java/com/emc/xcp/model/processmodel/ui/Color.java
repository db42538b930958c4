package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Color</b></em>'.
 * 
 */
public interface Color extends EObject {
	/**
	 * Returns the value of the '<em><b>Red</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Red</em>' attribute.
	 */
	int getRed();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Color#getRed
	 * <em>Red</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Red</em>' attribute.
	 */
	void setRed(int value);

	/**
	 * Returns the value of the '<em><b>Green</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Green</em>' attribute.
	 */
	int getGreen();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Color#getGreen
	 * <em>Green</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Green</em>' attribute.
	 */
	void setGreen(int value);

	/**
	 * Returns the value of the '<em><b>Blue</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Blue</em>' attribute.
	 */
	int getBlue();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Color#getBlue
	 * <em>Blue</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Blue</em>' attribute.
	 */
	void setBlue(int value);

} // Color
