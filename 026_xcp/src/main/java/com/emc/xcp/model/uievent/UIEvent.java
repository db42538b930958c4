package com.emc.xcp.model.uievent;

import com.emc.xcp.artifact.model.artifact.DataModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>UI Event</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.uievent.UIEvent#getScope <em>Scope</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.UIEvent#getPayload <em>Payload</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.UIEvent#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.UIEvent#isPublishable <em>Publishable</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.UIEvent#getShortcutKey <em>Shortcut Key</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.UIEvent#isPublishAcrossTabs <em>Publish Across Tabs</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.uievent.UIEventPackage#getUIEvent()
 * @model
 * @generated
 */
public interface UIEvent extends DataModel, SourceEvent {
	/**
	 * Returns the value of the '<em><b>Scope</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.model.uievent.UIEventScopeType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Scope</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Scope</em>' attribute.
	 * @see com.emc.xcp.model.uievent.UIEventScopeType
	 * @see #setScope(UIEventScopeType)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getUIEvent_Scope()
	 * @model
	 * @generated
	 */
	UIEventScopeType getScope();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.UIEvent#getScope <em>Scope</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Scope</em>' attribute.
	 * @see com.emc.xcp.model.uievent.UIEventScopeType
	 * @see #getScope()
	 * @generated
	 */
	void setScope(UIEventScopeType value);

	/**
	 * Returns the value of the '<em><b>Payload</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.uievent.EventAttribute}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Payload</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Payload</em>' containment reference list.
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getUIEvent_Payload()
	 * @model containment="true"
	 * @generated
	 */
	EList<EventAttribute> getPayload();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getUIEvent_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.UIEvent#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Publishable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Publishable</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Publishable</em>' attribute.
	 * @see #setPublishable(boolean)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getUIEvent_Publishable()
	 * @model
	 * @generated
	 */
	boolean isPublishable();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.UIEvent#isPublishable <em>Publishable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Publishable</em>' attribute.
	 * @see #isPublishable()
	 * @generated
	 */
	void setPublishable(boolean value);

	/**
	 * Returns the value of the '<em><b>Shortcut Key</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Shortcut Key</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Shortcut Key</em>' containment reference.
	 * @see #setShortcutKey(ShortcutKey)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getUIEvent_ShortcutKey()
	 * @model containment="true"
	 * @generated
	 */
	ShortcutKey getShortcutKey();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.UIEvent#getShortcutKey <em>Shortcut Key</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Shortcut Key</em>' containment reference.
	 * @see #getShortcutKey()
	 * @generated
	 */
	void setShortcutKey(ShortcutKey value);

	/**
	 * Returns the value of the '<em><b>Publish Across Tabs</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Publish Across Tabs</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Publish Across Tabs</em>' attribute.
	 * @see #setPublishAcrossTabs(boolean)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getUIEvent_PublishAcrossTabs()
	 * @model
	 * @generated
	 */
	boolean isPublishAcrossTabs();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.UIEvent#isPublishAcrossTabs <em>Publish Across Tabs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Publish Across Tabs</em>' attribute.
	 * @see #isPublishAcrossTabs()
	 * @generated
	 */
	void setPublishAcrossTabs(boolean value);

} // UIEvent
