package com.emc.xcp.model.factory;

/**
 * Constants of lightweight document artifact category.
 */
public interface LightweightDocumentArtifact extends DataTypeContextConstants {

    /**
     * The category identifier.
     */
    String CATEGORY_ID = "com.emc.xcp.artifact.lightweight.doc"; //$NON-NLS-1$
    /**
     * The root LW Document URN
     */
    String ROOT_LWDOCUMENT_ARTIFACT_URN = "urn:xcp:" + CATEGORY_ID + ":Artifacts/Lightweight Content/rootlightweightcontent.lwcontent"; //$NON-NLS-1$
    /**
     * The root LW Document name
     */
    String ROOT_LWDOCUMENT_ARTIFACT_NAME = "rootlightweightcontent";
}
