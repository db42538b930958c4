/*
 * Defines the error keys used by the REST code as string constants, each value spelled exactly
 * like its own name, so a key can be compared, logged or looked up as plain text.
 */
package com.emc.xcp.rest.core.utils.constants;

/**
 * List of Error Messages in REST.
 */

public interface ErrorMessages {


    String E_ECM_OPERATION_ERROR = "E_ECM_OPERATION_ERROR";
    String E_ECM_FOLDER_E_PATH_EXISTS = "E_ECM_FOLDER_E_PATH_EXISTS";
    /**
     * The DM_ keys sit beside E_ECM_ keys with the same suffix, but they are separate strings, so
     * a check against one never matches the other.
     */
    String DM_FOLDER_E_PATH_EXISTS = "DM_FOLDER_E_PATH_EXISTS";
    String E_ECM_MOVE_OPERATION_ERROR = "E_ECM_MOVE_OPERATION_ERROR";
    String E_ECM_CHECKIN_OPERATION_ERROR = "E_ECM_CHECKIN_OPERATION_ERROR";
    String E_ECM_CHECKIN_INVALID_VERSION_LABEL = "E_ECM_CHECKIN_INVALID_VERSION_LABEL";
    String E_ECM_COPY_OPERATION_ERROR = "E_ECM_COPY_OPERATION_ERROR";
    String E_ECM_NO_WRITE_PERMISSION_ON_FOLDER ="E_ECM_NO_WRITE_PERMISSION_ON_FOLDER"; 
    String E_ECM_COPY_FAILED = "E_ECM_COPY_FAILED";
    String E_ECM_MOVE_FAILED = "E_ECM_MOVE_FAILED";
	String E_ECM_CANT_DELETE_UNDER_RETENTION = "E_ECM_CANT_DELETE_UNDER_RETENTION";
	/**
	 * Same pairing as the folder-path keys: the DM_SYSOBJECT_ value differs from the E_ECM_ value.
	 */
	String DM_SYSOBJECT_E_CANT_DELETE_UNDER_RETENTION = "DM_SYSOBJECT_E_CANT_DELETE_UNDER_RETENTION";
	
	String E_NOT_A_SHAREABLE_OBJECT = "E_NOT_A_SHAREABLE_OBJECT";
	String E_BIRT_REPORT_CONNECTION_FAILED = "E_BIRT_REPORT_CONNECTION_FAILED";
	String E_BIRT_REPORT_FILE_LOAD_FAILED = "E_BIRT_REPORT_FILE_LOAD_FAILED";
	String E_BIRT_REPORT_INIT_FAILED = "E_BIRT_REPORT_INIT_FAILED";
}
