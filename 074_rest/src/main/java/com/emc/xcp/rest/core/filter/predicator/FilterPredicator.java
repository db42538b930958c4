package com.emc.xcp.rest.core.filter.predicator;

/**
 * Defines a predication by using XCP filter
 *
 */
public interface FilterPredicator {
	/**
	 * Returns true when the item satisfies the filter expression.
	 */
	boolean predicate(FilterPredicatable item);
}
