package com.emc.xcp.ivf.runtime.dto;

/**
 * 
 * Data object to hold a stream information.
 *
 */
public class VideoStreamInfo extends RenditionInfo implements Cloneable{
	/**
	 * Adds access details for a stream on top of the rendition fields inherited from
	 * RenditionInfo.
	 */
	private String url;
	private String type;
	private boolean isStreamable;

	/**
	 * Get the stream URL.
	 * 
	 * @return url access URL
	 */
	public String getUrl() {
		return url;
	}
	
	@Override
	public VideoStreamInfo clone() {
		try{
			// This is a shallow copy: the clone shares the same metadata map as the original.
			return (VideoStreamInfo)super.clone();
		}catch(CloneNotSupportedException c){
			//Ignore
		}
		// Reached only if the clone throws CloneNotSupportedException, which cannot happen because
		// this class implements Cloneable.
		return null;
	}

	/**
	 * Set the url.
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Get the type.
	 * 
	 * @return
	 */
	public String getType() {
		return type;
	}

	/**
	 * Set the type.
	 * 
	 * @param contentType
	 */
	public void setType(String contentType) {
		this.type = contentType;
	}

	@Override
	public String toString() {
		return "VideoStreamInfo [url=" + url + ", type=" + type
				+ ", isStreamable=" + isStreamable + ", toString()="
				+ super.toString() + "]";
	}

	/**
	 * Set the isStreaming.
	 * 
	 * @param isStreaming
	 */
	public void setStreamable(boolean isStreaming) {
		this.isStreamable = isStreaming;
	}

	/**
	 * Get the isStreamable.
	 * 
	 * @return
	 */
	public boolean isStreamable() {
		return isStreamable;
	}
}
