package com.emc.xcp.model.contextmenu.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.contextmenu.ActionFlowItem;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.DataActionItem;
import com.emc.xcp.model.contextmenu.GotoPageItem;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.contextmenu.SeperatorItem;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage
 * @generated
 */
public class ContextMenuAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ContextMenuPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public ContextMenuAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ContextMenuPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object
     * of the model.
     * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected ContextMenuSwitch<Adapter> modelSwitch =
		new ContextMenuSwitch<Adapter>() {
			@Override
			public Adapter caseContextMenu(ContextMenu object) {
				return createContextMenuAdapter();
			}
			@Override
			public Adapter caseDataActionItem(DataActionItem object) {
				return createDataActionItemAdapter();
			}
			@Override
			public Adapter caseItem(Item object) {
				return createItemAdapter();
			}
			@Override
			public Adapter caseSeperatorItem(SeperatorItem object) {
				return createSeperatorItemAdapter();
			}
			@Override
			public Adapter caseGotoPageItem(GotoPageItem object) {
				return createGotoPageItemAdapter();
			}
			@Override
			public Adapter caseActionFlowItem(ActionFlowItem object) {
				return createActionFlowItemAdapter();
			}
			@Override
			public Adapter caseContextMenuActionItem(ContextMenuActionItem object) {
				return createContextMenuActionItemAdapter();
			}
			@Override
			public Adapter caseDataModel(DataModel object) {
				return createDataModelAdapter();
			}
			@Override
			public Adapter caseActionInstanceContainer(ActionInstanceContainer object) {
				return createActionInstanceContainerAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.contextmenu.ContextMenu <em>Context Menu</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.contextmenu.ContextMenu
	 * @generated
	 */
	public Adapter createContextMenuAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.contextmenu.DataActionItem <em>Data Action Item</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.contextmenu.DataActionItem
	 * @generated
	 */
	public Adapter createDataActionItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.contextmenu.Item <em>Item</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.contextmenu.Item
	 * @generated
	 */
	public Adapter createItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.contextmenu.SeperatorItem <em>Seperator Item</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.contextmenu.SeperatorItem
	 * @generated
	 */
	public Adapter createSeperatorItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.contextmenu.GotoPageItem <em>Goto Page Item</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.contextmenu.GotoPageItem
	 * @generated
	 */
	public Adapter createGotoPageItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.contextmenu.ActionFlowItem <em>Action Flow Item</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.contextmenu.ActionFlowItem
	 * @generated
	 */
	public Adapter createActionFlowItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.contextmenu.ContextMenuActionItem <em>Context Menu Action Item</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuActionItem
	 * @generated
	 */
	public Adapter createContextMenuActionItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 * @generated
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.actioninstance.ActionInstanceContainer <em>Action Instance Container</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.actioninstance.ActionInstanceContainer
	 * @generated
	 */
	public Adapter createActionInstanceContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
