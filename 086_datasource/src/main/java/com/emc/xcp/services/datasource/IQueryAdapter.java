package com.emc.xcp.services.datasource;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;

import java.util.Locale;

/**
 * Adapts (i.e. converts) from the main service query to the real (result set) query
 */
public interface IQueryAdapter<Q, M> {

    /**
     * Adapt the query and ready for execution
     *
     * @param stdQuery The base (generic) query that has come in from the client
     * @param type     Class the query applies to
     * @param mapper   The mapping that translates between the query and the result behaviour
     * @param debug    Output for debug purposes (can be ignored if not required)
     * @return Adapted query
     */
    Q adapt(Query stdQuery, Class type, M mapper, Locale locale, DebugOutput debug);
}
