package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Cabinet</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 *
 * @generated
 */
public class CabinetImpl extends DataTypeImpl implements Cabinet {

	/**
	 * Constructs a new cabinet.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CabinetImpl() {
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
		return DatatypesPackage.Literals.CABINET;
	}
}
