package com.emc.xcp.model.contextmenu;

import com.emc.xcp.model.dataservicecontract.ActionContract;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Action Flow Item</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.ActionFlowItem#getMenuActionDataModel <em>Menu Action Data Model</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getActionFlowItem()
 * @model
 * @generated
 */
public interface ActionFlowItem extends Item {
	/**
	 * Returns the value of the '<em><b>Menu Action Data Model</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Menu Action Data Model</em>' reference.
	 * @see #setMenuActionDataModel(ActionContract)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getActionFlowItem_MenuActionDataModel()
	 * @model
	 * @generated
	 */
	ActionContract getMenuActionDataModel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.ActionFlowItem#getMenuActionDataModel <em>Menu Action Data Model</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Menu Action Data Model</em>' reference.
	 * @see #getMenuActionDataModel()
	 * @generated
	 */
	void setMenuActionDataModel(ActionContract value);

} // ActionFlowItem
