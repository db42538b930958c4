package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.services.datasource.IAttributeMapperFactory;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.RealTimeQuery;

public class RealtimeAttributeMapperFactory implements IAttributeMapperFactory<AttributeMapper, Query> {

    /**
     * Create an instance of AttributeMapper based in a query and a return type.
     * This class creates an instance of AttributeMapperImpl which uses IObjectType to convert data type mapped in the configuration into
     * a IDataList format.
     */
    public AttributeMapper createMapper(Query query, Class type) {

        RealTimeQuery realtimeQuery = (RealTimeQuery) query;

        // A new data list factory is created for each mapper.
        IFactory dataListFactory = new Factory();

        return new AttributeMapperImpl(realtimeQuery.getMapping(), realtimeQuery, type, dataListFactory);
    }
}
