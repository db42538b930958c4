package com.emc.xcp.model.factory;

/**
 * Constants of cabinet artifact category.
 */
public interface CabinetArtifact extends DataTypeContextConstants{

    /**
     * The category identifier.
     */
    String CATEGORY_ID = "com.emc.xcp.artifact.cabinet"; //$NON-NLS-1$
    /**
     * The root cabinet URN.
     */
    String ROOT_CABINET_ARTIFACT_URN = "urn:xcp:" + CATEGORY_ID + ":Artifacts/Cabinets/dm_cabinet.cabinet"; //$NON-NLS-1$
    /**
     * The root cabinet name.
     */
    String ROOT_CABINET_ARTIFACT_NAME = "dm_cabinet";
}
