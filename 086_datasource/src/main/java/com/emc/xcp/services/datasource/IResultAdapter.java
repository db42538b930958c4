package com.emc.xcp.services.datasource;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.framework.domain.PagedCollection;

/**
 * Adapts the results from the datasource to the standard type the client understands
 */
public interface IResultAdapter<R, M> {
    /**
     * This adaptation code must be prepared to adapt the full set of result rows (i.e. not just a single page)
     *
     * @param results Data source format, in building block definition form
     * @param type    Class this request is in relation to
     * @param mapper  Mapper that describes how the result translates
     * @param debug   Output for debug (or ignore)
     * @param <T>     POJO type
     */
    <T> PagedCollection<T> adapt(R results, Class<T> type, M mapper, Query query, DebugOutput debug);
}
