package com.emc.xcp.ui.contentxfer.utility;

import java.util.HashMap;

public class XCPAppletUtils {

	/**
	 * This is the enumeration of the messages for the notification methods of
	 * the applet. These methods are invoked once an action is complete
	 */
	public enum NotificationMessage {
		ON_FILE_DOWNLOAD_SUCCESS("onFileDownloadSuccess"), 
			ON_FILE_DOWNLOAD_FAILURE("onFileDownloadFailure"), 
			FILE_NOT_IN_CACHE("fileNotFoundInCache"), 
			FILE_OPEN_FAILED("fileOpenFailed"), 
			FILE_OPEN_SUCCESSFUL("fileOpenSuccessful"), 
			UPDATE_CACHE_LOCATION("updateCacheLocation"), 
			APPLET_LOADED("appletLoadSuccessful"), 
			ON_FILE_UPLOAD_SUCCESS("onFileUploadSuccess"), 
			ON_FILE_UPLOAD_FAILURE("onFileUploadFailure"), 
			ON_GENERAL_XCPAPPLET_FAILURE("onTransferFailure"),
			ON_FILE_CLEANUP_SUCCESS("onFileCleanupSuccess"),
			ON_FILE_CLEANUP_FAILURE("onFileCleanupFailure");

		private String methodName;

		private NotificationMessage(String mName) {
			methodName = mName;
		}
		
		public String getMethodName() {
			return methodName;
		}

	}
	
	/**
	 * Enumerates all the operations on files that are supported by the applet
	 */
	public  enum Operation {

		DOWNLOAD("download_content"), 
			EDIT("edit_content"),
			VIEW("view_content"), 
			IMPORT("import_content"), 
			CHECKIN("checkin_content"),
			REMOVE_CHECKEDOUT_FILE("remove_checkedout_file")
			;

		/*
		 * Operation Name
		 */
		private String operationName;
		
		/*
		 * Static lookup map 
		 */
		private static  HashMap<String,Operation> operationMap;
		
		
		//static block to perform in memory caching of the enumeration
		static {
			operationMap = new HashMap<String,Operation>();
			for(Operation op :values()) {
				// Keys are the operation names, so each name must stay unique or a later constant
				// replaces an earlier one.
				operationMap.put(op.operationName, op);
			}
		}
		private Operation(String opName) {
			operationName = opName;
		}
		
		public static Operation getOperation(String opName) {
			return operationMap.get(opName);
		}
		
		public boolean isRemoveCheckOutFileOperation() {
			// Compares by name, so it is true only for REMOVE_CHECKEDOUT_FILE.
			return operationName.equals("remove_checkedout_file");
		}
	}
}
