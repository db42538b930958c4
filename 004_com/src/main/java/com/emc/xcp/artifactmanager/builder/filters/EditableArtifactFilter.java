package com.emc.xcp.artifactmanager.builder.filters;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.filter.ArtifactFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * An IArtifactFilter used to accept only uniquely visited IEditableArtifact objects.
 * 
 */
public class EditableArtifactFilter extends ArtifactFilter {

	/** The artifacts visited */
	private Set<IArtifact> m_artifactsVisited = new HashSet<IArtifact>();
	
	/**
	 * Clears the filter so that it can accept the artifacts as if it was new.
	 */
	public void clear() {
		m_artifactsVisited.clear();
	}

	@Override
	protected boolean doAccept(IArtifact artifact) {
		// Accepts an artifact only on its first sighting and only if it is editable; later calls
		// with the same artifact return false until clear() runs. Equality follows the artifact's
		// equals and hashCode, since the set is a HashSet.
		if (artifact instanceof IEditableArtifact && !m_artifactsVisited.contains(artifact)) {
			m_artifactsVisited.add(artifact);			
			return true;
		} else {
			return false;
		}		
	}

}
