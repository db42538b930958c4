/*
 * Compares artifacts with one reference data model by name alone, and either keeps only the
 * matches or drops them, depending on which factory built the filter.
 */
package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;

/**
 * Filter to ignore or include an IArtifact matching the given IArtifact
 */
public class DataModelArtifactFilter extends ArtifactFilter {
    private ArtifactDataModel dataModel;
	private boolean exclude;

    public static IArtifactFilter inclusiveInstance(ArtifactDataModel anArtifact) {
        return new DataModelArtifactFilter(anArtifact, false);
    }

    public static IArtifactFilter exclusiveInstance(ArtifactDataModel anArtifact) {
        return new DataModelArtifactFilter(anArtifact, true);
    }

    /**
     * The assert guards only when assertions are enabled; a null model otherwise reaches doAccept,
     * where the caught exception makes it reject every artifact.
     */
    private DataModelArtifactFilter(ArtifactDataModel anArtifact, boolean excludeArtifact) {
        assert (anArtifact != null) : "Artifact to include/exclude can not be null";

        dataModel = anArtifact;
		exclude = excludeArtifact;
	}

	@Override
	protected boolean doAccept(IArtifact artifact) {
	    try {
		boolean match = dataModel.getName().equals(artifact.getArtifactDataModel().getName());
		if (!exclude) {
			return match;
		} else {
			return !match;
		}
	    } catch(NullPointerException e) {
	        return false;
	    }
	}
}
