package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.common.impl.EventActionImpl;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.CompleteTaskAction;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CompleteTaskAction</b></em>': it adds no features of its own to its supertypes.
 * <!-- end-user-doc -->
 * @generated
 */
public class CompleteTaskActionImpl extends EventActionImpl implements CompleteTaskAction {
	/** @generated */
	protected CompleteTaskActionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.COMPLETE_TASK_ACTION;
	}

} //CompleteTaskActionImpl
