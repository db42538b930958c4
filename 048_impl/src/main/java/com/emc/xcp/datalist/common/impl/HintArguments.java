/*
 * Copies the row range, sort clause and distinctness settings out of a DocbaseQuery once, at
 * construction, and hands them out read-only through the IHintArguments getters. Later changes to
 * the query are not seen here, because each value is stored in a field when the object is built.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IHintArguments;

/**
 * the default implementation of IHintArguments for the purpose of xcp
 * 
 */
public class HintArguments implements IHintArguments
{
	/**
	 * The docbaseQuery must not be null; it is only read here and is not kept.
	 */
	public HintArguments(DocbaseQuery docbaseQuery)
	{
		m_startingRow = docbaseQuery.getStartRow();
		m_endingRow = docbaseQuery.getEndRow();
		// Counts the rows of the range with both ends included, e.g. start 11 and end 20 give 20 -
		// 11 + 1 = 10.
		m_topRow = docbaseQuery.getEndRow() - docbaseQuery.getStartRow() + 1;
		m_sortingClause = docbaseQuery.getSortsInline();
		m_isObjectBased = docbaseQuery.isDistinctForInline();
		m_skipTopRow = docbaseQuery.canSkipOptimizeTopRow();
		m_skipReturnTop = docbaseQuery.canSkipReturnTop();
	}

	/**
	 * @see IHintArguments#getStartingRow()
	 */
	public int getStartingRow()
	{
		return m_startingRow;
	}

	/**
	 * @see IHintArguments#getEndingRow()
	 */
	public int getEndingRow()
	{
		return m_endingRow;
	}

	/**
	 * @see IHintArguments#getOptimizeTopRow()
	 */
	public int getOptimizeTopRow()
	{
		return m_topRow;
	}

	/**
	 * @see IHintArguments#getSortingClause()
	 */
	public String getSortingClause()
	{
		return m_sortingClause;
	}

	/**
	 * @see IHintArguments#isResultObjectBased()
	 */
	public boolean isResultObjectBased()
	{
		return m_isObjectBased;
	}

	/**
	 * @see IHintArguments#canSkipOptimizeTopRow()
	 */
	public boolean canSkipOptimizeTopRow()
	{
		return m_skipTopRow;
	}

	/**
	 * @see IHintArguments#canSkipReturnTop()
	 */
	public boolean canSkipReturnTop()
	{
		return m_skipReturnTop;
	}

	private int m_startingRow;

	private int m_endingRow;

	private int m_topRow;

	private String m_sortingClause;

	private boolean m_isObjectBased;

	private boolean m_skipTopRow;

	private boolean m_skipReturnTop;
}
