/*
 * Constants for the root folder artifact; its URN joins the xcp prefix, CATEGORY_ID and a folder
 * path.
 */
package com.emc.xcp.model.factory;

public interface FolderArtifact extends DataTypeContextConstants {

	public final static String CATEGORY_ID = "com.emc.xcp.artifact.folder";
	public final static String ROOT_FOLDER_ARTIFACT_URN = "urn:xcp:"
			+ CATEGORY_ID + ":" + "Artifacts/Folders/dm_folder.folder";
	public final static String ROOT_FOLDER_ARTIFACT_NAME = "dm_folder";
}
