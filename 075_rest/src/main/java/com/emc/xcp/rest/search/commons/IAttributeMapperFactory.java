package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.search.domain.Query;

/**
 * Produces one mapper per query, which the query and result adapters then share.
 */
public interface IAttributeMapperFactory<M> {

    /**
     * Creates the proper attribute mapper for the passed XCP query. For
     * instance the mapper for FTS or RTS.
     * 
     * @param query
     * @return instance of the attribute mapper.
     */
    M createMapper(Query query);
}
