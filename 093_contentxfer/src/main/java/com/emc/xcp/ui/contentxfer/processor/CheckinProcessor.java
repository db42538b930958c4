package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.registry.FileRegisterManager;
import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class extends the InboundProcessor for performing the operation
 * CheckIn,
 * it uploads the file registered in checkout to the operation url.
 */
public class CheckinProcessor extends InboundProcessor {
	private File fileToUpload;

	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.TransferProcessor#preTransferProcess(java.lang.StringBuilder)
	 */
	@Override
	protected void preTransferProcess(StringBuilder sbLogTrans)
			throws Exception {

		String filePath = "";
		/*
		 * check if the intended file is in cache directory,in case of invalid
		 * cache(file not found) notify javascript.
		 */

		final ArrayList<String> filePaths = FileRegisterManager.INSTANCE
				.getFilesRegisteredInCheckout(getCacheDir(), getID());
		// Only the first registered checkout file is uploaded; any others are ignored.
		if (filePaths.size() > 0) {
			filePath = filePaths.get(0);
			sbLogTrans.append("::CheckinProcessor:preTransferProcess:File to Upload:"
					+ filePath);
			fileToUpload = new File(filePath);
		} else {
			sbLogTrans
					.append("::CheckinProcessor:preTransferProcess:FILE_NOT_IN_CACHE:"
							+ filePath);
			HashMap hmArgs = new HashMap();
			hmArgs.put("id", getID());
			hmArgs.put("path", getCacheDir());
			applet.sendCallbackMessage(
					XCPAppletUtils.NotificationMessage.FILE_NOT_IN_CACHE,
					hmArgs);
			// execute matches this exact message to skip a second, general failure callback, since
			// FILE_NOT_IN_CACHE has already been sent; keep the two strings in step.
			throw (new Exception("FILE_NOT_IN_CACHE"));
		}

	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.TransferProcessor#postTransferProcess(java.lang.StringBuilder)
	 */
	@Override
	protected void postTransferProcess(StringBuilder sbLogTrans)
			throws Exception {
		sbLogTrans
				.append("::CheckinProcessor:postTransferProcess:ON_FILE_UPLOAD_SUCCESS");
		HashMap hmArgs = new HashMap();
		hmArgs.put("id", getID());
		// responseJson carries the body the server returned for the upload.
		hmArgs.put("responseJson", getResponseData());
		applet.sendCallbackMessage(
				XCPAppletUtils.NotificationMessage.ON_FILE_UPLOAD_SUCCESS,
				hmArgs);
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.InboundProcessor#fetchFileToUpload()
	 */
	protected File fetchFileToUpload() {
		return fileToUpload;
	}

}
