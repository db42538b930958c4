package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.uitemplate.impl.UITemplateImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * An implementation of the model object '<em><b>UI Step</b></em>'.
 * @generated
 */
public class UIStepImpl extends UITemplateImpl implements UIStep {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected UIStepImpl() {
		super();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
    protected EClass eStaticClass() {
		return ActionFlowPackage.Literals.UI_STEP;
	}

} //UIStepImpl
