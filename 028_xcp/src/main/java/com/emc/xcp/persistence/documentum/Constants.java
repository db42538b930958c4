/*
 * Gathers string constants in one holder: simple names used by the annotation model, and attribute
 * and type names used in repository queries.
 */
package com.emc.xcp.persistence.documentum;

public class Constants {
	
	//Constants defined in annotation model.
	public static final String PERSISTENCE_ID = "PersistenceId";	
	/**
	 * DocumentumQuery reads this column from every result row to load the full object, so mapped
	 * queries must select it.
	 */
	public static final String R_OBJECT_ID = "r_object_id";
	public static final String VERSION_ANNOTATION = "Version";
	public static final String I_VSTAMP = "i_vstamp";
	public static final String FOLDER_PATH_ANNOTATION = "FolderPath";
	public static final String GENERATED_VALUE_ANNOTATION = "GeneratedValue";
	
	//Named constants in Documentum world.
	public static final String METADATA_RELATION_PARENT_ID = "parent_id";
	public static final String METADATA_RELATION_CHILD_ID = "child_id";
	public static final String METADATA_RELATION_SUPER_TYPE = "dm_relation";
	public static final String R_OBJECT_TYPE = "r_object_type";
	public static final String OBJECT_NAME = "object_name";

	public static final String DMI_QUEUE_ITEM = "dmi_queue_item";
	public static final String DM_DOCUMENT = "dm_document";
	public static final String DM_FOLDER = "dm_folder";
	/**
	 * Names the same type as the default superType of PersistentObject.
	 */
	public static final String BUSINESS_OBJECT = "dm_sysobject";
	public static final String UNKNOWN = "Unknown";
	public static final String DM_WORKFLOW = "dm_workflow";
	
	//Prevent instantiation of this class.
	private Constants(){}
}
