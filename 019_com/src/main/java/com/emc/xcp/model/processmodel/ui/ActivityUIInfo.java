package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Activity UI Info</b></em>'.
 * 
 */
public interface ActivityUIInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Image</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Image</em>' attribute.
	 */
	String getImage();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityUIInfo#getImage
	 * <em>Image</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Image</em>' attribute.
	 */
	void setImage(String value);

	/**
	 * Returns the value of the '<em><b>Image Scale</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Image Scale</em>' attribute.
	 */
	int getImageScale();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityUIInfo#getImageScale
	 * <em>Image Scale</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Image Scale</em>' attribute.
	 */
	void setImageScale(int value);

	/**
	 * Returns the value of the '<em><b>Top Left Point</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Top Left Point</em>' containment reference.
	 */
	Point getTopLeftPoint();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityUIInfo#getTopLeftPoint
	 * <em>Top Left Point</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Top Left Point</em>' containment
	 *            reference.
	 */
	void setTopLeftPoint(Point value);

	/**
	 * Returns the value of the '<em><b>Text Style</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Text Style</em>' containment reference.
	 */
	TextStyle getTextStyle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityUIInfo#getTextStyle
	 * <em>Text Style</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Text Style</em>' containment reference.
	 */
	void setTextStyle(TextStyle value);

	/**
	 * Returns the value of the '<em><b>Label Option</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityLabelOptions}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Label Option</em>' attribute.
	 */
	ActivityLabelOptions getLabelOption();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityUIInfo#getLabelOption
	 * <em>Label Option</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Label Option</em>' attribute.
	 */
	void setLabelOption(ActivityLabelOptions value);

} // ActivityUIInfo
