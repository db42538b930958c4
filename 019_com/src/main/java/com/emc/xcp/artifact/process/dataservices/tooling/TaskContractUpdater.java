/*
 * Recomputes the task contract of Process models whenever an artifact in the chosen categories is
 * created or updated, then saves the artifact. Both callbacks lock this instance and pass whether
 * the artifact is new, so updates for one manager run one at a time.
 */
package com.emc.xcp.artifact.process.dataservices.tooling;

import com.emc.xcp.artifactmanager.CategoriesFilteredArtifactListener;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import org.eclipse.core.runtime.Assert;

public class TaskContractUpdater extends CategoriesFilteredArtifactListener {
    private IArtifactManager artifactManager;

    public TaskContractUpdater(IArtifactManager artifactManager,
            String... interestedCategories) {
        // No first argument is passed to the superclass; filtering relies on the category list.
        super(null, interestedCategories);
        Assert.isNotNull(artifactManager, "artifactManager can not be null");
        this.artifactManager = artifactManager;
    }

    @Override
    public synchronized void doAfterCreate(IArtifact artifact) {
        updateTaskContract(artifact, true);
    }

    @Override
    protected synchronized void doAfterUpdate(IArtifact artifact) {
        updateTaskContract(artifact, false);
    }

    private void updateTaskContract(IArtifact artifact, boolean isNewArtifact) {
        // Artifacts whose data model is not a Process are ignored.
        if (artifact.getArtifactDataModel() instanceof Process) {
            Process process = (Process) artifact.getArtifactDataModel();
            // detach while saving so the save does not notify this listener again
            artifactManager.removeArtifactChangeListener(this);
            try {
                TaskContractModelUtils.updateTaskcontract(artifactManager, process, isNewArtifact);
                artifactManager.saveArtifact(artifact);
            } finally {
                artifactManager.addArtifactChangeListener(this);
            }
        }
    }
}
