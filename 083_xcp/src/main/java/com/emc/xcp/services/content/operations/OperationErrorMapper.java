/*
 * Translates operation error codes, given either as numbers or as symbolic DM_ names, into message
 * ids using one static table that is filled once when the class loads. Numeric codes are stored
 * under their decimal string form, so both kinds of code share a single String-keyed map. Any code
 * not in the table yields null.
 */
package com.emc.xcp.services.content.operations;

import java.util.HashMap;
import java.util.Map;

public class OperationErrorMapper {
	
	/**
	 * Keys are decimal strings for numeric codes or the symbolic names themselves. The map is
	 * shared by all callers and is written only in the static block.
	 */
	static Map<String,String> dfOperationErrorMap = new HashMap<String,String>();
	
	static 
    {
		dfOperationErrorMap.put(Integer.toString(1033), "E_ECM_NO_DELETE_ACCESS");
		dfOperationErrorMap.put(Integer.toString(1034), "E_ECM_LOCKED_ITEM");
		dfOperationErrorMap.put(Integer.toString(1019), "E_ECM_NO_DELETE_ON_A_VERSION");
		dfOperationErrorMap.put("DM_SYSOBJECT_E_NO_DELETE_ACCESS", "E_ECM_NO_DELETE_ON_A_VERSION");

		dfOperationErrorMap.put(Integer.toString(1010), "E_ECM_COULD_NOT_CREATE_OBJECT_IMPORT");
		dfOperationErrorMap.put(Integer.toString(1005), "E_ECM_COULD_NOT_GET_CONTENT_FILE");
		dfOperationErrorMap.put(Integer.toString(1006), "E_ECM_COULD_NOT_ADD_AS_LOCAL_COPY");
		dfOperationErrorMap.put(Integer.toString(1007), "E_ECM_COULD_NOT_PATCH_REFERENCES");
		dfOperationErrorMap.put(Integer.toString(1006), "E_ECM_COULD_NOT_ADD_AS_LOCAL_COPY");
		dfOperationErrorMap.put(Integer.toString(1012), "E_ECM_COULD_NOT_SAVE_NEW_IMPORT_OBJECT");
		dfOperationErrorMap.put(Integer.toString(1011), "E_ECM_ERROR_DURING_SETFILE");
		
		dfOperationErrorMap.put("DM_SYSOBJECT_E_NO_READ_ACCESS", "E_OPERATION_NO_ACCESS");
		
		dfOperationErrorMap.put(Integer.toString(1037), "E_ECM_NO_WRITE_PERMISSION_ON_DESTINATION_FOLDER");

		dfOperationErrorMap.put("DM_SYSOBJECT_E_LINK_PERMIT2", "E_ECM_DM_SYSOBJECT_E_LINK_PERMIT2");

		dfOperationErrorMap.put("DM_SYSOBJECT_E_ALREADY_LINKED", "E_ECM_INVALID_LOCATION_TO_MOVE_ITEM");
		
		
    }
	
	
	
	/**
	 * Both branches reduce the code to a string key. For example, Integer 1034 becomes "1034" and
	 * maps to E_ECM_LOCKED_ITEM. messageCode must be non-null because toString is called on it.
	 */
	public static String getMessageId(Object messageCode) {
		if (messageCode instanceof Integer) {
			return getMappedId(Integer.toString((Integer)messageCode));
		}
		return getMappedId(messageCode.toString());
	}
	
	private static String getMappedId(String messageCode) {
		String errorMessageId = dfOperationErrorMap.get(messageCode);
		if (errorMessageId != null) {
			return errorMessageId;
		}
		return null;
	}
}
