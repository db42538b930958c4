package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.EventAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Event Action</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class EventActionImpl extends EObjectImpl implements EventAction {
	protected EventActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.EVENT_ACTION;
	}

} //EventActionImpl
