package com.emc.xcp.model.factory;

/**
 * Constants of lightweight business object artifact category.
 */
public interface LightweightBusinessObjectArtifact extends DataTypeContextConstants {

    /**
     * The category identifier.
     */
    String CATEGORY_ID = "com.emc.xcp.artifact.lightweight.bo"; //$NON-NLS-1$
    /**
     * The root LWBO URN
     */
    String ROOT_LWBO_ARTIFACT_URN = "urn:xcp:" + CATEGORY_ID + ":Artifacts/Lightweight Business Objects/rootlightweightbo.lwbusinessobj"; //$NON-NLS-1$
    /**
     * The root LWBO name
     */
    String ROOT_LWBO_ARTIFACT_NAME = "rootlightweightbo";
}
