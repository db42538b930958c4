/*
 * Supplies the default optional-data callback, which reads none of its arguments and returns an
 * empty string, so viewers get no extra initialization data.
 */
package com.emc.xcp.ivf.runtime.handlers.data;

import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.handlers.IViewerOptionalDataHandler;

import javax.servlet.http.HttpServletRequest;

public class DefaultOptionalDataHandler implements IViewerOptionalDataHandler {
 
	public DefaultOptionalDataHandler() {
		//default constructor
	}
	
	/**
	 * Never throws despite its throws clause; even null arguments yield the empty string.
	 */
	@Override
	public String getOptionalInitializationData(	
												final HttpServletRequest request, 
												final ViewerProfile viewerProfile,
												final ViewerDesigntimeContext designtimeContext,
												final ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException 
	{	return "";
	}

}
