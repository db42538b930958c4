package com.emc.xcp.ivf.runtime.handlers;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;

import javax.servlet.http.HttpServletRequest;

/************************************************************************************************************
 * AuditTrial (Audit Trial) Handler interface 
 * This class has 1 API definition.
 * auditingRequestHandler() It is the responsibility of callback methods which framework 
 *								calls the same in different instances as required.
 ************************************************************************************************************ */
public interface IViewerAuditTrailHandler {
	
	/*******************************************************************************************************************
	 * This callback might be invoked at distinct times within the lifecycle of a session when a new audit entry
	 * needs to be created.
	 * 
	 * @param request HttpServletRequest object which stores the content object ID being viewed
	 * @param runtimeContext	runtime context object passed on by the calling viewer runtime.
	 * @param objectId			This is the objectId which is being processed.This is added to both the init parameters and header.
								This is used along with URL used in client to fetch the document, so that this can be used to identify 
								for the specific objectID whether this call is for init or header or fetching document.
	 * @param auditAction		This specifies the auditAction.
	 * @param auditActionParam	This specifies the parameter of the auditAction.
	 * @param ipAddress			This specifies the ipaddress from which this request is coming.
	 * @param auditEvent		This specifies the audit event.
	 * @param reason			This specifies the reason.
	 * @throws ViewerFrameworkException 
	 ************************************************************************************************************************/
	public void auditingRequestHandler(	HttpServletRequest request,  ViewerRuntimeContext runtimeContext, 
			                                 String objectId,String auditAction, String auditActionParam ,String ipAddress,
			                                 String auditEvent,String reason) throws ViewerFrameworkException;
}
