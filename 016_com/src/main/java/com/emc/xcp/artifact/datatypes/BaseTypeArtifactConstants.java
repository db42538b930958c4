/*
 * String constants for the base type artifact: its category id, URN and artifact name, a label
 * key, and the folder id, object id and object type attribute names.
 */
package com.emc.xcp.artifact.datatypes;

public class BaseTypeArtifactConstants
{
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.basetype";
    public static final String LABEL = "LABEL";
    public static final String BASE_TYPE_ARTIFACT_URN = "urn:xcp:com.emc.xcp.artifact.basetype:Artifacts/Base Type/basetype.basetype";
	public static final String BASE_TYPE_ARTIFACT_NAME = "BaseType";
	public static final String FOLDER_ID = "i_folder_id";
	public static final String OBJECT_ID = "r_object_id";
	public static final String OBJECT_TYPE = "r_object_type";
}
