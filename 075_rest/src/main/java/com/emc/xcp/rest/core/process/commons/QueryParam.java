package com.emc.xcp.rest.core.process.commons;

public class QueryParam {

	/**
	 * Paging defaults: start at the first row, at most 100 rows.
	 */
	public static final int START_DEFAULT = 0;

	public static final int LIMIT_DEFAULT = 100;
	
	/**
	 * Sentinel meaning no row limit.
	 */
	public static final int LIMIT_NONE = -1;
	
	public static final String SORT = "sort";

	public static final String DIR = "dir";

	public static final String DIR_ASC = "asc";

	public static final String DIR_DESC = "desc";

	public static final String DIR_DEFAULT = DIR_ASC;
	
	private QueryParam() {
		// Private constructor to hide the default public constructor for Util class
	}
}
