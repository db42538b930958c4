/*
 * Holds repository type names and one attribute name as string constants for other code to
 * reference.
 */
package com.emc.xcp.datatypes;

public class DataTypeConstants {

	public final static String DM_DOCUMENT = "dm_document";
	public final static String DM_FOLDER = "dm_folder";
	public final static String DM_SYSOBJECT = "dm_sysobject";
	public final static String BASETYPE = "BaseType";
	public final static String R_LOCK_OWNER = "r_lock_owner";
}
