package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.uitemplate.UITemplate;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>UI Step</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getUIStep()
 * @model
 * @generated
 */
public interface UIStep extends UITemplate {
} // UIStep
