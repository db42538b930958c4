package com.emc.xcp.ivf.runtime.handlers.requests;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.handlers.IViewerAuditTrailHandler;

import javax.servlet.http.HttpServletRequest;

/**
 * This class implements the logging of the audit events
 * with no additional processing
 */
public class DefaultAuditTrailHandler implements IViewerAuditTrailHandler  {

	/*
	 * Record the audit event in the ContentServer audit log for the object specified by objectId 
	 * (non-Javadoc)
	 * @see com.emc.xcp.ivf.runtime.handlers.IViewerAuditTrailHandler#auditingRequestHandler(javax.servlet.http.HttpServletRequest, com.emc.xcp.ivf.runtime.ViewerRuntimeContext, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void auditingRequestHandler(HttpServletRequest request, ViewerRuntimeContext runtimeContext, 
			String auditEvent, String attr1, String attr2, String attr3, String attr4, String attr5)
 throws ViewerFrameworkException {

		// Passes the event and its five attributes to the document context unchanged; any null
		// attributes are passed as they are.
		runtimeContext.getDocumentContext().saveAuditRecord(auditEvent,  attr1,  attr2,  attr3,  attr4,  attr5);
	}

}
