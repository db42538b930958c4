/*
 * Fetches one page of rows from a data list. It attaches an event listener, sets the page and
 * cache size to the limit, turns the start offset into a page number and reads that page. Events
 * the list raises during the call are logged and collected, and the finally block writes that
 * history to the debug output on success and on failure. On failure the history is also logged and
 * the error is rethrown as a data retrieval failure.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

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

        // The listener is attached before paging so that events raised by setPageSize,
        // setCacheSize and getPage all land in its history.
        DataListEventListener eventListener = new DataListEventListener();
        query.addEventListener(eventListener);

        try {
            int pageNumber = 1;
            // The offset becomes a page only when it is a whole multiple of the limit. With start
            // 20 and limit 10, 30 % 10 is 0, so page 3. Start 25 gives 35 % 10 = 5, so page 1. A
            // limit of 0 skips the division and keeps page 1.
            if (limit != 0  && ((start+limit) % limit) == 0 ) {
                pageNumber = (start+limit)/limit ;
            }
            query.setPageSize(limit);
            query.setCacheSize(limit);

            Iterator<IDataRow> rows = query.getPage(pageNumber);
            return rows;
        } catch (Exception e) {
            LOGGER.error("E_REALTIME", e);
            LOGGER.error(eventListener.getEventHistory().toString());
            throw new DataRetrievalFailureException("Failure while executing realtime search", e);
        }
        finally {
            debug.setExecution(eventListener.getEventHistory().toString());
        }


    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    private class DataListEventListener implements IDataListEventListener {

        private StringBuilder debugInformation = new StringBuilder();

        public DataListEventListener() {
        }

        @Override
        public void onEvent(IDataListEvent iDataListEvent) {
            String event = iDataListEvent.toString();
            LOGGER.debug(event);
            debugInformation.append(event).append("\n");
        }

        public StringBuilder getEventHistory () {
            return debugInformation;
        }
    }
}
