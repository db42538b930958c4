/*
 * Converts a query into a DataListProcessor. It records the query text for debugging, creates an
 * empty data list through the session-bound DataListFactory, and lets a DctmDataListBuilder fill
 * that list from the query. The result is paired with the query's return-count flag.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.rest.search.commons.IQueryAdapter;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.rest.search.realtime.common.DataListBuilder;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealtimeQueryAdapter implements IQueryAdapter<DataListProcessor, AttributeMapper> {

	private static final Logger LOGGER = LoggerFactory.getLogger(RealtimeQueryAdapter.class);

	private DataListFactory dataListFactory;

	public RealtimeQueryAdapter(DataListFactory dataListFactory) {
		this.dataListFactory = dataListFactory;
	}

	@Override
	public DataListProcessor adapt(Query query, AttributeMapper attributeMapper, Locale locale, DebugOutput debug) {
		debugQuery(query, debug);
		IDataList dataList = createDataList(new Factory());
		DataListBuilder builder = new DctmDataListBuilder(query, dataList, attributeMapper, locale);
		// build works on the data list in place, so it must run before the list is wrapped and
		// handed on.
		builder.build();
		return new DataListProcessor(dataList, query.getReturnCount());
	}

	private IDataList createDataList(IFactory factory) {
		return dataListFactory.createDataList(factory);
	}

	private void debugQuery(Query query, DebugOutput debug) {
		// The query's string form goes both to the debug log and into the DebugOutput.
		LOGGER.debug(query.toString());
		debug.setQuery(query.toString());
	}
}
