/*
 * Creates process models through the data service factory base class, then sets from the
 * "STATELESS" option whether the process runs synchronously. On copy, the base class copy runs
 * first, and then the process's task contracts are updated through TaskContractModelUtils. The
 * no-argument createArtifactDataModel supplies a new empty Process, and registerEPackage reads the
 * process package singleton so that EMF package is initialized.
 */
package com.emc.ide.artifact.process.factory;

import com.emc.xcp.artifact.dataservice.factory.DataServiceArtifactDataModelFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

public class ProcessArtifactFactory extends DataServiceArtifactDataModelFactory {

    public static final String PROCESS_CATEGORY_ID = "com.emc.ide.artifact.process";
    public static final String TASK_CONTRACT_CATEGORY_ID = "com.emc.ide.artifact.process.activity.taskcontract";

    public void registerEPackage() {
        @SuppressWarnings("unused")
        ProcessPackage processPackage = ProcessPackage.eINSTANCE;
        @SuppressWarnings("unused")
        ProcessPackage ePackage = ProcessPackage.eINSTANCE;
    }

    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> options) {
        // The base class builds the model; the cast below requires that it be a Process.
        ArtifactDataModel adm = super.createArtifactDataModel(artifactManager, options);
        // BooleanUtils.toBoolean turns a null Boolean into false, so a missing "STATELESS" entry
        // leaves the process not synchronous.
        boolean synchro = BooleanUtils.toBoolean((Boolean) options.get("STATELESS"));
        ((com.emc.xcp.model.processmodel.process.Process) adm).setSynchronous(synchro);
        return adm;
    }

    public DataModel createArtifactDataModel() {
        return ModelFactory.INSTANCE.createProcess();
    }

    @Override
    public void copyArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> options,
            ArtifactDataModel artifact) {
        super.copyArtifactDataModel(artifactManager, options, artifact);
        // Runs only after the base copy has applied the options to the artifact, with the flag
        // true.
        TaskContractModelUtils.updateTaskcontract(artifactManager, (com.emc.xcp.model.processmodel.process.Process) artifact, true);
    }
}
