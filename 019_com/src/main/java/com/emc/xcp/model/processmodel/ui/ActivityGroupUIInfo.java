package com.emc.xcp.model.processmodel.ui;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '
 * <em><b>Activity Group UI Info</b></em>'.
 * 
 */
public interface ActivityGroupUIInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Bg Color</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Bg Color</em>' containment reference.
	 */
	Color getBgColor();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo#getBgColor
	 * <em>Bg Color</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Bg Color</em>' containment reference.
	 */
	void setBgColor(Color value);

	/**
	 * Returns the value of the '<em><b>Border Color</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Border Color</em>' containment reference.
	 */
	Color getBorderColor();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo#getBorderColor
	 * <em>Border Color</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Border Color</em>' containment reference.
	 */
	void setBorderColor(Color value);

	/**
	 * Returns the value of the '<em><b>Text Style</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Text Style</em>' containment reference.
	 */
	TextStyle getTextStyle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo#getTextStyle
	 * <em>Text Style</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Text Style</em>' containment reference.
	 */
	void setTextStyle(TextStyle value);

	/**
	 * Returns the value of the '<em><b>Expanded</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Expanded</em>' attribute.
	 */
	boolean isExpanded();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo#isExpanded
	 * <em>Expanded</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Expanded</em>' attribute.
	 */
	void setExpanded(boolean value);

	/**
	 * Returns the value of the '<em><b>Current Rectangle</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Current Rectangle</em>' containment reference.
	 */
	Rectangle getCurrentRectangle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo#getCurrentRectangle
	 * <em>Current Rectangle</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Current Rectangle</em>' containment
	 *              reference.
	 */
	void setCurrentRectangle(Rectangle value);

	/**
	 * Returns the value of the '<em><b>Previous Rectangle</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Previous Rectangle</em>' containment reference.
	 */
	Rectangle getPreviousRectangle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo#getPreviousRectangle
	 * <em>Previous Rectangle</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Previous Rectangle</em>' containment
	 *              reference.
	 */
	void setPreviousRectangle(Rectangle value);

	/**
	 * Returns the value of the '<em><b>Last Rectangle</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Last Rectangle</em>' containment reference.
	 */
	Rectangle getLastRectangle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo#getLastRectangle
	 * <em>Last Rectangle</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Last Rectangle</em>' containment
	 *              reference.
	 */
	void setLastRectangle(Rectangle value);

	/**
	 * Returns the value of the '<em><b>Activity Locations</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link com.emc.xcp.model.processmodel.ui.ActivityLocation}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Activity Locations</em>' containment reference
	 *         list.
	 */
	List<ActivityLocation> getActivityLocations();

} // ActivityGroupUIInfo
