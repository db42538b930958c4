package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.DataActionItem;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.uitemplate.Page;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Action Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.DataActionItemImpl#getDataAction <em>Data Action</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.DataActionItemImpl#getRedirectPage <em>Redirect Page</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataActionItemImpl extends ItemImpl implements DataActionItem {
	/**
	 * The cached value of the '{@link #getDataAction() <em>Data Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataAction()
	 * @generated
	 * @ordered
	 */
	protected DataAction dataAction;

	/**
	 * The cached value of the '{@link #getRedirectPage() <em>Redirect Page</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRedirectPage()
	 * @generated
	 * @ordered
	 */
	protected Page redirectPage;

	protected DataActionItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContextMenuPackage.Literals.DATA_ACTION_ITEM;
	}

	@Override
	public DataAction getDataAction() {
		return dataAction;
	}

	public NotificationChain basicSetDataAction(DataAction newDataAction, NotificationChain msgs) {
		DataAction oldDataAction = dataAction;
		dataAction = newDataAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION, oldDataAction, newDataAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDataAction(DataAction newDataAction) {
		if (newDataAction != dataAction) {
			NotificationChain msgs = null;
			if (dataAction != null)
				msgs = ((InternalEObject)dataAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION, null, msgs);
			if (newDataAction != null)
				msgs = ((InternalEObject)newDataAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION, null, msgs);
			msgs = basicSetDataAction(newDataAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION, newDataAction, newDataAction));
	}

	@Override
	public Page getRedirectPage() {
		if (redirectPage != null && redirectPage.eIsProxy()) {
			InternalEObject oldRedirectPage = (InternalEObject)redirectPage;
			redirectPage = (Page)eResolveProxy(oldRedirectPage);
			if (redirectPage != oldRedirectPage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ContextMenuPackage.DATA_ACTION_ITEM__REDIRECT_PAGE, oldRedirectPage, redirectPage));
			}
		}
		return redirectPage;
	}

	public Page basicGetRedirectPage() {
		return redirectPage;
	}

	@Override
	public void setRedirectPage(Page newRedirectPage) {
		Page oldRedirectPage = redirectPage;
		redirectPage = newRedirectPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.DATA_ACTION_ITEM__REDIRECT_PAGE, oldRedirectPage, redirectPage));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION:
				return basicSetDataAction(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION:
				return getDataAction();
			case ContextMenuPackage.DATA_ACTION_ITEM__REDIRECT_PAGE:
				if (resolve) return getRedirectPage();
				return basicGetRedirectPage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION:
				setDataAction((DataAction)newValue);
				return;
			case ContextMenuPackage.DATA_ACTION_ITEM__REDIRECT_PAGE:
				setRedirectPage((Page)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION:
				setDataAction((DataAction)null);
				return;
			case ContextMenuPackage.DATA_ACTION_ITEM__REDIRECT_PAGE:
				setRedirectPage((Page)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.DATA_ACTION_ITEM__DATA_ACTION:
				return dataAction != null;
			case ContextMenuPackage.DATA_ACTION_ITEM__REDIRECT_PAGE:
				return redirectPage != null;
		}
		return super.eIsSet(featureID);
	}

} //DataActionItemImpl
