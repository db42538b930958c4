/*
 * Contract for handlers that create, update and delete action flow artifacts for a data action
 * contract. The comments say a handler is initialized with one of the two init overloads before
 * its artifacts are created.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.DataActionContract;

import java.util.HashMap;
import java.util.List;

public interface IActionFlowHandler {

    /**
     * Initializing the handler
     */
    void init(IArtifactManager artifactManager, String objectTypeName, String objectDisplayName, DataActionContract taskContract, DataModel primaryModel,
              HashMap<String, Object> actionFlowOptions);

    /**
     * Takes an existing artifact in place of the object type names and primary model given to the
     * other overload.
     */
    void init(IArtifactManager artifactManager, IArtifact artifact, DataActionContract dataActionContract, HashMap<String, Object> options);

    /**
     * Create the action flow related artifacts
     */
    List<IArtifact> create();

    /**
     * Returns the artifacts the update produced.
     */
    List<IArtifact> update();
    
    /**
     * Delete action flow related artifacts
     */
    void delete();

}
