package com.emc.xcp.model.types.impl;

import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Boolean Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BooleanTypeImpl extends EObjectImpl implements BooleanType {
	protected BooleanTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.BOOLEAN_TYPE;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.BOOLEAN;
	}

} //BooleanTypeImpl
