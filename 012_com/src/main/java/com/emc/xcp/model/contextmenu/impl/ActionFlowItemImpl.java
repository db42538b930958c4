package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.model.contextmenu.ActionFlowItem;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.dataservicecontract.ActionContract;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Action Flow Item</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.ActionFlowItemImpl#getMenuActionDataModel <em>Menu Action Data Model</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ActionFlowItemImpl extends ItemImpl implements ActionFlowItem {
	/**
	 * The cached value of the '{@link #getMenuActionDataModel() <em>Menu Action Data Model</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMenuActionDataModel()
	 * @generated
	 * @ordered
	 */
	protected ActionContract menuActionDataModel;

	protected ActionFlowItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContextMenuPackage.Literals.ACTION_FLOW_ITEM;
	}

	public ActionContract getMenuActionDataModel() {
		if (menuActionDataModel != null && menuActionDataModel.eIsProxy()) {
			InternalEObject oldMenuActionDataModel = (InternalEObject) menuActionDataModel;
			menuActionDataModel = (ActionContract) eResolveProxy(oldMenuActionDataModel);
			if (menuActionDataModel != oldMenuActionDataModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ContextMenuPackage.ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL, oldMenuActionDataModel, menuActionDataModel));
			}
		}
		return menuActionDataModel;
	}

	public ActionContract basicGetMenuActionDataModel() {
		return menuActionDataModel;
	}

	public void setMenuActionDataModel(ActionContract newMenuActionDataModel) {
		ActionContract oldMenuActionDataModel = menuActionDataModel;
		menuActionDataModel = newMenuActionDataModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL, oldMenuActionDataModel, menuActionDataModel));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ContextMenuPackage.ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL:
				if (resolve) return getMenuActionDataModel();
				return basicGetMenuActionDataModel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContextMenuPackage.ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL:
				setMenuActionDataModel((ActionContract) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL:
				setMenuActionDataModel((ActionContract) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.ACTION_FLOW_ITEM__MENU_ACTION_DATA_MODEL:
				return menuActionDataModel != null;
		}
		return super.eIsSet(featureID);
	}

} //ActionFlowItemImpl
