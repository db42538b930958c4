/*
 * Pairs the data list built for a query with the flag that tells RealtimeQueryExecutor whether to
 * fetch a total count.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IDataList;

public class DataListProcessor {

	private IDataList dataList;
	private boolean returnCount;

	boolean isReturnCount() {
		return returnCount;
	}

	public IDataList getDataList() {
		return dataList;
	}

	public DataListProcessor(IDataList dl, boolean returnTotal) {
		dataList = dl;
		returnCount = returnTotal;
	}

}
