/*
 * Prepares an edit. The target path is registered as a checkout file for the object's ID and file
 * name, and it must resolve inside the cache directory. OutboundProcessor.transfer downloads it
 * only when it does not exist yet. Afterwards the file is opened through DesktopAction.EDIT, and
 * the page is told FILE_OPEN_SUCCESSFUL or FILE_OPEN_FAILED.
 */
package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.registry.FileRegisterManager;
import com.emc.xcp.ui.contentxfer.utility.DesktopAction;
import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * This class extends the OutboundProcessor for performing the
 * operation Edit(Open) Operation accepts file name,operation url as input
 * This operations is similar to DownloadProcessor except for triggering open
 * operation.
 */
public class EditProcessor extends OutboundProcessor {
	File fileToSave;
	boolean downloadRequired;

	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.TransferProcessor#preTransferProcess(java.lang.StringBuilder)
	 */
	protected void preTransferProcess(StringBuilder sbLogTrans) {
		// Registers under checkout, unlike DownloadProcessor's view registration; CheckinProcessor
		// reads files back through getFilesRegisteredInCheckout.
		String filePathToSave = FileRegisterManager.INSTANCE
				.registerFileForCheckout(getCacheDir(), getID(), getFileName());
		fileToSave = new File(filePathToSave);
		if (!isInsideDir(getCacheDir(), fileToSave)) {
			// Unchecked because this override declares no checked exceptions;
			// TransferProcessor.execute still catches it and reports a general failure carrying
			// this message.
			throw (new IllegalArgumentException(
					"Invalid input, file name is outside cache dir"));
		}
		if (!fileToSave.exists()) {
			downloadRequired = true;
		}
		sbLogTrans.append("::EditProcessor:preTransferProcess:downloadreqd:"
				+ downloadRequired + ":fileToSave:" + fileToSave);
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.TransferProcessor#postTransferProcess(java.lang.StringBuilder)
	 */
	protected void postTransferProcess(StringBuilder sbLogTrans)
			throws Exception {
		// An open failure is reported as FILE_OPEN_FAILED with the local path and then swallowed,
		// so execute does not also send a general failure.
		try {
			DesktopAction.EDIT.execute(getFileToSave(), false);
			HashMap hmArgs = new HashMap();
			hmArgs.put("id", getID());
			applet.sendCallbackMessage(
					XCPAppletUtils.NotificationMessage.FILE_OPEN_SUCCESSFUL,
					hmArgs);
			sbLogTrans.append("::EditProcessor:postTransferProcess:Open successful");
		} catch (Exception ex) {
			HashMap hmArgs = new HashMap();
			hmArgs.put("id", getID());
			hmArgs.put("path", getFileToSave().getPath());
			applet.sendCallbackMessage(
					XCPAppletUtils.NotificationMessage.FILE_OPEN_FAILED,
					hmArgs);
			sbLogTrans.append("::EditProcessor:postTransferProcess:Open failed:"
					+ ex);
			ex.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.OutboundProcessor#getFileToSave()
	 */
	protected File getFileToSave() {
		return fileToSave;
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.OutboundProcessor#isTransferRequired()
	 */
	protected boolean isTransferRequired() {
		return downloadRequired;
	}

	/**
	 * Same canonical-path containment test as in DownloadProcessor, except that an IOException
	 * from resolving either path is rethrown as IllegalArgumentException, keeping callers free of
	 * checked exceptions.
	 */
	private static boolean isInsideDir(String dir, File file) {
		try {
			String base = new File(dir).getCanonicalPath();
			String path = file.getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base
					+ File.separator;
			return path.equals(base) || path.startsWith(prefix);
		} catch (IOException ex) {
			throw new IllegalArgumentException(ex.getMessage());
		}
	}
}
