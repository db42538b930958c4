/*
 * Pairs one column name with a sort order. Both start as null until they are set through the
 * constructor or the setters, and toString prints them on separate indented lines.
 */
package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.ISortToken;
import com.emc.xcp.services.datasource.common.domain.SortOrder;

/**
 * this is a simple sort token representing a single column and an order
 */
public class SortToken implements ISortToken {
	private String column = null;
	private SortOrder order = null;
	
	public SortToken() {
		this.column = null;
		this.order = null;
	}
	
	public SortToken(String column, SortOrder order) {
		this.column = column;
		this.order = order;
	}
	
	public String getColumn() {
		return this.column;
	}

	public SortOrder getOrder() {
		return this.order;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public void setSortOrder(SortOrder order) {
		this.order = order;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n\t\tColumn: " + this.column);
		// The enum's default toString prints the constant name, for example "DSC" rather than
		// "Descending"; an unset order prints "null".
		sb.append("\n\t\tOrder: " + this.order);
		return sb.toString();
	}
}
