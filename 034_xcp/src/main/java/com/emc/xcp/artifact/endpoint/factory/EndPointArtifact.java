package com.emc.xcp.artifact.endpoint.factory;

/**
 * Contains category id and a few labels for property view.
 */
public class EndPointArtifact {
	
	/**
	 * categoryId
	 */
	static public final String CATEGORY_ID = "com.emc.xcp.artifact.endpoint";
	
	/**
	 * label for properties
	 */
	static public final String LABEL = "LABEL";
	
	/**
	 * Endpoint Type
	 */
	static public final String TYPE = "TYPE";

	
}
