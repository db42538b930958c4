/*
 * Prepares a view download for the shared transfer flow. The path is registered for the object's
 * ID and file name, and it is rejected if it resolves outside the cache directory. A download is
 * marked only when no file exists there yet. OutboundProcessor.transfer then fetches content only
 * if isTransferRequired is true. postTransferProcess reports ON_FILE_DOWNLOAD_SUCCESS with the ID
 * even when a cached copy made the download unnecessary.
 */
package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.registry.FileRegisterManager;
import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * This class extends the OutboundProcessor for
 * performing the operation FileView Download accepts file
 * name,operation url as input
 */
public class DownloadProcessor extends OutboundProcessor {
	/** 
	 * File object to download
	 */
	File fileToSave;
	/** 
	 * Flag indicating for download requirement
	 */
	boolean downloadRequired;
	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.TransferProcessor#preTransferProcess(java.lang.StringBuilder)
	 */
	@Override
	protected void preTransferProcess(StringBuilder sbLogTrans)
			throws Exception {
		String filePathToSave = FileRegisterManager.INSTANCE
				.registerFileForView(getCacheDir(), getID(), getFileName());
		fileToSave = new File(filePathToSave);
		// Checked before the file is probed or written: with cache /tmp/cache, a file name ../x
		// resolves to /tmp/x and fails.
		if (!isInsideDir(getCacheDir(), fileToSave)) {
			throw (new Exception("Invalid input, file name is outside cache dir"));
		}
		// An existing file is reused as is; downloadRequired stays false and transfer makes no
		// network call.
		if (!fileToSave.exists()) {
			downloadRequired = true;
		}
		sbLogTrans.append("::DownloadProcessor:preTransferProcess:"
				+ filePathToSave + ":downloadRequired:" + downloadRequired);
	}
	/* (non-Javadoc)
	 * @see com.emc.xcp.ui.contentxfer.processor.TransferProcessor#postTransferProcess(java.lang.StringBuilder)
	 */
	@Override
	protected void postTransferProcess(StringBuilder sbLogTrans)
			throws Exception {
		sbLogTrans
				.append("::DownloadProcessor:postTransferProcess:ON_FILE_DOWNLOAD_SUCCESS");
		HashMap hmArgs = new HashMap();
		hmArgs.put("id", getID());
		applet.sendCallbackMessage(
				XCPAppletUtils.NotificationMessage.ON_FILE_DOWNLOAD_SUCCESS,
				hmArgs);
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
	 * Compares canonical paths, so .. segments are resolved first. Adding the separator keeps
	 * siblings out: with base /tmp/cache, /tmp/cachex/f fails the prefix /tmp/cache/, while
	 * /tmp/cache/f passes.
	 */
	private static boolean isInsideDir(String dir, File file) throws IOException {
		String base = new File(dir).getCanonicalPath();
		String path = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base
				+ File.separator;
		return path.equals(base) || path.startsWith(prefix);
	}
}
