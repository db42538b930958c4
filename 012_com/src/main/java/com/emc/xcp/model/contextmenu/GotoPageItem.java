package com.emc.xcp.model.contextmenu;

import com.emc.xcp.model.uitemplate.Page;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Goto Page Item</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.GotoPageItem#getPage <em>Page</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getGotoPageItem()
 * @model
 * @generated
 */
public interface GotoPageItem extends Item {
	/**
	 * Returns the value of the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Page</em>' reference.
	 * @see #setPage(Page)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getGotoPageItem_Page()
	 * @model
	 * @generated
	 */
	Page getPage();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.GotoPageItem#getPage <em>Page</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Page</em>' reference.
	 * @see #getPage()
	 * @generated
	 */
	void setPage(Page value);

} // GotoPageItem
