package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.search.domain.debugger.DebugOutput;

/**
 * 
 * An interface for query executor.
 * 
 * @param <Q> Query language type.
 * @param <R> Result type.
 */
public interface IQueryExecutor<R, Q> {

    /**
     * Execute query.
     */
    R execute(Q q, int maxResults, int debugLevel, DebugOutput debugOutputs);
    
    /**
     * Get the name of this executor.
     */
    String getName();
}
