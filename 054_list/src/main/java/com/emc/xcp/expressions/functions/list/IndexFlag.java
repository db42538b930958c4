package com.emc.xcp.expressions.functions.list;

/**
 * Selects which list elements ValueComparision.compare tests against the value.
 */
public enum IndexFlag {
	ANY, ALL,
	/**
	 * Traverses last item of the list
	 */
	LAST;
}
