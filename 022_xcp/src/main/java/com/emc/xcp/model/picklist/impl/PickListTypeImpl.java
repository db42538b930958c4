package com.emc.xcp.model.picklist.impl;

import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.picklist.PicklistPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pick List Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.picklist.impl.PickListTypeImpl#getPickList <em>Pick List</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PickListTypeImpl extends EObjectImpl implements PickListType {
	/**
	 * The cached value of the '{@link #getPickList() <em>Pick List</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPickList()
	 * @generated
	 * @ordered
	 */
	protected Picklist pickList;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PickListTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PicklistPackage.Literals.PICK_LIST_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Picklist getPickList() {
		if (pickList != null && pickList.eIsProxy()) {
			InternalEObject oldPickList = (InternalEObject)pickList;
			pickList = (Picklist)eResolveProxy(oldPickList);
			if (pickList != oldPickList) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PicklistPackage.PICK_LIST_TYPE__PICK_LIST, oldPickList, pickList));
			}
		}
		return pickList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Picklist basicGetPickList() {
		return pickList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPickList(Picklist newPickList) {
		Picklist oldPickList = pickList;
		pickList = newPickList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PicklistPackage.PICK_LIST_TYPE__PICK_LIST, oldPickList, pickList));
	}

	@Override
	public ValueType getValueType() {
		if(this.getPickList() != null)
			if(this.getPickList().getType() != null)
				return this.getPickList().getType().getValueType();
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PicklistPackage.PICK_LIST_TYPE__PICK_LIST:
				if (resolve) return getPickList();
				return basicGetPickList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PicklistPackage.PICK_LIST_TYPE__PICK_LIST:
				setPickList((Picklist)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PicklistPackage.PICK_LIST_TYPE__PICK_LIST:
				setPickList((Picklist)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PicklistPackage.PICK_LIST_TYPE__PICK_LIST:
				return pickList != null;
		}
		return super.eIsSet(featureID);
	}

} //PickListTypeImpl
