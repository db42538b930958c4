/*
 * Uploads a local file as a multipart/form-data POST to the operation URL. transfer gets the file
 * from the subclass through fetchFileToUpload and writes a plain text part followed by the raw
 * file bytes. It accepts only an HTTP 201 response, whose body it keeps for getResponseData. A
 * failure while writing is reported to the page as ON_FILE_UPLOAD_FAILURE and rethrown, so
 * TransferProcessor.execute skips postTransferProcess.
 */
package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * This class extends the TransferProcessor for performing the file upload
 * as a part of operations such as CheckIn. Implements the abstract
 * method transfer.
 */
public abstract class InboundProcessor extends TransferProcessor {

	/**
	 * Holds the body of the last 201 response; it stays empty until an upload succeeds.
	 */
	protected StringBuilder sbResponseData = new StringBuilder();

	/**
	 * This method initiates a operation URL with content posted (method=POST
	 * form-data=true). The boundary string is used for separating the form
	 * data.
	 * 
	 * @param sbLogTrans
	 *            - StringBuilder object
	 */
	@Override
	protected void transfer(StringBuilder sbLogTrans) throws Exception {
		URL fileUrl = new URL(getOperationURL());
		String charset = "UTF-8";
		String param = "value";
		File fileToUpload = fetchFileToUpload();
		// Checked before any connection is opened, so a missing file never starts a request.
		if (fetchFileToUpload() == null) {
			throw (new Exception("File not found to upload"));
		}
		// The boundary is the current time in hex digits; every separator line written below must
		// repeat it exactly.
		String boundary = Long.toHexString(System.currentTimeMillis());
		String CRLF = "\r\n";
		HttpURLConnection connection = (HttpURLConnection) fileUrl
				.openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type",
				"multipart/form-data; boundary=" + boundary);

		PrintWriter requestWriter = null;
		InputStream input = null;
		BufferedReader responseData = null;
		try {
			OutputStream output = connection.getOutputStream();
			// Autoflush reacts only to println-style calls, not append, so the explicit flush
			// calls below are what push header text out.
			requestWriter = new PrintWriter(new OutputStreamWriter(output,
					charset), true);
			requestWriter.append("--" + boundary).append(CRLF);
			requestWriter
					.append("Content-Disposition: form-data; name=\"param\"")
					.append(CRLF);
			requestWriter.append("Content-Type: text/plain; charset=" + charset)
					.append(CRLF);
			requestWriter.append(CRLF);
			// First part is a text field named param whose body is the literal value; the file
			// part header follows.
			requestWriter.append(param).append(CRLF).flush();
			requestWriter.append("--" + boundary).append(CRLF);
			requestWriter
					.append("Content-Disposition: form-data; name=\"file\"; filename=\""
							+ fileToUpload.getName() + "\"").append(CRLF);
			requestWriter.append(
					"Content-Type: "
							+ HttpURLConnection.guessContentTypeFromName(fileToUpload
									.getName())).append(CRLF);
			requestWriter.append("Content-Transfer-Encoding: binary").append(CRLF);
			// This flush is required because file bytes go straight to output; header text still
			// buffered in the writer would otherwise land after them.
			requestWriter.append(CRLF).flush();

			try {
				input = new FileInputStream(fileToUpload);
				byte[] buffer = new byte[1024];
				// Copies in 1024-byte chunks until read returns -1 at end of file.
				for (int length = 0; (length = input.read(buffer)) > 0;) {
					output.write(buffer, 0, length);
				}
				// Important before continuing with writer!
				output.flush();
				requestWriter.append(CRLF).flush();
				// The closing delimiter carries a trailing -- and ends the multipart body.
				requestWriter.append("--" + boundary + "--").append(CRLF);
			} finally {
				if (input != null)
					input.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			sbLogTrans.append("::InboundProcessor:transfer:ON_FILE_UPLOAD_FAILURE:"
					+ ex);
			HashMap hmArgs = new HashMap();
			hmArgs.put("id", getID());
			hmArgs.put("path", fetchFileToUpload().getPath());
			applet.sendCallbackMessage(
					XCPAppletUtils.NotificationMessage.ON_FILE_UPLOAD_FAILURE,
					hmArgs);
			throw ex;
		} finally {
			// Closing the writer also closes the request stream, so the body is complete before
			// the status is read below.
			if (requestWriter != null)
				requestWriter.close();
		}

		// Only 201 Created counts as success; any other code, 200 included, ends in an IOException
		// with no message, which execute reports as a general failure.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_CREATED) {
			sbLogTrans.append("::InboundProcessor:transfer:getResponseCode:"
					+ connection.getResponseCode());
			throw (new IOException());
		} else {
			InputStream in = null;
			try {
				in = connection.getInputStream();
				responseData = new BufferedReader(new InputStreamReader(in,
						charset));
				int bufferCapacity = 4096;
				// Clearing rather than reallocating drops an earlier response when the same
				// processor instance uploads again.
				if (sbResponseData == null) {
					sbResponseData = new StringBuilder(bufferCapacity);
				} else {
					sbResponseData.setLength(0);
				}
				char[] buff = new char[bufferCapacity];
				for (int l = responseData.read(buff, 0, bufferCapacity); l > 0; l = responseData
						.read(buff, 0, bufferCapacity))
					sbResponseData.append(buff, 0, l);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (responseData != null) {
					responseData.close();
				}
			}
			sbLogTrans.append("::InboundProcessor:transfer:Upload complete:"
					+ sbResponseData.toString());
		}
		// Reached only on the success path; every exception above leaves before this disconnect.
		connection.disconnect();
	}

	/**
	 * The getResponseData returns the response content returned by the upload
	 * request.
	 * 
	 * @return String Response data
	 */
	protected String getResponseData() {
		// CheckinProcessor passes this text to the page as responseJson.
		return sbResponseData.toString();
	}

	/**
	 * Abstract method responsible for fetching the file to be uploaded
	 * 
	 * @return File
	 */
	protected abstract File fetchFileToUpload();
}
