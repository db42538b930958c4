package com.emc.xcp.persistence.documentum;

import java.util.List;

/**
 * One page of entities and the count of all entities the search found.
 */
public class PagedResult<T> {

	private final List<T> items;

	/**
	 * Counts every match, not only items, so it can exceed items.size().
	 */
	private final Long total;

	public PagedResult(List<T> items, Long total) {
		this.items = items;
		this.total = total;
	}

	public List<T> getItems() {
		return items;
	}

	public Long getTotal() {
		return total;
	}
}
