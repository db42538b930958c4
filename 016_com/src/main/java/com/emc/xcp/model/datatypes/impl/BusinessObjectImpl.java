package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Business Object</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 *
 * @generated
 * @see com.emc.xcp.model.datatypes.BusinessObject 
 */
public class BusinessObjectImpl extends DataTypeImpl implements BusinessObject {

	/**
	 * Constructs a new business object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BusinessObjectImpl() {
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
		return DatatypesPackage.Literals.BUSINESS_OBJECT;
	}
}
