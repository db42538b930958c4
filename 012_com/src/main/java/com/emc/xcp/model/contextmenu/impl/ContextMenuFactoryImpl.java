package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.model.contextmenu.ActionFlowItem;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.ContextMenuFactory;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.DataActionItem;
import com.emc.xcp.model.contextmenu.GotoPageItem;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.contextmenu.SeperatorItem;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ContextMenuFactoryImpl extends EFactoryImpl implements ContextMenuFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ContextMenuFactory init() {
		try {
			ContextMenuFactory theContextMenuFactory = (ContextMenuFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.emc.com/xcp2/2010/contextmenu");
			if (theContextMenuFactory != null) {
				return theContextMenuFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ContextMenuFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ContextMenuFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ContextMenuPackage.CONTEXT_MENU: return createContextMenu();
			case ContextMenuPackage.DATA_ACTION_ITEM: return createDataActionItem();
			case ContextMenuPackage.ITEM: return createItem();
			case ContextMenuPackage.SEPERATOR_ITEM: return createSeperatorItem();
			case ContextMenuPackage.GOTO_PAGE_ITEM: return createGotoPageItem();
			case ContextMenuPackage.ACTION_FLOW_ITEM: return createActionFlowItem();
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM: return createContextMenuActionItem();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ContextMenu createContextMenu() {
		ContextMenuImpl contextMenu = new ContextMenuImpl();
		return contextMenu;
	}

	public DataActionItem createDataActionItem() {
		DataActionItemImpl dataActionItem = new DataActionItemImpl();
		return dataActionItem;
	}

	public Item createItem() {
		ItemImpl item = new ItemImpl();
		return item;
	}

	public SeperatorItem createSeperatorItem() {
		SeperatorItemImpl seperatorItem = new SeperatorItemImpl();
		return seperatorItem;
	}

	public GotoPageItem createGotoPageItem() {
		GotoPageItemImpl gotoPageItem = new GotoPageItemImpl();
		return gotoPageItem;
	}

	public ActionFlowItem createActionFlowItem() {
		ActionFlowItemImpl actionFlowItem = new ActionFlowItemImpl();
		return actionFlowItem;
	}

	public ContextMenuActionItem createContextMenuActionItem() {
		ContextMenuActionItemImpl contextMenuActionItem = new ContextMenuActionItemImpl();
		return contextMenuActionItem;
	}

	public ContextMenuPackage getContextMenuPackage() {
		return (ContextMenuPackage)getEPackage();
	}

	@Deprecated
	public static ContextMenuPackage getPackage() {
		return ContextMenuPackage.eINSTANCE;
	}

} //ContextMenuFactoryImpl
