package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.dataservice.ActionInstance;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Context Menu Action Item</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.ContextMenuActionItemImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.ContextMenuActionItemImpl#getId <em>Id</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class ContextMenuActionItemImpl extends ItemImpl implements ContextMenuActionItem {
	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAction()
	 * @generated
	 * @ordered
	 */
	protected ActionInstance action;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	protected ContextMenuActionItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContextMenuPackage.Literals.CONTEXT_MENU_ACTION_ITEM;
	}

	public ActionInstance getAction() {
		if (action != null && action.eIsProxy()) {
			InternalEObject oldAction = (InternalEObject)action;
			action = (ActionInstance)eResolveProxy(oldAction);
			if (action != oldAction) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ACTION, oldAction, action));
			}
		}
		return action;
	}

	public ActionInstance basicGetAction() {
		return action;
	}

	public void setAction(ActionInstance newAction) {
		ActionInstance oldAction = action;
		action = newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ACTION, oldAction, action));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ID, oldId, id));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ACTION:
				if (resolve) return getAction();
				return basicGetAction();
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ACTION:
				setAction((ActionInstance)newValue);
				return;
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ACTION:
				setAction((ActionInstance)null);
				return;
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ACTION:
				return action != null;
			case ContextMenuPackage.CONTEXT_MENU_ACTION_ITEM__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //ContextMenuActionItemImpl
