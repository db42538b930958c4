/*
 * Constants for the root document artifact; its URN joins the xcp prefix, CATEGORY_ID and a
 * content path.
 */
package com.emc.xcp.model.factory;

public interface DocumentArtifact extends DataTypeContextConstants {

	public final static String CATEGORY_ID = "com.emc.xcp.artifact.doc";
	public final static String ROOT_DOCUMENT_ARTIFACT_URN = "urn:xcp:"
			+ CATEGORY_ID + ":" + "Artifacts/Content/dm_document.content";
	public final static String ROOT_DOCUMENT_ARTIFACT_NAME = "dm_document";
}
