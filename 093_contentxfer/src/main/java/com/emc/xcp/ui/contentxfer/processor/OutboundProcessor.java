package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * This class extends the TransferProcessor for performing the
 * operation Download, FileView and Edit Operations
 * accepts file name,operation url as the input.
 */
public abstract class OutboundProcessor extends TransferProcessor {

	/**
	 * This method initiates a connection to operationURL and downloads the
	 * file(octet-stream) locally.
	 * 
	 * @param sbLogTrans
	 *            - StringBuilder with details to be logged.
	 */
	@Override
	protected void transfer(StringBuilder sbLogTrans) throws Exception {
		// When the file is already cached nothing is fetched and no callback is sent here.
		if (isTransferRequired()) {
			FileOutputStream fos = null;
			InputStream in = null;
			try {
				sbLogTrans.append("::OutboundProcessor:transfer:transfer start");
				URL fileUrl = new URL(getOperationURL());
				HttpURLConnection urlConnection = (HttpURLConnection) fileUrl
						.openConnection();
				urlConnection.connect();
				File file = getFileToSave();
				file.createNewFile();
				// Opening the stream truncates the file, so a download always replaces earlier
				// content.
				fos = new FileOutputStream(file);
				try {
					in = urlConnection.getInputStream();
					int bufferSize = 1024;
					byte[] buff = new byte[bufferSize];
					// read returns -1 at end of stream, which ends the loop.
					for (int l = in.read(buff); l > 0; l = in.read(buff)) {
						fos.write(buff, 0, l);
					}
					fos.flush();
					urlConnection.disconnect();
				} finally {
					if (in != null) {
						in.close();
					}
				}
				sbLogTrans.append("::OutboundProcessor:transfer:transfer complete");
			} catch (Exception ex) {
				sbLogTrans.append("::OutboundProcessor:transfer:ON_TRANSFER_FAILURE"
						+ ex);
				HashMap hmArgs = new HashMap();
				hmArgs.put("id", getID());
				hmArgs.put("message", ex.getMessage());
				// The download failure is sent and the exception rethrown, so execute also sends a
				// general failure.
				applet.sendCallbackMessage(
						XCPAppletUtils.NotificationMessage.ON_FILE_DOWNLOAD_FAILURE,
						hmArgs);
				ex.printStackTrace();
				throw ex;
			} finally {
				if (fos != null)
					fos.close();
			}
		}
	}

	/**
	 * Abstract method responsible for getting the File to be saved.
	 * 
	 * @return File
	 */
	protected abstract File getFileToSave();

	/**
	 * Abstract Method responsible for operation requires transfer
	 * 
	 * @return true if transfer is required
	 */
	protected abstract boolean isTransferRequired();
}
