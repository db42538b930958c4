/*
 * Carries one page of rows as an iterator plus a total; RealtimeQueryExecutor sets the total to -1
 * when no count was requested.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IDataRow;

import java.util.Iterator;

public class DataListResults {
	
	private Iterator<IDataRow> rows;
	private int total;
	
	public Iterator<IDataRow> getRows() {
		return rows;
	}
	public int getTotal() {
		return total;
	}
	
	DataListResults(Iterator<IDataRow> rows, int total) {
		this.rows = rows;
		this.total = total;
	}		
}
