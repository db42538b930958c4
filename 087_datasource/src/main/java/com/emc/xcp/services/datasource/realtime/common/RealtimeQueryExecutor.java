/*
 * Fetches one page of rows from a data-list query, turning a start/limit offset pair into the page
 * number the data list expects. A private listener is attached to the query before paging, so each
 * event the data list emits during the call is logged at debug level and accumulated. That history
 * is written to the debug output whether the call succeeds or fails. On failure it is also logged
 * at error level, and the exception is rethrown as DataRetrievalFailureException.
 */
package com.emc.xcp.services.datasource.realtime.common;

import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDataListEventListener;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.services.datasource.IQueryExecutor;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.springframework.dao.DataRetrievalFailureException;

public class RealtimeQueryExecutor implements IQueryExecutor<Iterator<IDataRow>, IDataList> {

    private static final Logger LOGGER = Logger.getLogger(RealtimeQueryExecutor.class);

    @Override
    public Iterator<IDataRow> execute(IDataList query, int start, int limit, DebugOutput debug) {
        DataListEventListener eventListener = new DataListEventListener();
        query.addEventListener(eventListener);
        try {
            // Page numbers start at 1, which is also the page used whenever the offset cannot be
            // converted.
            int pageNumber = 1;
            // A limit of 0 skips the division, which would otherwise throw ArithmeticException,
            // and keeps page 1.
            if (limit != 0) {
                // With start 200 and limit 100, (200+100)%100 is 0, so page 3 is requested. With
                // start 150 the remainder is 50, and page 1 is kept rather than a rounded page.
                if ((start + limit) % limit == 0) {
                    pageNumber = (start + limit) / limit;
                }
            }
            // Page size and cache size both come from limit, so a limit of 0 reaches the data list
            // unchanged.
            query.setPageSize(limit);
            query.setCacheSize(limit);
            Iterator<IDataRow> rows = query.getPage(pageNumber);
            return rows;
        } catch (Exception e) {
            LOGGER.error("E_REALTIME", e);
            LOGGER.error(eventListener.getEventHistory().toString());
            throw new DataRetrievalFailureException("Failure while executing realtime search", e);
        } finally {
            // Runs on both the success path and the failure path, so the debug output gets the
            // event history even when execution stopped partway.
            debug.setExecution(eventListener.getEventHistory().toString());
        }
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    /**
     * A new instance is created for each execute call, so histories from separate calls never mix
     * in one builder.
     */
    private class DataListEventListener implements IDataListEventListener {

        private StringBuilder debugInformation;

        public DataListEventListener() {
            this.debugInformation = new StringBuilder();
        }

        /**
         * Each event's toString form is logged and then appended with a trailing newline, giving
         * one event per line in the history.
         */
        public void onEvent(IDataListEvent dataListEvent) {
            String event = dataListEvent.toString();
            LOGGER.debug(event);
            debugInformation.append(event).append("\n");
        }

        public StringBuilder getEventHistory() {
            return debugInformation;
        }

    }
}
