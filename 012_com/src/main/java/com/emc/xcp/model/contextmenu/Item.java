package com.emc.xcp.model.contextmenu;

import com.emc.xcp.model.actioninstance.Property;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Item</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.Item#getActionProperties <em>Action Properties</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.Item#getLabel <em>Label</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getItem()
 * @model
 * @generated
 */
public interface Item extends EObject {
	/**
	 * Returns the value of the '<em><b>Action Properties</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.model.actioninstance.Property}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action Properties</em>' reference list.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getItem_ActionProperties()
	 * @model
	 * @generated
	 */
	EList<Property> getActionProperties();

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getItem_Label()
	 * @model
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.Item#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

} // Item
