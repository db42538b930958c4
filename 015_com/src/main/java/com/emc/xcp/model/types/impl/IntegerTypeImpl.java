package com.emc.xcp.model.types.impl;

import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Integer Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class IntegerTypeImpl extends EObjectImpl implements
		IntegerType {

	protected IntegerTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.INTEGER_TYPE;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.INTEGER;
	}
	
} //IntegerTypeImpl
