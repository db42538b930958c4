package com.emc.xcp.model.actionflow;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.common.ContextTreeDisplayable;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.uitemplate.PublishEvent;

import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * Types of action flows. Action flow allows UI state related processing to be configurable
 * </p>
 * 
 */
public interface ActionFlow extends ActionContract, ActionInstanceContainer, ContextTreeDisplayable {

    Integer getDisplayWidth();

    void setDisplayWidth(Integer value);

    Integer getDisplayHeight();

    void setDisplayHeight(Integer value);

    EList<State> getStates();

    /**
     * The initial state is expected to be one of the states returned by getStates.
     */
    State getInitialState();

    void setInitialState(State value);

    EList<PublishEvent> getPublishedEvents();

    EList<TransitionLabel> getTransitionLabels();

    /**
     * Return the primary data action, i.e. data action with input parameter
     * and/or output parameter defined in the action flow definition.
     * @return data action
     */
    DataAction getDataAction();

    /**
     * Return the primary data model contained in the action flow definition.
     * @return data model
     */
    DataModel getPrimaryModel();

    /**
     * Pairs with getDataAction, the data action holding the flow's input and output parameters.
     */
    void setDataAction(DataAction dataAction);

    /**
     * Pairs with getPrimaryModel, the data model contained in the flow definition.
     */
    void setPrimaryModel(DataModel dataModel);

}
