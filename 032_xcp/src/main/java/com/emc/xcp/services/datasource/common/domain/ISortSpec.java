package com.emc.xcp.services.datasource.common.domain;

import java.util.List;

/**
 * a general interface representing a sorting specification
 */
public interface ISortSpec {
	/**
	 * returns the list of sort tokes representing this sort specification 
	 * @return list of sort tokens
	 */
	List<ISortToken> getSorts();
    
    /**
     * sets the list of sort tokens as the ones composing this sorting specification object
     * @param sortTokens list of sort tokens to be set
     */
    void setSorts(List<ISortToken> sortTokens);
}
