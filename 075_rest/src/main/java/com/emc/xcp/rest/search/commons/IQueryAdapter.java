package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;

import java.util.Locale;

/**
 * 
 * An interface for query adapter.
 * 
 * @param <Q> Search query language type.
 * @param <M> Metadata type.
 */
public interface IQueryAdapter<Q, M> {
    /**
     * Adapt query.
     */
    public Q adapt(Query query, M metadata, Locale locale, DebugOutput debugOutputs);
}
