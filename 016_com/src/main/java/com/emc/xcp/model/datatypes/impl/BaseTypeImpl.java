package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 *
 * @generated
 * @see com.emc.xcp.model.datatypes.BaseType
 */
public class BaseTypeImpl extends DataTypeImpl implements BaseType {

	/**
	 * Constructs a new base type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseTypeImpl() {
		super();
	}

	/**
	 * Returns the meta object for the class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the class.
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.BASE_TYPE;
	}
}
