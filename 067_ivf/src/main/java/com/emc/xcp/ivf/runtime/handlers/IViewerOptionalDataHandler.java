package com.emc.xcp.ivf.runtime.handlers;

import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;

import javax.servlet.http.HttpServletRequest;

/************************************************************************************************************
*  Optional Data Handler interface
*  This class has 1 API definition.
*  - getOptionalInitializationData()
*  
*  It is the responsibility of callback method which framework calls the same in different viewers.
************************************************************************************************************ */
public interface IViewerOptionalDataHandler{
	
		/*************************************************************************************************************************************************************
		 * optional request handler to expose any further viewer specific parameter via its XML document when requested by the viewer. For the moment its return
		 * type is java.lang.String but this might change later to plug in other binary formats based not only on xml.
		 * 
		 * Implementations of this facility might want to provide viewer specific parameters from a db or any other external file system or part of data. The main
		 * difference compared to viewer parameter handler is communicated to the viewer on-request, for caching aspect described below. 
		 * Also, is optional for the viewer to query for additional data irrespectively to this availability, while it is not optional for the viewer to query for
		 * basic parameter. To this extend a viewer must run without extra data availability at the very least with the default implemntation.
		 * Another notable difference is that even if the IVF-enabled viewer has not requested any document from the server (yet), in that case we know that document
		 * cannot be retrieved for whichever reason. By virtue of this additional handler, IVF-enabled viewers might fire one service call at the beginning of a session
		 * to get this extra data, value of which is not dependant on document naturality at all. In this way if document has not been retrieved successfully, the viewer
		 * hopefully still know how to localize its error messages to serve them to the final user (localized error codes sent by web application server might not be an help
		 * if the expected language is not included in the viewer or the system where the content server is running).
		 * 
		 * @param request HttpServletRequest object which stores the content object ID being viewed
		 * @param viewerProfile   Object representing a viewer profile a.k.a. viewer
		 * 		  configuration data
		 * @param designtimeContext
		 *        designtime context object passed on by the calling viewer runtime
		 * @param runtimeContext
		 *         runtime context object passed on by the calling viewer runtime 
		 *         e.g. ada source context, fncp, dsclient connection handler, content size etc.
		 * @return a string containing XML-based optional viewer initialization parameter subtree.
		 * @throws ViewerFrameworkException
		 */
		public String getOptionalInitializationData(
													 final HttpServletRequest request, 
													 final ViewerProfile viewerProfile, 
													 final ViewerDesigntimeContext designtimeContext,
													 final ViewerRuntimeContext runtimeContext		
													 )throws ViewerFrameworkException;

}
