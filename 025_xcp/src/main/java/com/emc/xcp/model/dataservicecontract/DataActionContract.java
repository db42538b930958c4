package com.emc.xcp.model.dataservicecontract;

/**
 * The data action is one that effects a change to a given data model artifact. Create artifact is an example a data
 * action. Note - a data model can have > 1 data action. Each data action may only act on one data model,
 */
public interface DataActionContract extends DataServiceContract {
    /**
     * For data actions it's the type of action.
     */
    public ActionType getActionType();

    /**
     * For data actions it's the type of action.
     */
    public void setActionType(ActionType value);
}
