package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Rectangle</b></em>'.
 * 
 */
public interface Rectangle extends EObject {
	/**
	 * Returns the value of the '<em><b>Left Top Point</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Left Top Point</em>' containment reference.
	 */
	Point getLeftTopPoint();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.Rectangle#getLeftTopPoint
	 * <em>Left Top Point</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Left Top Point</em>' containment
	 *            reference.
	 */
	void setLeftTopPoint(Point value);

	/**
	 * Returns the value of the '<em><b>Width</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Width</em>' attribute.
	 */
	int getWidth();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Rectangle#getWidth
	 * <em>Width</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Width</em>' attribute.
	 */
	void setWidth(int value);

	/**
	 * Returns the value of the '<em><b>Height</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Height</em>' attribute.
	 */
	int getHeight();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Rectangle#getHeight
	 * <em>Height</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Height</em>' attribute.
	 */
	void setHeight(int value);

	/**
	 * Returns the value of the '<em><b>Line Style</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Line Style</em>' attribute.
	 */
	LineStyle getLineStyle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.Rectangle#getLineStyle
	 * <em>Line Style</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Line Style</em>' attribute.
	 */
	void setLineStyle(LineStyle value);

	/**
	 * Returns the value of the '<em><b>Line Color</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Line Color</em>' containment reference.
	 */
	Color getLineColor();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.Rectangle#getLineColor
	 * <em>Line Color</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Line Color</em>' containment
	 *            reference.
	 */
	void setLineColor(Color value);

} // Rectangle
