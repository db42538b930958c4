package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.process.PackageSchema;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Package</b></em>': its own features are name, type and schema.
 * <!-- end-user-doc -->
 * @generated
 */
public class PackageImpl extends EObjectImpl implements Package {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected DataType type;

	protected PackageSchema schema;

	/** @generated */
	protected PackageImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.PACKAGE;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.PACKAGE__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public DataType getType() {
		if (type != null && ((InternalEObject)type).eIsProxy()) {
			InternalEObject oldType = (InternalEObject)type;
			type = (DataType)eResolveProxy(oldType);
			if (type != oldType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldType, type));
			}
		}
		return type;
	}

	/** @generated */
	public DataType basicGetType() {
		return type;
	}

	/** @generated */
	@Override
	public void setType(DataType newType) {
		DataType oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type));
	}

	/** @generated */
	@Override
	public PackageSchema getSchema() {
		return schema;
	}

	/** @generated */
	public NotificationChain basicSetSchema(PackageSchema newSchema, NotificationChain msgs) {
		PackageSchema oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldSchema, newSchema);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setSchema(PackageSchema newSchema) {
		if (newSchema != schema) {
			NotificationChain msgs = null;
			if (schema != null)
				msgs = ((InternalEObject)schema).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newSchema, newSchema));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return basicSetSchema(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.PACKAGE__NAME:
			return getName();
		case 1:
			if (resolve) return getType();
			return basicGetType();
		case 2:
			return getSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.PACKAGE__NAME:
			setName((String)newValue);
			return;
		case 1:
			setType((DataType)newValue);
			return;
		case 2:
			setSchema((PackageSchema)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.PACKAGE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setType((DataType)null);
			return;
		case 2:
			setSchema((PackageSchema)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.PACKAGE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return type != null;
		case 2:
			return schema != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //PackageImpl
