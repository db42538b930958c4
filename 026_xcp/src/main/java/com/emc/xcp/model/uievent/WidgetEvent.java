package com.emc.xcp.model.uievent;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Widget Event</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.uievent.WidgetEvent#getWidgetId <em>Widget Id</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.WidgetEvent#getEventName <em>Event Name</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.uievent.UIEventPackage#getWidgetEvent()
 * @model
 * @generated
 */
public interface WidgetEvent extends SourceEvent {
	/**
	 * Returns the value of the '<em><b>Widget Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Widget Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Widget Id</em>' attribute.
	 * @see #setWidgetId(String)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getWidgetEvent_WidgetId()
	 * @model
	 * @generated
	 */
	String getWidgetId();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.WidgetEvent#getWidgetId <em>Widget Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Widget Id</em>' attribute.
	 * @see #getWidgetId()
	 * @generated
	 */
	void setWidgetId(String value);

	/**
	 * Returns the value of the '<em><b>Event Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Event Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Event Name</em>' attribute.
	 * @see #setEventName(String)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getWidgetEvent_EventName()
	 * @model
	 * @generated
	 */
	String getEventName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.WidgetEvent#getEventName <em>Event Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Event Name</em>' attribute.
	 * @see #getEventName()
	 * @generated
	 */
	void setEventName(String value);

} // WidgetEvent
