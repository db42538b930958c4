/*
 * Holds two string collections, the pivot dimensions and the measures, set and read by reference.
 * toString prints each collection under its own heading, joined with ";".
 */
package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.IPivotSpec;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * a default implementation of the IPivotSpec
 * 
 * a spec with a collection of dimensions and measures
 */
public class PivotSpec implements IPivotSpec {
	Collection<String> dimensions = null;
	Collection<String> measures = null;
	
	public Collection<String> getDimensions() {
		return this.dimensions;
	}
    public void setDimensions(final Collection<String> dimentions) {
        // Stores the given collection without copying it, so the caller can still change it later.
        this.dimensions = dimentions;
    }
	public Collection<String> getMeasures() {
		return this.measures;
	}
    public void setMeasures(final Collection<String> measures) {
        this.measures = measures;
    }
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n\tPivot Dimensions: ");
		// Both headings are always written; a null or empty collection just leaves its heading
		// with nothing after it.
		if (null != this.dimensions && this.dimensions.size()>0)
			sb.append(StringUtils.join(this.dimensions, ";"));
		sb.append("\n\tPivot Measures: ");
		if (null != this.measures && this.measures.size()>0)
			sb.append(StringUtils.join(this.measures, ";"));
		return sb.toString();
	}

}
