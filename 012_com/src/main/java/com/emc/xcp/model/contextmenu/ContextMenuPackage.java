package com.emc.xcp.model.contextmenu;

import com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>and each feature of each class</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.contextmenu.ContextMenuFactory
 * @model
 * @generated
 */
public interface ContextMenuPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "contextmenu";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.emc.com/xcp2/2010/contextmenu";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "contextmenu";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ContextMenuPackage eINSTANCE = ContextMenuPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.contextmenu.impl.ContextMenuImpl <em>Context Menu</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuImpl
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getContextMenu()
	 * @generated
	 */
	int CONTEXT_MENU = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Data Sources</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__DATA_SOURCES = 5;

	/**
	 * The feature id for the '<em><b>Data Actions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__DATA_ACTIONS = 6;

	/**
	 * The feature id for the '<em><b>Actions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__ACTIONS = 7;

	/**
	 * The feature id for the '<em><b>Action Instance Property</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__ACTION_INSTANCE_PROPERTY = 8;

	/**
	 * The feature id for the '<em><b>Primary Model</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__PRIMARY_MODEL = 9;

	/**
	 * The feature id for the '<em><b>Items</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__ITEMS = 10;

	/**
	 * The feature id for the '<em><b>Session Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__SESSION_VARIABLES = 11;

	/**
	 * The feature id for the '<em><b>Published Events</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU__PUBLISHED_EVENTS = 12;

	/**
	 * The number of structural features of the '<em>Context Menu</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.contextmenu.impl.ItemImpl <em>Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.contextmenu.impl.ItemImpl
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getItem()
	 * @generated
	 */
	int ITEM = 2;

	/**
	 * The feature id for the '<em><b>Action Properties</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ITEM__ACTION_PROPERTIES = 0;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ITEM__LABEL = 1;

	/**
	 * The number of structural features of the '<em>Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ITEM_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.contextmenu.impl.DataActionItemImpl <em>Data Action Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.contextmenu.impl.DataActionItemImpl
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getDataActionItem()
	 * @generated
	 */
	int DATA_ACTION_ITEM = 1;

	/**
	 * The feature id for the '<em><b>Action Properties</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION_ITEM__ACTION_PROPERTIES = ITEM__ACTION_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION_ITEM__LABEL = ITEM__LABEL;

	/**
	 * The feature id for the '<em><b>Data Action</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION_ITEM__DATA_ACTION = ITEM_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Redirect Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION_ITEM__REDIRECT_PAGE = ITEM_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Data Action Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION_ITEM_FEATURE_COUNT = ITEM_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.contextmenu.impl.SeperatorItemImpl <em>Seperator Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.contextmenu.impl.SeperatorItemImpl
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getSeperatorItem()
	 * @generated
	 */
	int SEPERATOR_ITEM = 3;

	/**
	 * The feature id for the '<em><b>Action Properties</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SEPERATOR_ITEM__ACTION_PROPERTIES = ITEM__ACTION_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SEPERATOR_ITEM__LABEL = ITEM__LABEL;

	/**
	 * The number of structural features of the '<em>Seperator Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SEPERATOR_ITEM_FEATURE_COUNT = ITEM_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.contextmenu.impl.GotoPageItemImpl <em>Goto Page Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.contextmenu.impl.GotoPageItemImpl
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getGotoPageItem()
	 * @generated
	 */
	int GOTO_PAGE_ITEM = 4;

	/**
	 * The feature id for the '<em><b>Action Properties</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOTO_PAGE_ITEM__ACTION_PROPERTIES = ITEM__ACTION_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOTO_PAGE_ITEM__LABEL = ITEM__LABEL;

	/**
	 * The feature id for the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOTO_PAGE_ITEM__PAGE = ITEM_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Goto Page Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOTO_PAGE_ITEM_FEATURE_COUNT = ITEM_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.contextmenu.impl.ActionFlowItemImpl <em>Action Flow Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.contextmenu.impl.ActionFlowItemImpl
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getActionFlowItem()
	 * @generated
	 */
	int ACTION_FLOW_ITEM = 5;

	/**
	 * The feature id for the '<em><b>Action Properties</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_FLOW_ITEM__ACTION_PROPERTIES = ITEM__ACTION_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_FLOW_ITEM__LABEL = ITEM__LABEL;

	/**
	 * The feature id for the '<em><b>Menu Action Data Model</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL = ITEM_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Action Flow Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_FLOW_ITEM_FEATURE_COUNT = ITEM_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.contextmenu.impl.ContextMenuActionItemImpl <em>Context Menu Action Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuActionItemImpl
	 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getContextMenuActionItem()
	 * @generated
	 */
	int CONTEXT_MENU_ACTION_ITEM = 6;

	/**
	 * The feature id for the '<em><b>Action Properties</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU_ACTION_ITEM__ACTION_PROPERTIES = ITEM__ACTION_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU_ACTION_ITEM__LABEL = ITEM__LABEL;

	/**
	 * The feature id for the '<em><b>Action</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU_ACTION_ITEM__ACTION = ITEM_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU_ACTION_ITEM__ID = ITEM_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Context Menu Action Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_MENU_ACTION_ITEM_FEATURE_COUNT = ITEM_FEATURE_COUNT + 2;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.contextmenu.ContextMenu <em>Context Menu</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Context Menu</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenu
	 * @generated
	 */
	EClass getContextMenu();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.contextmenu.ContextMenu#getPrimaryModel <em>Primary Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Primary Model</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenu#getPrimaryModel()
	 * @see #getContextMenu()
	 * @generated
	 */
	EReference getContextMenu_PrimaryModel();

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.contextmenu.ContextMenu#getItems <em>Items</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Items</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenu#getItems()
	 * @see #getContextMenu()
	 * @generated
	 */
	EReference getContextMenu_Items();

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.contextmenu.ContextMenu#getSessionVariables <em>Session Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Session Variables</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenu#getSessionVariables()
	 * @see #getContextMenu()
	 * @generated
	 */
	EReference getContextMenu_SessionVariables();

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.contextmenu.ContextMenu#getPublishedEvents <em>Published Events</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Published Events</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenu#getPublishedEvents()
	 * @see #getContextMenu()
	 * @generated
	 */
	EReference getContextMenu_PublishedEvents();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.contextmenu.DataActionItem <em>Data Action Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Action Item</em>'.
	 * @see com.emc.xcp.model.contextmenu.DataActionItem
	 * @generated
	 */
	EClass getDataActionItem();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.contextmenu.DataActionItem#getDataAction <em>Data Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Data Action</em>'.
	 * @see com.emc.xcp.model.contextmenu.DataActionItem#getDataAction()
	 * @see #getDataActionItem()
	 * @generated
	 */
	EReference getDataActionItem_DataAction();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.contextmenu.DataActionItem#getRedirectPage <em>Redirect Page</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Redirect Page</em>'.
	 * @see com.emc.xcp.model.contextmenu.DataActionItem#getRedirectPage()
	 * @see #getDataActionItem()
	 * @generated
	 */
	EReference getDataActionItem_RedirectPage();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.contextmenu.Item <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Item</em>'.
	 * @see com.emc.xcp.model.contextmenu.Item
	 * @generated
	 */
	EClass getItem();

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.contextmenu.Item#getActionProperties <em>Action Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Action Properties</em>'.
	 * @see com.emc.xcp.model.contextmenu.Item#getActionProperties()
	 * @see #getItem()
	 * @generated
	 */
	EReference getItem_ActionProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.contextmenu.Item#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.emc.xcp.model.contextmenu.Item#getLabel()
	 * @see #getItem()
	 * @generated
	 */
	EAttribute getItem_Label();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.contextmenu.SeperatorItem <em>Seperator Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Seperator Item</em>'.
	 * @see com.emc.xcp.model.contextmenu.SeperatorItem
	 * @generated
	 */
	EClass getSeperatorItem();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.contextmenu.GotoPageItem <em>Goto Page Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Goto Page Item</em>'.
	 * @see com.emc.xcp.model.contextmenu.GotoPageItem
	 * @generated
	 */
	EClass getGotoPageItem();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.contextmenu.GotoPageItem#getPage <em>Page</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Page</em>'.
	 * @see com.emc.xcp.model.contextmenu.GotoPageItem#getPage()
	 * @see #getGotoPageItem()
	 * @generated
	 */
	EReference getGotoPageItem_Page();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.contextmenu.ActionFlowItem <em>Action Flow Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Action Flow Item</em>'.
	 * @see com.emc.xcp.model.contextmenu.ActionFlowItem
	 * @generated
	 */
	EClass getActionFlowItem();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.contextmenu.ActionFlowItem#getMenuActionDataModel <em>Menu Action Data Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Menu Action Data Model</em>'.
	 * @see com.emc.xcp.model.contextmenu.ActionFlowItem#getMenuActionDataModel()
	 * @see #getActionFlowItem()
	 * @generated
	 */
	EReference getActionFlowItem_MenuActionDataModel();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem <em>Context Menu Action Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Context Menu Action Item</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuActionItem
	 * @generated
	 */
	EClass getContextMenuActionItem();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem#getAction <em>Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Action</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuActionItem#getAction()
	 * @see #getContextMenuActionItem()
	 * @generated
	 */
	EReference getContextMenuActionItem_Action();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuActionItem#getId()
	 * @see #getContextMenuActionItem()
	 * @generated
	 */
	EAttribute getContextMenuActionItem_Id();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ContextMenuFactory getContextMenuFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>and each feature of each class</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.contextmenu.impl.ContextMenuImpl <em>Context Menu</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuImpl
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getContextMenu()
		 * @generated
		 */
		EClass CONTEXT_MENU = eINSTANCE.getContextMenu();

		/**
		 * The meta object literal for the '<em><b>Primary Model</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONTEXT_MENU__PRIMARY_MODEL = eINSTANCE.getContextMenu_PrimaryModel();

		/**
		 * The meta object literal for the '<em><b>Items</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONTEXT_MENU__ITEMS = eINSTANCE.getContextMenu_Items();

		/**
		 * The meta object literal for the '<em><b>Session Variables</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONTEXT_MENU__SESSION_VARIABLES = eINSTANCE.getContextMenu_SessionVariables();

		/**
		 * The meta object literal for the '<em><b>Published Events</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONTEXT_MENU__PUBLISHED_EVENTS = eINSTANCE.getContextMenu_PublishedEvents();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.contextmenu.impl.DataActionItemImpl <em>Data Action Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.contextmenu.impl.DataActionItemImpl
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getDataActionItem()
		 * @generated
		 */
		EClass DATA_ACTION_ITEM = eINSTANCE.getDataActionItem();

		/**
		 * The meta object literal for the '<em><b>Data Action</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DATA_ACTION_ITEM__DATA_ACTION = eINSTANCE.getDataActionItem_DataAction();

		/**
		 * The meta object literal for the '<em><b>Redirect Page</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DATA_ACTION_ITEM__REDIRECT_PAGE = eINSTANCE.getDataActionItem_RedirectPage();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.contextmenu.impl.ItemImpl <em>Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.contextmenu.impl.ItemImpl
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getItem()
		 * @generated
		 */
		EClass ITEM = eINSTANCE.getItem();

		/**
		 * The meta object literal for the '<em><b>Action Properties</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ITEM__ACTION_PROPERTIES = eINSTANCE.getItem_ActionProperties();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ITEM__LABEL = eINSTANCE.getItem_Label();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.contextmenu.impl.SeperatorItemImpl <em>Seperator Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.contextmenu.impl.SeperatorItemImpl
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getSeperatorItem()
		 * @generated
		 */
		EClass SEPERATOR_ITEM = eINSTANCE.getSeperatorItem();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.contextmenu.impl.GotoPageItemImpl <em>Goto Page Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.contextmenu.impl.GotoPageItemImpl
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getGotoPageItem()
		 * @generated
		 */
		EClass GOTO_PAGE_ITEM = eINSTANCE.getGotoPageItem();

		/**
		 * The meta object literal for the '<em><b>Page</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GOTO_PAGE_ITEM__PAGE = eINSTANCE.getGotoPageItem_Page();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.contextmenu.impl.ActionFlowItemImpl <em>Action Flow Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.contextmenu.impl.ActionFlowItemImpl
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getActionFlowItem()
		 * @generated
		 */
		EClass ACTION_FLOW_ITEM = eINSTANCE.getActionFlowItem();

		/**
		 * The meta object literal for the '<em><b>Menu Action Data Model</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL = eINSTANCE.getActionFlowItem_MenuActionDataModel();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.contextmenu.impl.ContextMenuActionItemImpl <em>Context Menu Action Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuActionItemImpl
		 * @see com.emc.xcp.model.contextmenu.impl.ContextMenuPackageImpl#getContextMenuActionItem()
		 * @generated
		 */
		EClass CONTEXT_MENU_ACTION_ITEM = eINSTANCE.getContextMenuActionItem();

		/**
		 * The meta object literal for the '<em><b>Action</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONTEXT_MENU_ACTION_ITEM__ACTION = eINSTANCE.getContextMenuActionItem_Action();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONTEXT_MENU_ACTION_ITEM__ID = eINSTANCE.getContextMenuActionItem_Id();

	}

} //ContextMenuPackage
