/*
 * Runs a built data list for one page of results. execute attaches a listener that logs and
 * records every data-list event, sizes the page and cache to the limit, and fetches the page
 * holding start. It reads the total count only when requested. The event history goes into the
 * debug output on success and on failure, and any failure is logged and rethrown as
 * DataRetrievalFailureException.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDataListEventListener;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.rest.search.commons.IQueryExecutor;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataRetrievalFailureException;

public class RealtimeQueryExecutor implements IQueryExecutor<DataListResults, DataListProcessor> {

	private static final Logger LOGGER = LoggerFactory.getLogger(RealtimeQueryExecutor.class);

	@Override
	public DataListResults execute(DataListProcessor queryPredecessor, int start, int limit, DebugOutput debug) {
		DataListEventListener eventListener = new DataListEventListener();
		IDataList query = queryPredecessor.getDataList();
		query.addEventListener(eventListener);

		try {
			int pageNumber = 1;
			// Page numbers start at 1 and are derived only when start is a multiple of limit:
			// start 20 with limit 10 gives 30 / 10 = page 3. Start 15 falls back to page 1, as
			// does a limit of 0, which also avoids a division by zero.
			if (limit != 0 && (start + limit) % limit == 0) {
				pageNumber = (start + limit) / limit;
			}

			query.setPageSize(limit);
			query.setCacheSize(limit);

			Iterator<IDataRow> rows = query.getPage(pageNumber);
			// -1 marks a total that was not requested.
			int total = -1;

			if (queryPredecessor.isReturnCount()) {
				total = query.getTotalCount();
			}
			return new DataListResults(rows, total);
		} catch (Exception e) {
			LOGGER.error("E_REALTIME", e);
			LOGGER.error(eventListener.getEventHistory().toString());
			throw new DataRetrievalFailureException("Failure while executing realtime search", e);
		} finally {
			debug.setExecution(eventListener.getEventHistory().toString());
		}

	}

	@Override
	public String getName() {
		return this.getClass().getSimpleName();
	}

	private class DataListEventListener implements IDataListEventListener {
		private StringBuilder debugInformation;

		public DataListEventListener() {
			this.debugInformation = new StringBuilder();
		}

		@Override
		public void onEvent(IDataListEvent iDataListEvent) {
			String event = iDataListEvent.toString();
			LOGGER.debug(event);
			debugInformation.append(event).append("\n");
		}

		public StringBuilder getEventHistory() {
			return debugInformation;
		}
	}
}
