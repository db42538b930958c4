package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '
 * <em><b>Activity Template UI Info</b></em>'.
 * 
 */
public interface ActivityTemplateUIInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Small Image</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Small Image</em>' attribute.
	 */
	String getSmallImage();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityTemplateUIInfo#getSmallImage
	 * <em>Small Image</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Small Image</em>' attribute.
	 */
	void setSmallImage(String value);

	/**
	 * Returns the value of the '<em><b>Big Image</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Big Image</em>' attribute.
	 */
	String getBigImage();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityTemplateUIInfo#getBigImage
	 * <em>Big Image</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Big Image</em>' attribute.
	 */
	void setBigImage(String value);

} // ActivityTemplateUIInfo
