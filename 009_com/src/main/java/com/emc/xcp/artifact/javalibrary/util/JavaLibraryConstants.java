/*
 * Shared string keys for a library category identifier and a description parameter type.
 */
package com.emc.xcp.artifact.javalibrary.util;

public interface JavaLibraryConstants {
	public static final String LIBRARY_CATEGORY_ID = "com.emc.xcp.artifact.javalibrary.category";
	
	public static final String DESC_PARAMETER_TYPE = "description";

}
