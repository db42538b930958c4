package com.emc.xcp.datalist.common;

/**
 * Arguments for hint processing. These arguments present an information for the current query execution and getting
 * optimal hints, which are suitable to a concrete node/RDBMS/other conditions
 * 
 * 
 */
public interface IHintArguments {

	/**
	 * Return the first row to return
	 * 
	 * @return int
	 */
	public int getStartingRow();

	/**
	 * Returns the last row to return
	 * 
	 * @return int
	 */
	public int getEndingRow();

	/**
	 * Useful if a sorting criteria is specified. If the technically known records amount is greater than this value,
	 * it's better to avoid this optimization
	 * 
	 * @return int
	 */
	public int getOptimizeTopRow();

	/**
	 * Return a sorting clause as is, without 'order by' keywords
	 * 
	 * @return java.lang.String
	 */
	public String getSortingClause();

	/**
	 * Means that this DataList works with server objects
	 * 
	 * @return boolean
	 */
	public boolean isResultObjectBased();

	/**
	 * For objects Datalists. Indicates that this Datalist contains join-qualifications in a filter. In this case it
	 * may be essential to retain using first_rows(x) hint
	 * 
	 * @return boolean
	 */
	public boolean canSkipOptimizeTopRow();

	/**
	 * For objects Datalists. Indicates that this Datalist results all the possible data for a query, including
	 * sort columns and related table attributes
	 * 
	 * @return boolean
	 */
	public boolean canSkipReturnTop();

}
