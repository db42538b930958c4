/*
 * Logs servlet session creation and, when a session ends, runs upload cleanup keyed by the session
 * id and report cleanup given the whole event, then logs.
 */
package com.emc.xcp.session;

import com.emc.xcp.report.crystal.XcpCrystalReportCleanup;
import com.emc.xcp.services.content.util.HttpFileUploadActivity;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XcpHttpSessionListener implements HttpSessionListener {

	@Override
	public void sessionCreated(HttpSessionEvent se) {
		if (se.getSession() != null)
			logger.info("Created session " + se.getSession().getId());
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent se) {
		// With no session on the event, no cleanup runs and nothing is logged.
		if (se.getSession() != null) {
			String sessionId = se.getSession().getId();
			HttpFileUploadActivity.cleanupSession(sessionId);
			XcpCrystalReportCleanup.sessionDestroyed(se);
			logger.info("Destroyed session " + sessionId + ": cleaned up files uploaded during this session");
		}
	}
	/**
	 * Log output goes under HttpFileUploadActivity's logger name, not this listener's.
	 */
	private static final Log logger = LogFactory.getLog(HttpFileUploadActivity.class);

}
