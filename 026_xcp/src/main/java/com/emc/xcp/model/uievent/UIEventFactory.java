package com.emc.xcp.model.uievent;

import com.emc.xcp.model.uievent.impl.UIEventFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.uievent.UIEventPackage
 * @generated
 */
public interface UIEventFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	UIEventFactory eINSTANCE = UIEventFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>UI Event</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>UI Event</em>'.
	 * @generated
	 */
	UIEvent createUIEvent();

	/**
	 * Returns a new object of class '<em>Reference Attribute Data Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Reference Attribute Data Type</em>'.
	 * @generated
	 */
	ReferenceAttributeDataType createReferenceAttributeDataType();

	/**
	 * Returns a new object of class '<em>Event Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Event Attribute</em>'.
	 * @generated
	 */
	EventAttribute createEventAttribute();

	/**
	 * Returns a new object of class '<em>Event Based Expression</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Event Based Expression</em>'.
	 * @generated
	 */
	EventBasedExpression createEventBasedExpression();

	/**
	 * Returns a new object of class '<em>Widget Event</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Widget Event</em>'.
	 * @generated
	 */
	WidgetEvent createWidgetEvent();

	/**
	 * Returns a new object of class '<em>Shortcut Key</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Shortcut Key</em>'.
	 * @generated
	 */
	ShortcutKey createShortcutKey();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	UIEventPackage getUIEventPackage();

} //UIEventFactory
