/*
 * Reports an action-flow artifact's references as the steps it owns, handing the lookup to
 * ActionFlowUtility.
 */
import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IReferenceProvider;

import java.util.Set;

public class ActionFlowReferenceProvider implements IReferenceProvider {

	@Override
	public Set<IArtifact> getAllReferences(IArtifact rootArtifact,
			IArtifactLocator fullArtifactSet) {
		// The result comes only from the root artifact's own steps, and the set from the utility
		// is returned as is.
		return ActionFlowUtility.getActionFlowOwnSteps(rootArtifact);
	}

}
