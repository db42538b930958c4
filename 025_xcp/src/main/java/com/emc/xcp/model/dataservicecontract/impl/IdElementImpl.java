package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.IdElement;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IdElement</b></em>': it adds no features of its own to its supertypes.
 * <!-- end-user-doc -->
 * @generated
 */
public class IdElementImpl extends AttributeElementImpl implements IdElement {
	/** @generated */
	protected IdElementImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.ID_ELEMENT;
	}

} //IdElementImpl
