package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.GotoPageItem;
import com.emc.xcp.model.uitemplate.Page;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Goto Page Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.GotoPageItemImpl#getPage <em>Page</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GotoPageItemImpl extends ItemImpl implements GotoPageItem {
	/**
	 * The cached value of the '{@link #getPage() <em>Page</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPage()
	 * @generated
	 * @ordered
	 */
	protected Page page;

	protected GotoPageItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContextMenuPackage.Literals.GOTO_PAGE_ITEM;
	}

	@Override
	public Page getPage() {
		if (page != null && page.eIsProxy()) {
			InternalEObject oldPage = (InternalEObject)page;
			page = (Page)eResolveProxy(oldPage);
			if (page != oldPage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ContextMenuPackage.GOTO_PAGE_ITEM__PAGE, oldPage, page));
			}
		}
		return page;
	}

	public Page basicGetPage() {
		return page;
	}

	@Override
	public void setPage(Page newPage) {
		Page oldPage = page;
		page = newPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.GOTO_PAGE_ITEM__PAGE, oldPage, page));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ContextMenuPackage.GOTO_PAGE_ITEM__PAGE:
				if (resolve) return getPage();
				return basicGetPage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContextMenuPackage.GOTO_PAGE_ITEM__PAGE:
				setPage((Page)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.GOTO_PAGE_ITEM__PAGE:
				setPage((Page)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.GOTO_PAGE_ITEM__PAGE:
				return page != null;
		}
		return super.eIsSet(featureID);
	}

} //GotoPageItemImpl
