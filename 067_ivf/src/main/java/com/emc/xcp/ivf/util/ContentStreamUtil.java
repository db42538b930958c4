/*
 * Sends a local file to an HTTP client as UTF-8 plain text. The file is opened through
 * LocalContent, and the response is then given its buffer size, no-cache headers, length,
 * Last-Modified date, content type and Content-Disposition. The bytes are copied in 32 KB chunks,
 * with a flush after each chunk. I/O failures are wrapped in ServletException, and the file stream
 * is closed in a finally block; HttpRange holds a byte range that can be checked against a total
 * length.
 */
package com.emc.xcp.ivf.util;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ContentStreamUtil {

	private static final String PARAM_STREAMING_MODE = "streamingMode";
	private static final String HTTP_LAST_MODIFIED = "Last-Modified";
	private static final String HTTP_CONTENT_DISPOSITION = "Content-Disposition";
	private static final int WRITE_BUF_SIZE = 32 * 1024;
	public static final String MIME_SEPERATION = "DOCUMENTUM-MIME-SEPERATION";

	/**
	 * A null file writes nothing. All headers are set before getOutputStream and the first write,
	 * because a committed response no longer accepts header changes.
	 */
	public void streamContent(final HttpServletRequest request, final HttpServletResponse response, File file) throws IOException, ServletException {
		InputStream fileInputStream = null;
		try {
			if (null != file) {
				LocalContent fileContent = new LocalContent(file);
				fileInputStream = fileContent.getInputStream();
				long contentLength = file.length();

				writeResponseBufferSize(response);
				writeResponseIEHeaders(response);
				writeResponseContentLength(response, contentLength);
				long lastModified = file.lastModified();
				response.setDateHeader(HTTP_LAST_MODIFIED, lastModified);
				response.setContentType("text/plain; charset=UTF-8");
				String streamingMode = request.getParameter(PARAM_STREAMING_MODE);
				String contentDisposition = null;
				if (null != streamingMode && streamingMode.length() > 0) {
					// line breaks from the request parameter would split the header
					contentDisposition = String.format("%s;filename=\"%s\"", streamingMode.replaceAll("[\\r\\n]", ""), file.getName());
				} else {
					contentDisposition = String.format("inline;filename=\"%s\"", file.getName());
				}
				response.setHeader(HTTP_CONTENT_DISPOSITION, contentDisposition);
				OutputStream responseOutputStream = response.getOutputStream();
				byte[] buffer = new byte[WRITE_BUF_SIZE];
				int nTotalWritten = 0;
				// The read returns -1 at end of stream, and only nRead bytes are written each
				// time; for example, a final read of 10 bytes into the 32768-byte buffer writes
				// just those 10.
				for (int nRead = fileInputStream.read(buffer); nRead >= 0; nRead = fileInputStream.read(buffer)) {
					responseOutputStream.write(buffer, 0, nRead);
					nTotalWritten += nRead;
					logger.debug("Written " + nTotalWritten + " bytes");
					// Flushing each chunk passes data on as it is read instead of holding up to a
					// full buffer in the response.
					responseOutputStream.flush();
				}
				responseOutputStream.flush();
			}
		} catch (final java.io.IOException err) {
			logger.debug("Exception " + err.toString());
			// IOExceptions from both reading the file and writing the response end up here.
			throw new ServletException(err);
		} finally {
			// This closes the stream that LocalContent opened, even when the copy fails. The
			// response stream is left to the container.
			if (null != fileInputStream) {
				fileInputStream.close();
			}
		}
	}

	private void writeResponseBufferSize(HttpServletResponse response) {
		assert response != null;
		try {
			response.setBufferSize(WRITE_BUF_SIZE);
		} catch (IllegalStateException e) {
			// the buffer size can no longer be changed once content has been written
		}
	}

	/**
	 * Unlike streamContent, the mode goes into the header unchanged, with no line-break removal.
	 */
	void writeContentDisplacement(HttpServletResponse response, String streamingMode, String objectName) throws IOException {
		String contentDisposition = null;
		if (null != streamingMode && streamingMode.length() > 0) {
			contentDisposition = String.format("%s;filename=\"%s\"", streamingMode, objectName);
		} else {
			contentDisposition = String.format("inline;filename=\"%s\"", objectName);
		}
		response.setHeader(HTTP_CONTENT_DISPOSITION, contentDisposition);
	}

	void writeResponseContentLength(HttpServletResponse response, long contentLength) {
		assert response != null;

		// A negative length means the length is unknown, so no length header is sent.
		if (contentLength >= 0) {
			// setContentLength only accepts an int, larger lengths go into the header directly
			if (contentLength < Integer.MAX_VALUE) {
				response.setContentLength((int) contentLength);
			} else {
				response.setHeader("Content-Length", "" + contentLength);
			}
		}
	}

	/**
	 * An Expires of 0 and must-revalidate make clients check back instead of reusing a cached
	 * copy.
	 */
	private void writeResponseIEHeaders(HttpServletResponse response) {
		response.setHeader("Expires", "0");
		response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
	}

	private static Logger logger = Logger.getLogger(ContentStreamUtil.class.getName());

	/**
	 * Start, end and total length in bytes, where -1 means unset.
	 */
	final class HttpRange {

		public boolean validate() {
			// This clamps the end to the last byte before checking, and it changes m_end. With
			// length 100, start 10 and end 150, the end becomes 99 and the range is valid. With
			// any value still -1, the check fails.
			if (m_end >= m_length) {
				m_end = m_length - 1;
			}
			return m_start >= 0 && m_end >= 0 && m_start <= m_end && m_length > 0;
		}

		public void reset() {
			m_start = -1;
			m_end = -1;
			m_length = -1;
		}

		public long getStart() {
			return m_start;
		}

		public long getEnd() {
			return m_end;
		}

		public long getLength() {
			return m_length;
		}

		public void setStart(long start) {
			m_start = start;
		}

		public void setEnd(long end) {
			m_end = end;
		}

		public void setLength(long length) {
			m_length = length;
		}

		@Override
		public String toString() {
			return "HttpRange{" + "start=" + m_start + ", end=" + m_end
					+ ", length=" + m_length + '}';
		}

		private long m_start = -1;
		private long m_end = -1;
		private long m_length = -1;
	}

	/**
	 * Helper class. Represents a content stream of local content.
	 */
	final class LocalContent {
		private InputStream m_is;

		/**
		 * The file is opened at once, and a missing file raises FileNotFoundException. The caller
		 * must close the stream returned by either getter.
		 */
		public LocalContent(File fileContent) throws FileNotFoundException {
			m_is = new FileInputStream(fileContent);
		}

		public InputStream getInputStream() throws IOException {
			return m_is;
		}

		/**
		 * skip may move fewer bytes than asked, so it is called again for the remainder. For
		 * offset 1000 with a first skip of 600, the next call asks for 400. Both getters return
		 * the same stream, so reading continues from the offset.
		 */
		public InputStream getInputStream(long offset) throws IOException {
			long ind = m_is.skip(offset);
			long sum = ind;
			while (sum < offset) {
				ind = m_is.skip(offset - sum);
				if (ind <= -1) {
					throw new EOFException();
				}
				sum += ind;
			}
			return m_is;
		}
	}

}
