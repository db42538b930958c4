/*
 * Checked exception that carries an ArtifactDataModel, so whoever catches it can get that model
 * back through getDataModel.
 */
package com.emc.xcp.artifactmanager;

public class UnadoptedArtifactException extends Exception {
	
	
	private static final long serialVersionUID = 1L;
	private ArtifactDataModel m_theDataModel;

	public UnadoptedArtifactException(ArtifactDataModel theDataModel) {
		m_theDataModel = theDataModel;
	}
	
	public ArtifactDataModel getDataModel() {
		return m_theDataModel;
	}

}
