package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterOrderEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.PicklistFilterValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Picklist Filter Value Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.
 * datasourcehistorical.impl.PicklistFilterValueTypeImpl#getOrder <em>Order</em>}
 * </li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PicklistFilterValueTypeImpl extends FilterValueTypeImpl
		implements PicklistFilterValueType {
	/**
	 * The default value of the '{@link #getOrder() <em>Order</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getOrder()
	 * @generated
	 * @ordered
	 */
	protected static final FilterOrderEnum ORDER_EDEFAULT = FilterOrderEnum.NONE;

	/**
	 * The cached value of the '{@link #getOrder() <em>Order</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getOrder()
	 * @generated
	 * @ordered
	 */
	protected FilterOrderEnum order = ORDER_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected PicklistFilterValueTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.PICKLIST_FILTER_VALUE_TYPE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public FilterOrderEnum getOrder() {
		return order;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setOrder(FilterOrderEnum newOrder) {
		FilterOrderEnum oldOrder = order;
		order = newOrder == null ? ORDER_EDEFAULT : newOrder;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldOrder, order));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatasourcehistoricalPackage.PICKLIST_FILTER_VALUE_TYPE__ORDER:
				return getOrder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatasourcehistoricalPackage.PICKLIST_FILTER_VALUE_TYPE__ORDER:
				setOrder((FilterOrderEnum) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatasourcehistoricalPackage.PICKLIST_FILTER_VALUE_TYPE__ORDER:
				setOrder(ORDER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatasourcehistoricalPackage.PICKLIST_FILTER_VALUE_TYPE__ORDER:
				return order != ORDER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (order: "); //$NON-NLS-1$
		result.append(order);
		result.append(')');
		return result.toString();
	}

} // PicklistFilterValueTypeImpl
