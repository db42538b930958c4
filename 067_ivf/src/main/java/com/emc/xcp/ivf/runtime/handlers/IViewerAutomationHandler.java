package com.emc.xcp.ivf.runtime.handlers;

import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/************************************************************************************************************
*  Viewer Automation Handler interface This class has 1 API definition.
*  - automationRequestHandler()
*  It is the responsibility of callback methods which framework 
*  	calls the same in different instances as required.
 ************************************************************************************************************ */
public interface IViewerAutomationHandler {
	
	/*******************************************************************************************************************
	 * This callback might be invoked by an IVF-enabled viewer each time it is about to populate its viewer init
	 * parameters that will eventually be sent to the viewer* application itself. URL is
	 * <ViewerServiceAddress>/<ViewerService>/automation?objectId=<ObjectId>
	 * 
	 * request handler coming from the viewer are useful for i.e. filling a data source context, further used
	 * by other viewer callbacks such as retrieve documents or annotations. But it's also to add data used
	 * inside the viewer for i.e. conditionally selecting the right set of resource IDs for filling the functional
	 * toolbars for a certain user etc.
	 * 
	 * @param request HttpServletRequest object which stores the content object ID
	 *                being viewed, current authentication info etc.
	 *                and also various query parameters and other information collected by the viewer
	 *                require to execute its business logic, authent, authoriz, etc.
	 * @param response HttpServletResponse object which goal is to provide a binary stream to the viewer
	 *                 containing viewer initialization param, and possibly more if required.
	 *                 For the moment it is expected to provide XML format in the body, right before text information 
	 *                 describe the document nationality
	 * @param viewerProfile   Object representing a viewer profile a.k.a. viewer
	 * 		  configuration data
	 * @param designtimeContext
	 *        designtime context object passed on by the calling viewer runtime
	 * @param runtimeContext
	 *         runtime context object passed on by the calling viewer runtime 
	 *         e.g. ada source context, fncp, dsclient connection handler, content size etc.
	 */
	public abstract void automationRequestHandler(
													final HttpServletRequest request, 
												  	final HttpServletResponse response,
												  	final ViewerProfile viewerProfile, 
												  	final ViewerDesigntimeContext designtimeContext, 
												  	final ViewerRuntimeContext runtimeContext);

}
