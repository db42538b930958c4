package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.model.SearchResult;

/**
 * 
 * An interface for result adapter.
 * 
 * @param <R> Raw search return type.
 * @param <M> Metadata return type.
 */
public interface IResultAdapter<R, M> {
    /**
     * Adapt original query and query return result into {@link SearchResult}.
     */
    public SearchResult adapt(R r, M metadata, Query query, DebugOutput debugOutput);
}
