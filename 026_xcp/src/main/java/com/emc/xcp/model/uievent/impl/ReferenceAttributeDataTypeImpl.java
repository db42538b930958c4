package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.impl.AttributeDataTypeImpl;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.UIEventPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ReferenceAttributeDataType</b></em>': its own features are dataType.
 * <!-- end-user-doc -->
 * @generated
 */
public class ReferenceAttributeDataTypeImpl extends AttributeDataTypeImpl implements ReferenceAttributeDataType {
	protected DataType dataType;

	/** @generated */
	protected ReferenceAttributeDataTypeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UIEventPackage.Literals.REFERENCE_ATTRIBUTE_DATA_TYPE;
	}

	/** @generated */
	@Override
	public DataType getDataType() {
		if (dataType != null && dataType.eIsProxy()) {
			InternalEObject oldDataType = (InternalEObject)dataType;
			dataType = (DataType)eResolveProxy(oldDataType);
			if (dataType != oldDataType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE, oldDataType, dataType));
			}
		}
		return dataType;
	}

	/** @generated */
	public DataType basicGetDataType() {
		return dataType;
	}

	/** @generated */
	@Override
	public void setDataType(DataType newDataType) {
		DataType oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE, oldDataType, dataType));
	}

	/**
	 * A reference to a data type instance carries no primitive value type.
	 * @generated not
	 */
	@Override
	public ValueType getValueType() {
		return ValueType.ANY;
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE:
			if (resolve) return getDataType();
			return basicGetDataType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE:
			setDataType((DataType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE:
			setDataType((DataType)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE:
			return dataType != null;
		}
		return super.eIsSet(featureID);
	}

} //ReferenceAttributeDataTypeImpl
