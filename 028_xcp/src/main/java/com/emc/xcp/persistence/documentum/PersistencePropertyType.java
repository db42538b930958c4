package com.emc.xcp.persistence.documentum;

/**
 * The kinds of entity fields that an entity class may mark only once (GENERATED: once per field
 * name); EntityClassConfigMgr checks them while it reads the annotations.
 */
public enum PersistencePropertyType {
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	GENERATED, ID_FIELD, VERSION, FOLDER_PATH, FOLDER_ID, CONTENT_ID
}
