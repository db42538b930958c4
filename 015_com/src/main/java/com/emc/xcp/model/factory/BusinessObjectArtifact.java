/*
 * Constants for the root business object artifact; its URN joins the xcp prefix, CATEGORY_ID and a
 * path.
 */
package com.emc.xcp.model.factory;

public interface BusinessObjectArtifact extends DataTypeContextConstants {

	public final static String CATEGORY_ID = "com.emc.xcp.artifact.bo";
	public final static String ROOT_BO_ARTIFACT_URN = "urn:xcp:"
			+ CATEGORY_ID + ":" + "Artifacts/Business Objects/rootbo" + ".businessobj";
	public final static String ROOT_BO_ARTIFACT_NAME = "RootBO";
}
