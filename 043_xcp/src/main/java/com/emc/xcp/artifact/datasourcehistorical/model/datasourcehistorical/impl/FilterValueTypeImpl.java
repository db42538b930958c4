/*
 * Abstract base for filter value types, holding two attributes: a FilterValueTypeEnum type that
 * defaults to SIMPLE_INPUT and an Operator that defaults to null. The setters send SET
 * notifications, and the reflective eGet, eSet, eUnset and eIsSet methods route the two feature
 * IDs to them while passing all other IDs to EObjectImpl.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueTypeEnum;
import com.emc.xcp.model.common.Operator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Filter Value Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.FilterValueTypeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.FilterValueTypeImpl#getOperator <em>Operator</em>}</li>
 * </ul>
 */
public abstract class FilterValueTypeImpl extends EObjectImpl implements FilterValueType {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final FilterValueTypeEnum TYPE_EDEFAULT = FilterValueTypeEnum.SIMPLE_INPUT;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected FilterValueTypeEnum type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected static final Operator OPERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected Operator operator = OPERATOR_EDEFAULT;

	/**
	 * Only subclasses can construct this type because the class is abstract; the factory has no
	 * create case for its metaclass.
	 */
	protected FilterValueTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.FILTER_VALUE_TYPE;
	}

	@Override
	public FilterValueTypeEnum getType() {
		return type;
	}

	@Override
	public void setType(FilterValueTypeEnum newType) {
		FilterValueTypeEnum oldType = type;
		// Null becomes SIMPLE_INPUT, so type is never null; setType(null) notifies with
		// SIMPLE_INPUT as the new value.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE, oldType, type));
	}

	@Override
	public Operator getOperator() {
		return operator;
	}

	@Override
	public void setOperator(Operator newOperator) {
		Operator oldOperator = operator;
		// Unlike type, a null operator is stored as given, and null is also its default.
		operator = newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR, oldOperator, operator));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE: // type
				return getType();
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR: // operator
				return getOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE: // type
				// A value that is not a FilterValueTypeEnum fails the cast; null falls back to
				// SIMPLE_INPUT inside setType.
				setType((FilterValueTypeEnum)newValue);
				return;
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR: // operator
				setOperator((Operator)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE: // type
				// Unsetting goes through the setter, so listeners still receive a SET notification
				// carrying the default value.
				setType(TYPE_EDEFAULT);
				return;
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR: // operator
				setOperator(OPERATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE: // type
				// Explicitly setting SIMPLE_INPUT counts as not set, because it equals the
				// default.
				return type != TYPE_EDEFAULT;
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR: // operator
				// With a null default, this reduces to operator != null; the equals branch would
				// apply only if a non-null default were defined.
				return OPERATOR_EDEFAULT == null ? operator != null : !OPERATOR_EDEFAULT.equals(operator);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its base form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", operator: ");
		// A null operator is appended as the text "null" by StringBuffer.
		result.append(operator);
		result.append(')');
		return result.toString();
	}

} //FilterValueTypeImpl
