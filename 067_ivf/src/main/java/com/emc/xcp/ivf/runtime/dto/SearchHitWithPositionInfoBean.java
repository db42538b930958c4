package com.emc.xcp.ivf.runtime.dto;

/**
 * One search hit with the box of the matched word and the size of its page, all as the search
 * rendition gives them.
 */
public class SearchHitWithPositionInfoBean extends SearchHitBean {

	/**
	 * All sizes and positions stay text as the search rendition gives them; parse them before
	 * doing arithmetic.
	 */
	private String height;
	private String width;
	private String xPos;
	private String yPos;
	private String text;
	private String pageHeight;
	private String pageWidth;

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Named getxPos so bean introspection yields property xPos; getXPos would yield XPos instead.
	 */
	public String getxPos() {
		return xPos;
	}

	public void setxPos(String xPos) {
		this.xPos = xPos;
	}

	public String getyPos() {
		return yPos;
	}

	public void setyPos(String yPos) {
		this.yPos = yPos;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPageHeight() {
		return pageHeight;
	}

	public void setPageHeight(String pageHeight) {
		this.pageHeight = pageHeight;
	}

	public String getPageWidth() {
		return pageWidth;
	}

	public void setPageWidth(String pageWidth) {
		this.pageWidth = pageWidth;
	}
}
