/*
 * Read-only pair of a page number and its URL, set only through the constructor.
 */
package com.emc.xcp.ivf.runtime.dto;

public class ThumbnailPageBean {
	private long pgno;
	private String url;
	
	public ThumbnailPageBean(long pageNumber, String pageUrl) {
		pgno = pageNumber;
		url = pageUrl;
	}
	
	public long getPgno() {
		return pgno;
	}
	
	public String getUrl() {
		return url;
	}
	
}
