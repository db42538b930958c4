/*
 * Builds a new AttributeMapper on every call from the query's real-time mapping and the bean type;
 * the query must be a SearchQuery, otherwise the cast throws ClassCastException.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc;

import com.emc.xcp.services.datasource.IAttributeMapperFactory;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.SearchQuery;

/**
 * AttributeMapper producer.
 *
 */
public class DfcAttributeMapperFactory implements IAttributeMapperFactory<AttributeMapper, Query> {

    @Override
    public AttributeMapper createMapper(Query query, Class type) {
        SearchQuery searchQuery = (SearchQuery) query;
        return new AttributeMapper(searchQuery.getMapping(), type);
    }
}
