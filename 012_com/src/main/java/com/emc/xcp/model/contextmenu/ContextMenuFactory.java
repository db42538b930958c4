package com.emc.xcp.model.contextmenu;

import com.emc.xcp.model.contextmenu.impl.ContextMenuFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage
 * @generated
 */
public interface ContextMenuFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ContextMenuFactory eINSTANCE = ContextMenuFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Context Menu</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Context Menu</em>'.
	 * @generated
	 */
	ContextMenu createContextMenu();

	/**
	 * Returns a new object of class '<em>Data Action Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Action Item</em>'.
	 * @generated
	 */
	DataActionItem createDataActionItem();

	/**
	 * Returns a new object of class '<em>Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Item</em>'.
	 * @generated
	 */
	Item createItem();

	/**
	 * Returns a new object of class '<em>Seperator Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Seperator Item</em>'.
	 * @generated
	 */
	SeperatorItem createSeperatorItem();

	/**
	 * Returns a new object of class '<em>Goto Page Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Goto Page Item</em>'.
	 * @generated
	 */
	GotoPageItem createGotoPageItem();

	/**
	 * Returns a new object of class '<em>Action Flow Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Action Flow Item</em>'.
	 * @generated
	 */
	ActionFlowItem createActionFlowItem();

	/**
	 * Returns a new object of class '<em>Context Menu Action Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Context Menu Action Item</em>'.
	 * @generated
	 */
	ContextMenuActionItem createContextMenuActionItem();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ContextMenuPackage getContextMenuPackage();

} // ContextMenuFactory
