package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.contextmenu.ActionFlowItem;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.ContextMenuFactory;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.DataActionItem;
import com.emc.xcp.model.contextmenu.GotoPageItem;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.contextmenu.SeperatorItem;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.uitemplate.UITemplatePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ContextMenuPackageImpl extends EPackageImpl implements ContextMenuPackage {
	private EClass contextMenuEClass = null;

	private EClass dataActionItemEClass = null;

	private EClass itemEClass = null;

	private EClass seperatorItemEClass = null;

	private EClass gotoPageItemEClass = null;

	private EClass actionFlowItemEClass = null;

	private EClass contextMenuActionItemEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ContextMenuPackageImpl() {
		super(eNS_URI, ContextMenuFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all dependent packages before doing anything else.
	 * This method drives initialization for interdependent packages directly, in parallel with this package,
	 * itself.
	 * <p>Of this package and its interdependencies, all packages that have not yet been registered by their URI values are first created and registered.
	 * The packages are then initialized in two steps: meta-model objects for all of the packages are created before any are initialized,
	 * since one package's meta-model objects may refer to those of another.
	 * <p>Invocation of this method will not affect any packages that have already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ContextMenuPackage init() {
		if (isInited) return (ContextMenuPackage)EPackage.Registry.INSTANCE.getEPackage(ContextMenuPackage.eNS_URI);

		// Obtain or create and register package
		ContextMenuPackageImpl theContextMenuPackage = (ContextMenuPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ContextMenuPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ContextMenuPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		UITemplatePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theContextMenuPackage.createPackageContents();

		// Initialize created meta-data
		theContextMenuPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theContextMenuPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ContextMenuPackage.eNS_URI, theContextMenuPackage);
		return theContextMenuPackage;
	}


	@Override
	public EClass getContextMenu() {
		return contextMenuEClass;
	}

	@Override
	public EReference getContextMenu_PrimaryModel() {
		return (EReference)contextMenuEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getContextMenu_Items() {
		return (EReference)contextMenuEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getContextMenu_SessionVariables() {
		return (EReference)contextMenuEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getContextMenu_PublishedEvents() {
		return (EReference)contextMenuEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getDataActionItem() {
		return dataActionItemEClass;
	}

	@Override
	public EReference getDataActionItem_DataAction() {
		return (EReference)dataActionItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDataActionItem_RedirectPage() {
		return (EReference)dataActionItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getItem() {
		return itemEClass;
	}

	@Override
	public EReference getItem_ActionProperties() {
		return (EReference)itemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getItem_Label() {
		return (EAttribute)itemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSeperatorItem() {
		return seperatorItemEClass;
	}

	@Override
	public EClass getGotoPageItem() {
		return gotoPageItemEClass;
	}

	@Override
	public EReference getGotoPageItem_Page() {
		return (EReference)gotoPageItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getActionFlowItem() {
		return actionFlowItemEClass;
	}

	@Override
	public EReference getActionFlowItem_MenuActionDataModel() {
		return (EReference)actionFlowItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getContextMenuActionItem() {
		return contextMenuActionItemEClass;
	}

	@Override
	public EReference getContextMenuActionItem_Action() {
		return (EReference)contextMenuActionItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getContextMenuActionItem_Id() {
		return (EAttribute)contextMenuActionItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public ContextMenuFactory getContextMenuFactory() {
		return (ContextMenuFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		contextMenuEClass = createEClass(CONTEXT_MENU);
		createEReference(contextMenuEClass, CONTEXT_MENU__PRIMARY_MODEL);
		createEReference(contextMenuEClass, CONTEXT_MENU__ITEMS);
		createEReference(contextMenuEClass, CONTEXT_MENU__SESSION_VARIABLES);
		createEReference(contextMenuEClass, CONTEXT_MENU__PUBLISHED_EVENTS);

		dataActionItemEClass = createEClass(DATA_ACTION_ITEM);
		createEReference(dataActionItemEClass, DATA_ACTION_ITEM__DATA_ACTION);
		createEReference(dataActionItemEClass, DATA_ACTION_ITEM__REDIRECT_PAGE);

		itemEClass = createEClass(ITEM);
		createEReference(itemEClass, ITEM__ACTION_PROPERTIES);
		createEAttribute(itemEClass, ITEM__LABEL);

		seperatorItemEClass = createEClass(SEPERATOR_ITEM);

		gotoPageItemEClass = createEClass(GOTO_PAGE_ITEM);
		createEReference(gotoPageItemEClass, GOTO_PAGE_ITEM__PAGE);

		actionFlowItemEClass = createEClass(ACTION_FLOW_ITEM);
		createEReference(actionFlowItemEClass, ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL);

		contextMenuActionItemEClass = createEClass(CONTEXT_MENU_ACTION_ITEM);
		createEReference(contextMenuActionItemEClass, CONTEXT_MENU_ACTION_ITEM__ACTION);
		createEAttribute(contextMenuActionItemEClass, CONTEXT_MENU_ACTION_ITEM__ID);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ActionInstancePackage theActionInstancePackage = (ActionInstancePackage)EPackage.Registry.INSTANCE.getEPackage(ActionInstancePackage.eNS_URI);
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage(ArtifactPackage.eNS_URI);
		UITemplatePackage theUITemplatePackage = (UITemplatePackage)EPackage.Registry.INSTANCE.getEPackage(UITemplatePackage.eNS_URI);
		DataservicePackage theDataservicePackage = (DataservicePackage)EPackage.Registry.INSTANCE.getEPackage(DataservicePackage.eNS_URI);
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage(DataservicecontractPackage.eNS_URI);

		// Add supertypes to classes
		contextMenuEClass.getESuperTypes().add(theActionInstancePackage.getActionInstanceContainer());
		dataActionItemEClass.getESuperTypes().add(this.getItem());
		seperatorItemEClass.getESuperTypes().add(this.getItem());
		gotoPageItemEClass.getESuperTypes().add(this.getItem());
		actionFlowItemEClass.getESuperTypes().add(this.getItem());
		contextMenuActionItemEClass.getESuperTypes().add(this.getItem());

		// Initialize classes and features; add operations and parameters
		initEClass(contextMenuEClass, ContextMenu.class, "ContextMenu", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getContextMenu_PrimaryModel(), theArtifactPackage.getDataModel(), null, "primaryModel", null, 1, 1, ContextMenu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContextMenu_Items(), this.getItem(), null, "items", null, 0, -1, ContextMenu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getContextMenu_SessionVariables(), theUITemplatePackage.getSessionVariableData(), null, "sessionVariables", null, 0, -1, ContextMenu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContextMenu_PublishedEvents(), theUITemplatePackage.getPublishEvent(), null, "publishedEvents", null, 0, -1, ContextMenu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataActionItemEClass, DataActionItem.class, "DataActionItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataActionItem_DataAction(), theDataservicePackage.getDataAction(), null, "dataAction", null, 0, 1, DataActionItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataActionItem_RedirectPage(), theUITemplatePackage.getPage(), null, "redirectPage", null, 0, 1, DataActionItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(itemEClass, Item.class, "Item", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getItem_ActionProperties(), theActionInstancePackage.getProperty(), null, "actionProperties", null, 0, -1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItem_Label(), ecorePackage.getEString(), "label", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(seperatorItemEClass, SeperatorItem.class, "SeperatorItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(gotoPageItemEClass, GotoPageItem.class, "GotoPageItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGotoPageItem_Page(), theUITemplatePackage.getPage(), null, "page", null, 0, 1, GotoPageItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(actionFlowItemEClass, ActionFlowItem.class, "ActionFlowItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getActionFlowItem_MenuActionDataModel(), theDataservicecontractPackage.getActionContract(), null, "menuActionDataModel", null, 0, 1, ActionFlowItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contextMenuActionItemEClass, ContextMenuActionItem.class, "ContextMenuActionItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getContextMenuActionItem_Action(), theDataservicePackage.getActionInstance(), null, "action", null, 0, 1, ContextMenuActionItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContextMenuActionItem_Id(), ecorePackage.getEString(), "id", null, 0, 1, ContextMenuActionItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ContextMenuPackageImpl
