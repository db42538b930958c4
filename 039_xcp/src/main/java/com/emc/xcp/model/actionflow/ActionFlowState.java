package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.dataservice.ActionInstance;

/**
 * <p>
 * Action ActionFlow State
 * </p>
 * 
 */
public interface ActionFlowState extends ActionState {

    /**
     * The action instance is the feature an action flow state adds to its action state.
     */
    ActionInstance getActionInstance();

    void setActionInstance(ActionInstance value);

} // ActionFlowState
