package com.emc.xcp.model.types.impl;

import com.emc.xcp.model.types.DateTimeType;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Date Time Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DateTimeTypeImpl extends EObjectImpl implements
		DateTimeType {
	protected DateTimeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.DATE_TIME_TYPE;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.DATETIME;
	}
	
} //DateTimeTypeImpl
