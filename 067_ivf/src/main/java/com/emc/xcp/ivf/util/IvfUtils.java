/*
 * Static helpers for a servlet layer: they read a raw POST body as a string, test strings for
 * emptiness, get services and modules from a local client, and write a result object to the
 * response as JSON. The methods share no state, and each call builds its own client or mapper.
 */
package com.emc.xcp.ivf.util;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.ivf.ViewerFrameworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.ObjectMapper;

public class IvfUtils {

	public static String getHttpPostData(HttpServletRequest request) throws IOException{
		
		// A null request returns null, as a request with no input stream does, so callers must
		// check the result for null.
		if(request == null) {
			return null;
		}
		
		ServletInputStream stream = null;
		ByteArrayOutputStream result = null;
		String postData = null;
		
		try{
			stream = request.getInputStream();
			if(stream != null) {
				
				// Read the body in chunks; the declared content length is not relied on
				byte[] buf = new byte[4096];
				result = new ByteArrayOutputStream();

				int n = -1;
				// read returns -1 only at end of stream, so a 0-byte read keeps the loop going.
				while ((n = stream.read(buf)) >= 0) {
					result.write(buf, 0, n);
				}
				result.flush();
				
				// Decodes with the platform default charset, not the request's declared encoding.
				postData = new String(result.toByteArray());
			}
		} finally {
			if (stream != null) {
				stream.close();
			}
			
			if(result != null) {
				result.close();
			}
		}
		
		return postData;
	}
	
	public static boolean isEmptyString(String strValue) {

		// Only null and "" count as empty; " " returns false.
		if ((strValue != null) && (strValue.length() > 0)) {
			return false;
		}

		return true;
	}
	
	public static IDfService createService(String sboClassName, IDfSessionManager sessionMgr) throws DfException
	{
		IDfClientX clientx = new DfClientX();
		IDfClient client = clientx.getLocalClient();
		return client.newService(sboClassName, sessionMgr);
	}
	
	public static IDfModule createModule(String moduleName, IDfSessionManager sessionMgr, String repository) throws DfException
	{
		IDfClientX clientx = new DfClientX();
		IDfClient client = clientx.getLocalClient();
		// The repository is passed first here, though it is this method's last parameter.
		return client.newModule(repository, moduleName, sessionMgr);
		
	}
	
	public static void writeObjectToResponse(HttpServletResponse response,
			Object resultMap) throws ViewerFrameworkException {
		// A null result writes neither a body nor a header.
		if (resultMap != null) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				OutputStream out = response.getOutputStream();
				response.addHeader("Content-Type", "application/json;charset=UTF-8");
				mapper.writeValue(out, resultMap);
				out.flush();
				
			} catch (IOException e) {
				// Logs the failure, then rethrows it wrapped so callers see only the framework
				// exception.
				DfLogger.error(IvfUtils.class, e.getMessage(), null, null);
				throw new ViewerFrameworkException(
						"Unable to write object back to client.", e);
			}
		}
	}
}
