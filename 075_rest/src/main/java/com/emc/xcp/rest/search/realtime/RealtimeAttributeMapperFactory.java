/*
 * Creates the attribute mapper for a real-time query from the query's mapping, the query itself
 * and a fresh data-list Factory. A query of any other class fails the cast with a
 * ClassCastException.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.rest.search.commons.IAttributeMapperFactory;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.RealTimeQuery;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.rest.search.realtime.common.AttributeMapperImpl;

public class RealtimeAttributeMapperFactory implements IAttributeMapperFactory<AttributeMapper> {
	@Override
	public AttributeMapper createMapper(Query query) {
		RealTimeQuery realtimeQuery = (RealTimeQuery) query;
		IFactory dataListFactory = new Factory();
		return new AttributeMapperImpl(realtimeQuery.getMapping(), realtimeQuery,dataListFactory);
	}
}
