package com.emc.xcp.installer.util;

/**
 * The repository's root types that model types of the "xcp" namespace stand for, with the model
 * name of each (the base type, the run-time's xcp_basetype, is the business object rootbo).
 */
public enum DocumentumSuperTypes {

    /**
     * The only entry whose model name differs from its repository name.
     */
    DM_SYSOBJECT("dm_sysobject", "rootbo"),
    DM_DOCUMENT("dm_document", "dm_document"),
    DM_FOLDER("dm_folder", "dm_folder"),
    DM_CABINET("dm_cabinet", "dm_cabinet"),
    DM_RELATION("dm_relation", "dm_relation");

    private final String documentumTypeName;
    private final String modelTypeName;

    DocumentumSuperTypes(String documentumTypeName, String modelTypeName) {
        this.documentumTypeName = documentumTypeName;
        this.modelTypeName = modelTypeName;
    }

    public String getDocumentumTypeName() {
        return documentumTypeName;
    }

    public String getModelTypeName() {
        return modelTypeName;
    }

    /** The root type with this model name, or null. */
    public static DocumentumSuperTypes getByModelTypeName(String modelTypeName) {
        // The first match wins; no two entries share a name.
        for (DocumentumSuperTypes type : values()) {
            // Case is ignored, so "ROOTBO" and "Dm_Document" match.
            if (type.modelTypeName.equalsIgnoreCase(modelTypeName)) {
                return type;
            }
        }
        return null;
    }

    /** The root type with this repository name, or null. */
    public static DocumentumSuperTypes getByDocumentumTypeName(String documentumTypeName) {
        for (DocumentumSuperTypes type : values()) {
            if (type.documentumTypeName.equalsIgnoreCase(documentumTypeName)) {
                return type;
            }
        }
        return null;
    }

    /**
     * True only for the five repository types listed above.
     */
    public static boolean isRootDocumentumeType(String documentumTypeName) {
        return getByDocumentumTypeName(documentumTypeName) != null;
    }
}
