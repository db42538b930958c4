/*
 * Creates an AttributeMapper from a query's mapping. Any Query that is not a SearchQuery fails the
 * cast with ClassCastException.
 */
package com.emc.xcp.rest.search.fulltext;

import com.emc.xcp.rest.search.commons.IAttributeMapperFactory;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.SearchQuery;

public class DfcAttributeMapperFactory implements IAttributeMapperFactory<AttributeMapper> {

    @Override
    public AttributeMapper createMapper(final Query query) {
        SearchQuery searchQuery = (SearchQuery) query;

        return new AttributeMapper(searchQuery.getMapping());
    }

}
