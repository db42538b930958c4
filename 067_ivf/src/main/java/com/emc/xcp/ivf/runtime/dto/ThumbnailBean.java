package com.emc.xcp.ivf.runtime.dto;

import java.util.List;

/**
 * A range of thumbnail pages and the total page count of the document.
 */
public class ThumbnailBean {

	private List<ThumbnailPageBean> pages;
	/**
	 * Counts all pages of the document, not just the pages in this range.
	 */
	private int total;

	public List<ThumbnailPageBean> getPages() {
		return pages;
	}

	public void setPages(List<ThumbnailPageBean> pages) {
		this.pages = pages;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
