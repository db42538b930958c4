package com.emc.xcp.datalist.common;

import com.seldevia.fc.common.DfException;

/**
 * Implement this interface for a mediator object building a DQL for similar types of metadata
 * 
 */
public interface IMediator {
    /**
     * Reset theIMediator
     */
    void reset();
    
    /**
     * Set the cache size 
     * 
     * @param cacheSize		The size to set.
     */
    void setCacheSize(int cacheSize); 
    
    /**
     * Perform a query and populate the cache 
     *
     */
    void fill() throws Exception;
    
    /**
     * Set the property to allow or forbid (non-)role users to access the datalist result
     * If the user doesn't have permission to read the result by setting FALSE, an error will report
     * 
     * @param allowPrivilege	The privilege boolean to set.
     */
    void setAllowPrivilegedException(boolean allowPrivilege);
    
	/**
	 * Get total count
	 * 
	 * @return the total query count
	 * 
	 */	
	int getTotalCount() throws DfException;   
}
