package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Activity Location</b></em>'.
 * 
 */
public interface ActivityLocation extends EObject {
	/**
	 * Returns the value of the '<em><b>Activity Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Activity Name</em>' attribute.
	 */
	String getActivityName();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityLocation#getActivityName
	 * <em>Activity Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Activity Name</em>' attribute.
	 */
	void setActivityName(String value);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Location</em>' containment reference.
	 */
	Point getLocation();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityLocation#getLocation
	 * <em>Location</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Location</em>' containment reference.
	 */
	void setLocation(Point value);

} // ActivityLocation
