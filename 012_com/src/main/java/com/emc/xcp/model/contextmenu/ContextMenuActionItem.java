package com.emc.xcp.model.contextmenu;

import com.emc.xcp.model.dataservice.ActionInstance;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Context Menu Action Item</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem#getAction <em>Action</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem#getId <em>Id</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenuActionItem()
 * @model
 * @generated
 */
public interface ContextMenuActionItem extends Item {
	/**
	 * Returns the value of the '<em><b>Action</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action</em>' reference.
	 * @see #setAction(ActionInstance)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenuActionItem_Action()
	 * @model
	 * @generated
	 */
	ActionInstance getAction();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem#getAction <em>Action</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action</em>' reference.
	 * @see #getAction()
	 * @generated
	 */
	void setAction(ActionInstance value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenuActionItem_Id()
	 * @model
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

} // ContextMenuActionItem
