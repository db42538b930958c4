package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.FacetType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>FacetType</b></em>': it adds no features of its own to its supertypes.
 * <!-- end-user-doc -->
 * @generated
 */
public abstract class FacetTypeImpl extends EObjectImpl implements FacetType {
	/** @generated */
	protected FacetTypeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.FACET_TYPE;
	}

} //FacetTypeImpl
