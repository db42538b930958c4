package com.emc.xcp.services.datasource;

import com.emc.xcp.services.datasource.domain.Query;

/**
 * @param <M> The datasource mapper which defines how the intersection of result set and query will be manipulated
 * @param <Q> query type
 */
public interface IAttributeMapperFactory<M, Q extends Query> {
    /**
     * Create a mapper for a particular pojo type
     *
     * @param query  query object
     * @param classInfo Class which represents obj the query applies to
     * @return An instance of M
     */
    M createMapper(Q query, Class classInfo);
}
