/*
 * Turns a Query into a ready IDataList: it records the query's text for debugging, creates an
 * empty data list bound to the current session manager and repository, and lets DataListBuilder
 * fill its filters, view attributes and sorts.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.IQueryAdapter;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;

import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * This class converts the query to the format expected by the IDataList API.
 */
public class RealtimeQueryAdapter implements IQueryAdapter<IDataList, AttributeMapper> {

    /**
     * Injected by the container; adapt cannot create a data list until this is set.
     */
    @Inject
    private SessionManagerProvider sessionManagerProvider;

    private static final Logger LOGGER = Logger.getLogger(RealtimeQueryAdapter.class);

    /**
     * This implementation of IQueryAdapter generates a data list instance based on the Query API.
     */
    public IDataList adapt(Query query, Class type, AttributeMapper attributeMapper, Locale locale, DebugOutput debug) {

        // debug must not be null, since the query text is stored on it unconditionally, before any
        // building that might fail.
        debugQuery(query, debug);

        // A new factory for each call; nothing is kept between queries.
        IFactory dataListFactory = new Factory();

        IDataList dataList = dataListFactory.createDataList(
                sessionManagerProvider.get(),
                sessionManagerProvider.getRepository(),
                0, 0);

        DataListBuilder builder = new DataListBuilder(query, type, dataList, attributeMapper, locale);
        builder.build();

        return dataList;
    }

    private void debugQuery(Query query, DebugOutput debug) {
        LOGGER.debug(query.toString());
        debug.setQuery(query.toString());
    }

}
