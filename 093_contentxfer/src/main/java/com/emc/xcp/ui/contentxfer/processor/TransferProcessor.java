package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.XCPApplet;
import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This is a abstract class for performing the upload/download operation
 * related activities. this class has common attributes/methods required for the
 * subclasses to perform the operations.
 * 
 */

public abstract class TransferProcessor {

	private static final Logger log = Logger
			.getLogger(TransferProcessor.class.getSimpleName());

	private String cacheDir;

	private String operationUrl;

	private String id;

	private String fileName;

	protected XCPApplet applet;

	public String getID() {
		return id;
	}

	public String getCacheDir() {
		return cacheDir;
	}

	public String getOperationURL() {
		return operationUrl;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * This execute method will be invoked by XCPApplet or any other
	 * processors,Each TransferProcessors defines their own way on pre and post
	 * processing of steps to be executed. transfer is a common method which is
	 * required by all the processor for establishing a connection between
	 * client machine and the server.
	 * 
	 * @param appletObj
	 *            - Reference of the XCPApplet
	 * @param pConfig
	 *            - Properties object for performing the operations
	 */
	public void execute(XCPApplet appletObj, Properties pConfig)
			throws Exception {
		// Fields are overwritten on every call, so an instance holds only the state of its latest
		// operation.
		this.applet = appletObj;
		this.cacheDir = (String) pConfig.get("cache_dir");
		this.operationUrl = (String) pConfig.get("operation_url");
		this.fileName = (String) pConfig.get("file_name");
		this.id = (String) pConfig.get("id");
		// An id is required; a missing operation_url is only logged and fails later when the URL
		// is built.
		if (this.id == null || this.id.isEmpty()) {
			throw (new Exception("Invalid input, Object ID is null"));
		}
		if (this.operationUrl == null || this.operationUrl.isEmpty()) {
			log("Operation Url is null");
		}
		log("Spawned a thread to execute content transfer");
		final StringBuilder sbLogTrans = new StringBuilder("Transaction:"
				+ this.id);
		try {
			// Without a cache_dir the folder chooser is used; if the user still has to pick, this
			// returns at once and the chooser's callback calls execute again with the same
			// pConfig.
			if (this.cacheDir == null || this.cacheDir.isEmpty()) {
				this.cacheDir = appletObj.fetchCacheLocation(this, pConfig);
				if (this.cacheDir == null || this.cacheDir.isEmpty()) {
					return;
				}
			}
			// Order is fixed: pre-processing sets up the file that transfer reads or writes, and
			// post-processing reports success only after transfer returns.
			preTransferProcess(sbLogTrans);
			transfer(sbLogTrans);
			postTransferProcess(sbLogTrans);
			sbLogTrans.append("::End");
		} catch (Exception ex) {
			ex.printStackTrace();
			HashMap hmArgs = new HashMap();
			// FILE_NOT_IN_CACHE has already been reported to the page by CheckinProcessor, so no
			// general failure is added for it.
			if (ex.getMessage() == null
					|| !ex.getMessage().contains("FILE_NOT_IN_CACHE")) {
				hmArgs.put("id", getID());
				hmArgs.put("message", ex.getMessage());
				applet.sendCallbackMessage(
						XCPAppletUtils.NotificationMessage.ON_GENERAL_XCPAPPLET_FAILURE,
						hmArgs);
			}
			sbLogTrans.append("::End:" + ex.toString());
		} finally {
			// Logged once per call, on success or failure, as a single line.
			log(sbLogTrans.toString());
		}
	}

	protected void log(String logMessage) {
		if (logMessage == null || logMessage.length() == 0)
			return;
		/* sanitize message */
		String cleanMessage = logMessage.replace('\n', '_').replace('\r', '_');
		log.info(cleanMessage);
	}

	protected abstract void postTransferProcess(StringBuilder sbLogTrans)
			throws Exception;

	protected abstract void transfer(StringBuilder sbLogTrans) throws Exception;

	protected abstract void preTransferProcess(StringBuilder sbLogTrans)
			throws Exception;
}
