/*
 * Holds fixed string values that identify the base type artifact and the repository attribute
 * names added to it, as static constants with no behavior.
 */
package com.emc.xcp.datatypes;

public class BaseTypeArtifactConstants {
	

	//artifact fixed values 
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.basetype";
	public static final String LABEL = "LABEL";
	public static final String BASE_TYPE_ARTIFACT_URN = "urn:xcp:com.emc.xcp.artifact.basetype:Artifacts/Base Type/basetype.basetype";
	public static final String BASE_TYPE_ARTIFACT_NAME = "BaseType";
	
	//CUSTOM ATTRIBUTES TO BE ADDED TO BASE_TYPE 
	public static final String FOLDER_ID = "i_folder_id", OBJECT_ID = "r_object_id";
	public static final String OBJECT_TYPE = "r_object_type";
	
	
	
}
