package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Notes UI Info</b></em>'.
 * 
 */
public interface NotesUIInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Text Style</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Text Style</em>' containment reference.
	 */
	TextStyle getTextStyle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.NotesUIInfo#getTextStyle
	 * <em>Text Style</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Text Style</em>' containment
	 *            reference.
	 */
	void setTextStyle(TextStyle value);

	/**
	 * Returns the value of the '<em><b>Rectangle</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Rectangle</em>' containment reference.
	 */
	Rectangle getRectangle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.NotesUIInfo#getRectangle
	 * <em>Rectangle</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Rectangle</em>' containment
	 *            reference.
	 */
	void setRectangle(Rectangle value);

	/**
	 * Returns the value of the '<em><b>Border On</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Border On</em>' attribute.
	 */
	boolean isBorderOn();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.NotesUIInfo#isBorderOn
	 * <em>Border On</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Border On</em>' attribute.
	 */
	void setBorderOn(boolean value);

	/**
	 * Returns the value of the '<em><b>Transperancy</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Transperancy</em>' attribute.
	 */
	float getTransperancy();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.NotesUIInfo#getTransperancy
	 * <em>Transperancy</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Transperancy</em>' attribute.
	 */
	void setTransperancy(float value);

	/**
	 * Returns the value of the '<em><b>Bpmn Style</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Bpmn Style</em>' attribute.
	 */
	boolean isBpmnStyle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.NotesUIInfo#isBpmnStyle
	 * <em>Bpmn Style</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Bpmn Style</em>' attribute.
	 */
	void setBpmnStyle(boolean value);

} // NotesUIInfo
