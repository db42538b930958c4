package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ArrayProperty</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class ArrayPropertyImpl extends PropertyImpl implements ArrayProperty {
	protected EList<String> values;

	/** @generated */
	protected ArrayPropertyImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.ARRAY_PROPERTY;
	}

	/** @generated */
	@Override
	public EList<String> getValues() {
		if (values == null) {
			values = new EDataTypeEList<String>(String.class, this, 6);
		}
		return values;
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			getValues().clear();
			getValues().addAll((Collection<? extends String>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			getValues().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return values != null && !values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ArrayPropertyImpl
