/*
 * Accepts an artifact only when its data model name equals the given name, compared
 * case-sensitively.
 */
package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.IArtifact;

public class ArtifactNameFilter extends ArtifactFilter {
	
	private String m_strName = null;
	
	public ArtifactNameFilter(String strName) {
		m_strName = strName;
	}

	@Override
	protected boolean doAccept(IArtifact artifact) {
		return artifact.getArtifactDataModel().getName().equals(m_strName);
	}

}
