package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;

import java.util.HashMap;
import java.util.List;

/**
 * Entry point for action flow artifacts. Callers use the shared eINSTANCE and do not build
 * handlers directly.
 */
public interface IActionFlowHandlerFactory {
    /**
     * Set once during interface initialization from ActionFlowHandlerFactoryImpl.init(). A failure
     * there fails every first use of this interface.
     */
    public static final IActionFlowHandlerFactory eINSTANCE = ActionFlowHandlerFactoryImpl.init();

    /**
     * Create an action flow artifact based on data action contract
     */
    List<IArtifact> create(IArtifactManager am,
                           String objectTypeName, String objectDisplayName,
                           DataActionContract taskContract,
                           ActionTypeValue dataAction,
                           DataModel primaryModel,
                           HashMap<String,Object> options);

    /**
     * Create an action flow artifact based on task contract artifact
     */
    List<IArtifact> create(IArtifactManager am,
                           String objectTypeName,
                           String objectDisplayName,
                           IArtifact taskContract,
                           ActionTypeValue action,
                           HashMap<String, Object> options);

    /**
     * Update an action flow artifact.
     */
    List<IArtifact> update(IArtifactManager am, IArtifact artifactToUpdate, HashMap<String, Object> options);

    /**
     * Update an action flow artifact based on new data action contract.
     */
    List<IArtifact> update(IArtifactManager am, IArtifact artifactToUpdate, DataActionContract dataActionContract, HashMap<String, Object> options);

    /**
     * Delete action flow related artifacts
     */
    void delete(IArtifactManager am, IArtifact library);

    /**
     * Tells whether the contract's action is handled through an action flow, which decides whether
     * the create and update calls apply to it.
     */
    boolean isActionFlowAction(DataActionContract dataActionContract);
}
