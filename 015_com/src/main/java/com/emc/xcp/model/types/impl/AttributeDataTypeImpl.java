package com.emc.xcp.model.types.impl;

import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute Data Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class AttributeDataTypeImpl extends EObjectImpl implements AttributeDataType {
	protected AttributeDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.ATTRIBUTE_DATA_TYPE;
	}

} //AttributeDataTypeImpl
