package com.emc.xcp.model.processmodel.ui;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Line</b></em>'.
 * 
 */
public interface Line extends EObject {
	/**
	 * Returns the value of the '<em><b>Points</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link com.emc.xcp.model.processmodel.ui.Point}. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Points</em>' containment reference list.
	 */
	List<Point> getPoints();

	/**
	 * Returns the value of the '<em><b>Style</b></em>' attribute. The literals
	 * are from the enumeration
	 * {@link com.emc.xcp.model.processmodel.ui.LineStyle}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Style</em>' attribute.
	 */
	LineStyle getStyle();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Line#getStyle
	 * <em>Style</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Style</em>' attribute.
	 */
	void setStyle(LineStyle value);

	/**
	 * Returns the value of the '<em><b>Multi Segment</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Multi Segment</em>' attribute.
	 */
	boolean isMultiSegment();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.Line#isMultiSegment
	 * <em>Multi Segment</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Multi Segment</em>' attribute.
	 */
	void setMultiSegment(boolean value);

	/**
	 * Returns the value of the '<em><b>Color</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Color</em>' containment reference.
	 */
	Color getColor();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.Line#getColor
	 * <em>Color</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Color</em>' containment reference.
	 */
	void setColor(Color value);

} // Line
