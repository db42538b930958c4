package com.emc.xcp.model.uievent;

import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Event Attribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.uievent.EventAttribute#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.EventAttribute#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.EventAttribute#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.EventAttribute#isRepeating <em>Repeating</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.EventAttribute#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventAttribute()
 * @model
 * @generated
 */
public interface EventAttribute extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventAttribute_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.EventAttribute#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Label</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventAttribute_Label()
	 * @model
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.EventAttribute#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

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
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventAttribute_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.EventAttribute#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Repeating</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Repeating</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Repeating</em>' attribute.
	 * @see #setRepeating(boolean)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventAttribute_Repeating()
	 * @model
	 * @generated
	 */
	boolean isRepeating();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.EventAttribute#isRepeating <em>Repeating</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Repeating</em>' attribute.
	 * @see #isRepeating()
	 * @generated
	 */
	void setRepeating(boolean value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' containment reference.
	 * @see #setType(AttributeDataType)
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventAttribute_Type()
	 * @model containment="true"
	 * @generated
	 */
	AttributeDataType getType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.EventAttribute#getType <em>Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' containment reference.
	 * @see #getType()
	 * @generated
	 */
	void setType(AttributeDataType value);

} // EventAttribute
