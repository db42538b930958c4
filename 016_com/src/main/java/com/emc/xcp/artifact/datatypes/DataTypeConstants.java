/*
 * String constants naming repository and model types (document, folder, cabinet, sysobject,
 * lightweight and shared roots, root business object, base type) plus the lock owner attribute
 * name.
 */
package com.emc.xcp.artifact.datatypes;

public class DataTypeConstants
{
    public static final String DM_DOCUMENT = "dm_document";
    public static final String DM_FOLDER = "dm_folder";
    public static final String DM_CABINET = "dm_cabinet";
    public static final String LW_SYSOBJECT = "rootlightweightbo";
    public static final String LW_DOCUMENT = "rootlightweightcontent";   
    public static final String DM_SYSOBJECT = "dm_sysobject";  
    /**
     * Holds the same text as BaseTypeArtifactConstants.BASE_TYPE_ARTIFACT_NAME.
     */
    public static final String BASETYPE = "BaseType";
    public static final String ROOTBO = "RootBO";
    public static final String R_LOCK_OWNER = "r_lock_owner";
    public static final String ROOTSHAREDBO = "rootsharedbo";
    public static final String ROOTSHAREDCONTENT = "rootsharedcontent";
}
