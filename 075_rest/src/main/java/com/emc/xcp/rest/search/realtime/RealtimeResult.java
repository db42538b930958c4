/*
 * Holds a row iterator and a total; the package-private constructor means only classes in this
 * package create instances.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IDataRow;

import java.util.Iterator;

public class RealtimeResult {
	
	private Iterator<IDataRow> rows;
	private int total;
	
	public Iterator<IDataRow> getRows() {
		return rows;
	}
	public int getTotal() {
		return total;
	}
	
	RealtimeResult(Iterator<IDataRow> rows, int total) {
		this.rows = rows;
		this.total = total;
	}		
}
