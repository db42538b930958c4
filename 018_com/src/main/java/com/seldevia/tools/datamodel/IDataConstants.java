package com.seldevia.tools.datamodel;

import java.util.Arrays;
import java.util.List;

/**
 * Data type names of the data model: the built-in XML schema types a data item may have and the
 * repository types (declared in the model's own schema).
 */
public interface IDataConstants
{
	/**
	 * DCTM_TYPE_LIST holds the repository types; these are the XML schema types.
	 */
	public static final String[] PRIMARY_TYPE_LIST = { "string", "integer", "byte", "short", "long", "int", "float",
			"double", "date", "dateTime", "boolean", "anyURI" };

	public static final String[] DCTM_TYPE_LIST = { "richtext", "attachment" };

	/**
	 * These are the primary types plus richtext, without attachment. The list is fixed-size, so
	 * add or remove throws UnsupportedOperationException.
	 */
	public static final List<String> DATA_TYPE_LIST = Arrays.asList("string", "integer", "byte", "short", "long", "int",
			"float", "double", "date", "dateTime", "boolean", "anyURI", "richtext");

	/**
	 * These are the numeric primary types; contains is case-sensitive.
	 */
	public static final List<String> NUMBER_TYPE_LIST = Arrays.asList("integer", "byte", "short", "long", "int", "float",
			"double");

	public static final List<String> DATE_TIME_TYPE_LIST = Arrays.asList("date", "dateTime");
}
