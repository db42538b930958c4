package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.IFilterSpec;
import com.emc.xcp.services.datasource.common.domain.IFilterToken;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * a specification using default implemenation of the IFilterToken
 * 
 * This one has a collection of filter tokens and invokes the default toString of the filter token
 */
public class FilterSpec implements IFilterSpec {
	/**
	 * Null until set; the collection passed in is kept as is, so the caller's later changes show
	 * here.
	 */
	Collection<IFilterToken> filters = null;
	
    /**
     * returns the list of filter tokens comprising this filter specification
     * @return list of filter tokens
     */
	public Collection<IFilterToken> getFilters() {
		return this.filters;
	}

    /** 
     * sets the list of filter tokens composing this filtering specification
     * @param filterTokens list of filter tokens to be set for this filter specification
     */
	public void setFilters(Collection<IFilterToken> filterTokens) {
		this.filters = filterTokens;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// The log label reads "Runtime Inputs", not "Filters".
		sb.append("\n\tRuntime Inputs: ");
		// Tokens are joined using FilterToken's inherited toString, which prints the object
		// identity, not the operands.
		if (null != this.filters && this.filters.size()>0)
			sb.append(StringUtils.join(this.filters, ";"));
		return sb.toString();
	}
}
