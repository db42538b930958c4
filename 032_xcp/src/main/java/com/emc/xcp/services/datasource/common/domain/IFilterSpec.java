package com.emc.xcp.services.datasource.common.domain;

import java.util.Collection;

/**
 * a general interface representing a filtering specification.
 */
public interface IFilterSpec {
	/**
	 * returns the list of filter tokens comprising this filter specification
	 * @return list of filter tokens
	 */
	Collection<IFilterToken> getFilters();
    
    /**
     * setFilters sets the list of filter tokens composing this filtering specification
     * @param filterTokens list of filter tokens to be set for this filter specification
     */
    void setFilters(Collection<IFilterToken> filterTokens);
}
