/*
 * Holds the constants for application parameters: a category id, the context type string, and the
 * display names of the ten supported parameter types, which ALL_TYPES gathers into a read-only
 * list whose add or remove calls throw.
 */
package com.emc.xcp.artifact.appparameter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class AppParameterConstants {

	/**
	 * The context provider returns this as its context type and uses it as the category when
	 * looking up parameter artifacts.
	 */
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.appparameter";

	/**
	 * Type for the contexts
	 */
	public static final String FACTORY_CONTEXT_TYPE = "PARAMETER_TYPE";

	// Attribute types
	public static final String TYPE_STRING = "String";
	public static final String TYPE_INTEGER = "Integer";
	public static final String TYPE_FLOAT = "Float";
	public static final String TYPE_BOOLEAN = "Boolean";
	public static final String TYPE_DATE_TIME = "Date-time";

	public static final String TYPE_USER = "User";
	public static final String TYPE_GROUP = "Group";
	public static final String TYPE_FOLDER_PATH = "Folder path";
	public static final String TYPE_WORK_QUEUE = "Work queue";
	public static final String TYPE_CALENDAR = "Business calendar";

	//Set of supported types
	public static final Collection<String> ALL_TYPES = Collections
			.unmodifiableList(Arrays.asList(new String[] { TYPE_STRING, TYPE_INTEGER, TYPE_FLOAT, TYPE_BOOLEAN,
					TYPE_DATE_TIME, TYPE_USER, TYPE_GROUP, TYPE_FOLDER_PATH, TYPE_WORK_QUEUE, TYPE_CALENDAR }));

	/**
	 * Private, so the class is never instantiated and holds only static constants.
	 */
	private AppParameterConstants() {
		// no-op
	}
}
