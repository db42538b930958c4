package com.emc.xcp.model.uievent;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Shortcut Key</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.uievent.ShortcutKey#isCtrlKey <em>Ctrl Key</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.ShortcutKey#isShiftKey <em>Shift Key</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.ShortcutKey#isAltKey <em>Alt Key</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.ShortcutKey#getKeyName <em>Key Name</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.uievent.UIEventPackage#getShortcutKey()
 * @model
 * @generated
 */
public interface ShortcutKey extends EObject {
	/**
	 * Returns the value of the '<em><b>Ctrl Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ctrl Key</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ctrl Key</em>' attribute.
	 * @see #setCtrlKey(boolean)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getShortcutKey_CtrlKey()
	 * @model
	 * @generated
	 */
	boolean isCtrlKey();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.ShortcutKey#isCtrlKey <em>Ctrl Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ctrl Key</em>' attribute.
	 * @see #isCtrlKey()
	 * @generated
	 */
	void setCtrlKey(boolean value);

	/**
	 * Returns the value of the '<em><b>Shift Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Shift Key</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Shift Key</em>' attribute.
	 * @see #setShiftKey(boolean)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getShortcutKey_ShiftKey()
	 * @model
	 * @generated
	 */
	boolean isShiftKey();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.ShortcutKey#isShiftKey <em>Shift Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Shift Key</em>' attribute.
	 * @see #isShiftKey()
	 * @generated
	 */
	void setShiftKey(boolean value);

	/**
	 * Returns the value of the '<em><b>Alt Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Alt Key</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Alt Key</em>' attribute.
	 * @see #setAltKey(boolean)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getShortcutKey_AltKey()
	 * @model
	 * @generated
	 */
	boolean isAltKey();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.ShortcutKey#isAltKey <em>Alt Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Alt Key</em>' attribute.
	 * @see #isAltKey()
	 * @generated
	 */
	void setAltKey(boolean value);

	/**
	 * Returns the value of the '<em><b>Key Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Key Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Key Name</em>' attribute.
	 * @see #setKeyName(String)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getShortcutKey_KeyName()
	 * @model
	 * @generated
	 */
	String getKeyName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.ShortcutKey#getKeyName <em>Key Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Key Name</em>' attribute.
	 * @see #getKeyName()
	 * @generated
	 */
	void setKeyName(String value);

} // ShortcutKey
