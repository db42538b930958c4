package com.emc.xcp.services.datasource.common.domain;

import java.util.Collection;

/**
 * a general interface representing a pivot specification
 */
public interface IPivotSpec {
	/**
	 * returns the collection of dimensions of this pivot specification
	 * @return collection of dimensions (columns) participating in the pivot specification
	 */
    Collection<String> getDimensions();
    /**
     * sets the collection of dimensions for this pivot specification
     * @param dimensions collection of dimensions to be set as the dimensions of this pivot specification
     */
    void setDimensions(final Collection<String> dimensions);
    
    /**
     * returns the collection of measures of this pivot specification
	 * @return collection of measures (columns) participating in the pivot specification
     */
    Collection<String> getMeasures();
    /**
     * sets the collection of measures for this pivot specification
     * @param measures collection of measures to be set as the measures of this pivot specification
     */
    void setMeasures(final Collection<String> measures);
}
