package com.emc.xcp.ivf.runtime.dto;

/**
 * 
 * <p>
 * <b>Data transfer object to hold the thumbnail information.</b>
 * </p>
 *
 */
public class VideoFrameInfo {

	/**
	 * Holds a frame URL and its time code as plain strings; neither is checked or parsed.
	 */
	private String frameUrl;
	private String timeCode;

	/**
	 * Constructor.
	 */
	public VideoFrameInfo() {
	}

	/**
	 * Get the thumbnail URL.
	 * 
	 * @return thumbnailUrl thumbnail URL
	 */
	public String getFrameUrl() {
		return frameUrl;
	}

	/**
	 * Set the thumbnail URL.
	 * 
	 * @param thumbnailUrl
	 */
	public void setFrameUrl(String thumbnailUrl) {
		this.frameUrl = thumbnailUrl;
	}

	/**
	 * Get the thumbnail description.
	 * 
	 * @return
	 */
	public String getTimeCode() {
		return timeCode;
	}

	/**
	 * Set the thumbnail description.
	 * 
	 * @param description
	 */
	public void setTimeCode(String description) {
		// The value is stored as the time code, whatever the parameter name says.
		this.timeCode = description;
	}

}
