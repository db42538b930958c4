package com.emc.xcp.ivf.util;

import com.emc.xcp.ivf.ViewerFrameworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IvfServiceUtils {
	
	protected static final Logger	logger = LoggerFactory.getLogger(IvfServiceUtils.class);

	/**
	 * Reads the whole body as a String in the platform default charset. A null request or stream
	 * gives null.
	 */
	public static String getHttpPostData(HttpServletRequest request) throws IOException {

		if (null == request)
			return null;

		ServletInputStream is = null;
		ByteArrayOutputStream os = null;
		String postData = null;
		try {
			is = request.getInputStream();
			if (null != is) {
				int contentLength = request.getContentLength();
				// the content length is -1 when unknown and may be 0
				byte[] buffer = new byte[contentLength > 0 ? Math.min(contentLength, 4096) : 4096];
				os = new ByteArrayOutputStream();
				int bytesRead = -1;
				while ((bytesRead = is.read(buffer)) >= 0) {
					os.write(buffer, 0, bytesRead);
				}
				os.flush();
				postData = new String(os.toByteArray());
			}
		} finally {
			if (null != is) {
				is.close();
			}
			if (null != os) {
				os.close();
			}
		}
		return postData;
	}

	public static boolean isEmptyString(String value) {
		if (null == value || value.length() <= 0) {
			return true;
		}

		return false;
	}

	/**
	 * A null object writes nothing and leaves the response unchanged. Write failures are rethrown
	 * as ViewerFrameworkException.
	 */
	public static void writeObjectToResponse(HttpServletResponse response, Object object) throws ViewerFrameworkException {
		if (null != object) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				OutputStream outputStream = response.getOutputStream();
				// Added after getOutputStream but before any bytes are written, so the header is
				// still sent.
				response.addHeader("Content-Type", "application/json;charset=UTF-8");
				mapper.writeValue(outputStream, object);
				outputStream.flush();
			} catch (IOException e) {
				logger.error(e.getMessage(), null, null);
				throw new ViewerFrameworkException("Unable to write object back to client.", e);
			}
		}
	}

}
