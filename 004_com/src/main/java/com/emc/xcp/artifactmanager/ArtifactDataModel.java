package com.emc.xcp.artifactmanager;

/**
 * Interface which represents the contents of an artifact. This interface
 * contains the information which gets persisted to disk. In most cases, each
 * type of artifact will also have it's own interface which extends this one to
 * describe the structure of the artifact data.
 * 
 * 
 */
public interface ArtifactDataModel {
    /**
     * Get the full URN for this ArtifactDataModel
     * 
     * @return - the full urn for this ArtifactDataModel
     */
	String getUrn();
	
	/**
	 * Set the URN for this ArtifactDataModel
	 * 
	 * @param urn - the URN 
	 */
	
	void setUrn(String urn);
	
    /**
     * Get the unique identifer for this ArtifactDataModel.
     * 
     * @return - unique identifer
     */
	String getCategoryId();
	
	/**
	 * Set the unique identifer for this ArtifactDataModel.
	 * 
	 * @param idStr -  the id to assign to this ArtifactDataModel
	 */
	void setCategoryId(String idStr);
	
	/**
	 * Get the label assigned to this ArtifactDataModel
	 * 
	 * @return - label as a string
	 */
	String getLabel();
	
	/**
     * Get the name assigned to this ArtifactDataModel.   The name is used
     * for lookup in the main artifact index.
     * 
     * @return - name as a string
     */
	String getName();
	
	/**
	 * Set the name assigned to this ArtifactDataModel.
	 * 
	 * @param name - the name 
	 */
	void setName(String name);
}
