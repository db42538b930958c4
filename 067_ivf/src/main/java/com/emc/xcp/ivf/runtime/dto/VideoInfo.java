/*
 * Groups the video viewer's data for one object as get and set pairs. Each setter stores the list
 * or map it is given without copying it, so a caller's later changes to that list or map show
 * through the getters.
 */
package com.emc.xcp.ivf.runtime.dto;

import java.util.List;
import java.util.Map;

/**
 * Data object sent to the video viewer: the object, its storyboard frames, its playable streams
 * and its document level metadata.
 */
public class VideoInfo {

	private String objectId;
	private String objectName;
	/**
	 * The storyboard frames and streams stay null, not empty, until their setters run.
	 */
	private List<VideoFrameInfo> storyboard;
	private List<VideoStreamInfo> streamInfo;
	/**
	 * Metadata values are keyed by name.
	 */
	private Map<String, String> metadata;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public List<VideoFrameInfo> getStoryboard() {
		return storyboard;
	}

	public void setStoryboard(List<VideoFrameInfo> storyboard) {
		this.storyboard = storyboard;
	}

	public List<VideoStreamInfo> getStreamInfo() {
		return streamInfo;
	}

	public void setStreamInfo(List<VideoStreamInfo> streamInfo) {
		this.streamInfo = streamInfo;
	}

	public Map<String, String> getMetadata() {
		return metadata;
	}

	public void setMetadata(Map<String, String> metadata) {
		this.metadata = metadata;
	}
}
