package com.emc.xcp.artifactmanager;

/**
 * The content associated with an artifact.  In some cases a particular
 * type of artifact may have related content.  For example, the Video
 * Browser task flow may have applet that is associated with the task
 * flow.
 * 
 *
 */
public interface IArtifactContent {
	
	/** 
	 * 
	 * @return - the full path name to the content relative to the container
	 */
	public String getContentPath();

}
