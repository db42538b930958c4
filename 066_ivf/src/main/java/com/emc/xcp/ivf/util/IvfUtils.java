/*
 * Static helpers: the string and response methods delegate to IvfServiceUtils, while createService
 * and createModule return null without using their arguments.
 */
package com.emc.xcp.ivf.util;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.ivf.ViewerFrameworkException;

import javax.servlet.http.HttpServletResponse;

/**
 * The Documentum specific utilities class extending <code>IvfServiceUtils</code>
 * 
 * The DFC methods are left empty and return <code>null</code>.
 * 
 * @see {@link com.emc.xcp.ivf.util.IvfServiceUtils}
 * 
 */
public class IvfUtils extends IvfServiceUtils {

	public static boolean isEmptyString(String value) {
		return IvfServiceUtils.isEmptyString(value);
	}

	public static void writeObjectToResponse(HttpServletResponse response,
			Object object) throws ViewerFrameworkException {
		IvfServiceUtils.writeObjectToResponse(response, object);
	}

	/**
	 * Unlike DctmUtil.createService, this declares no DfException and always returns null, so
	 * callers must handle null.
	 */
	public static IDfService createService(String sboClassName,
			IDfSessionManager sessionMgr) {
		return null;
	}

	public static IDfModule createModule(String moduleName,
			IDfSessionManager sessionMgr, String repository) {
		return null;
	}
}
