package com.emc.xcp.rest.core.filter.predicator;

/**
 * Represent the item involved for  predication by using XCP filter
 *
 */
public interface FilterPredicatable {
	/**
	 * Type name of the item, used alongside its properties when a filter is evaluated.
	 */
	String getType();
	Object getProperty(String propertyName);
}
