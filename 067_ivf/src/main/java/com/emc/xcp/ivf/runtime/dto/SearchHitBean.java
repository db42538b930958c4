package com.emc.xcp.ivf.runtime.dto;

/**
 * One search hit without position information: the page it is on and the number of hits on that
 * page.
 */
public class SearchHitBean {

	/**
	 * The page number is kept as text; hitCount is 0 until set.
	 */
	private String pageNumber;
	private int hitCount;

	public String getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getHitCount() {
		return hitCount;
	}

	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}
}
