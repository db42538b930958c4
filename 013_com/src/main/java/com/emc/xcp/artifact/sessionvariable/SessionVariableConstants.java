package com.emc.xcp.artifact.sessionvariable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Holds the keys, category ids and type names shared by session variable artifacts and their
 * context tree; it is never instantiated.
 */
public class SessionVariableConstants {
	
	
	private SessionVariableConstants() {
		
	}

	/**
	 * Keys under which a session variable's parameter type, cookie storage flag and repeating flag
	 * are stored.
	 */
	public static final String SESSION_VARIABLE_PARAMETER_TYPE = "VARIABLE_TYPE";
	public static final String SESSION_VARIABLE_IS_STORED_IN_COOKIE = "IS_STORED_IN_COOKIE";
	public static final String SESSION_VARIABLE_IS_REPEATING = "IS_REPEATING";
	

	/** The category id for a session variable. */
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.sessionvariable";
	
	/** Various possible constant values of parameter types. */
	public static final String TYPE_BOOLEAN = "Boolean";
	/**
	 * The type names are compared as exact, case-sensitive strings, so "Date-time" must keep its
	 * hyphen and casing.
	 */
	public static final String TYPE_FLOAT = "Float";
	public static final String TYPE_INTEGER = "Integer";
	public static final String TYPE_STRING = "String";
	public static final String TYPE_DATE_TIME = "Date-time";
	
	/**
	 * Type of the repeating attribute in case of model artifact. This is used to differentiate a repeating normal
	 * attribute from a repeating model attribute.
	 */
	public static final String REPEATING_ATTR_MODEL_FIELD_TYPE = "array";

	/** The data source name for providing all session parameters. */
	public static final String DS_SESSION_VARIABLES_NAME = "sessionvariables";
	
	/** The associated category Id for the context set. */
	public static final String SESSION_VARIABLES_CATEGORY_ID = "com.emc.xcp.artifact.sessionvariable";
	
	/** The collection of all possible parameter types. */
	public static final Collection<String> ALL_TYPES = Collections
            .unmodifiableList(Arrays.asList(TYPE_STRING, TYPE_INTEGER, TYPE_FLOAT, TYPE_BOOLEAN, TYPE_DATE_TIME));
}
