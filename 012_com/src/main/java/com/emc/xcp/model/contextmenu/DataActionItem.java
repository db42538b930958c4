package com.emc.xcp.model.contextmenu;

import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.uitemplate.Page;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Data Action Item</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.DataActionItem#getDataAction <em>Data Action</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.DataActionItem#getRedirectPage <em>Redirect Page</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getDataActionItem()
 * @model
 * @generated
 */
public interface DataActionItem extends Item {
	/**
	 * Returns the value of the '<em><b>Data Action</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Action</em>' reference.
	 * @see #setDataAction(DataAction)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getDataActionItem_DataAction()
	 * @model
	 * @generated
	 */
	DataAction getDataAction();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.DataActionItem#getDataAction <em>Data Action</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Action</em>' reference.
	 * @see #getDataAction()
	 * @generated
	 */
	void setDataAction(DataAction value);

	/**
	 * Returns the value of the '<em><b>Redirect Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Redirect Page</em>' reference.
	 * @see #setRedirectPage(Page)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getDataActionItem_RedirectPage()
	 * @model
	 * @generated
	 */
	Page getRedirectPage();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.DataActionItem#getRedirectPage <em>Redirect Page</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Redirect Page</em>' reference.
	 * @see #getRedirectPage()
	 * @generated
	 */
	void setRedirectPage(Page value);

} // DataActionItem
