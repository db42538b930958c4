/*
 * Holds fixed string constants for base object type names, a base-type key and the lock-owner
 * attribute name.
 */
package com.emc.xcp.artifact.datatypes;

public class DataTypeConstants {

    public static final String DM_DOCUMENT = "dm_document";

    public static final String DM_FOLDER = "dm_folder";

    public static final String DM_SYSOBJECT = "dm_sysobject";
    
    public static final String BASETYPE = "BaseType";

    public static final String R_LOCK_OWNER = "r_lock_owner";

}
