package com.emc.xcp.services.datasource;

import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;

/**
 * Responsible for taking the query and running it
 *
 * @param <R> Result format
 * @param <Q> Query format
 */
public interface IQueryExecutor<R, Q> {

    /**
     * Label for this executor; nothing here constrains its format or uniqueness.
     */
    String getName();

    /**
     * firstRow and maxRowCount bound the page requested from the datasource.
     */
    R execute(Q query, int firstRow, int maxRowCount, DebugOutput debug);

}
