package com.emc.xcp.artifactmanager.contentstore;

/**
 * Writes content to a file path; failures surface as ArtifactContentException.
 */
public interface IContentWriter {

	/**
	 * Write the content to the file name provided
	 * 
	 * @param aFilePath File path where the content should be stored to
	 */
	public void writeToFile(String aFilePath) throws ArtifactContentException;
	
}
