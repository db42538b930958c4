package com.emc.xcp.ivf.services;

import com.emc.xcp.ivf.runtime.dto.VideoFrameInfo;
import com.emc.xcp.ivf.runtime.dto.VideoInfo;
import com.emc.xcp.ivf.runtime.dto.VideoStreamInfo;

import java.util.List;

/**
 * All lookups are keyed by object id and may throw any exception; callers handle the failure.
 */
public interface IVideoService {
	/**
	 * Get the video information.
	 *
	 * @return VideoInfo
	 * @throws Exception
	 */
	VideoInfo getVideoInfo( String objectId ) throws Exception;

	/**
	 * Get the frames of the storyboard
	 * 
	 * @return List<VideoFrameInfo>
	 * @throws Exception
	 */
	List<VideoFrameInfo> getStoryboardInfo( String objectId ) throws Exception;

	/**
	 * Get the streams information of the video.
	 * 
	 * @return List<VideoStreamInfo>
	 * @throws Exception
	 */
	List<VideoStreamInfo> getStreamInfo( String objectId ) throws Exception;

}
