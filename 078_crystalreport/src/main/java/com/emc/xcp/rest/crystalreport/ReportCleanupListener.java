/*
 * Releases the Crystal report documents that an HTTP session holds when the session is destroyed.
 * sessionDestroyed reads the page-to-documents map stored under REPORT_PAGE_MAP and passes it to
 * RestCrystalReportServiceUtil.cleanAll.
 */
package com.emc.xcp.rest.crystalreport;

import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.emc.xcp.rest.crystalreport.util.RestCrystalReportServiceUtil;

import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @description : Session state handler which will release all reports kept
 *              in the session when the session is destroyed.
 * 
 */

public class ReportCleanupListener implements HttpSessionListener {
	static Log log = LogFactory.getLog(ReportCleanupListener.class);
	/**
	 * Nothing is needed at creation; only teardown does work.
	 */
	@Override
	public void sessionCreated(HttpSessionEvent se) {
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent event) {
		HttpSession session = event.getSession();
		// The outer key is a page name and the inner map holds that page's report documents. If
		// the attribute was never set, getAttribute returns null and null is passed to cleanAll.
		@SuppressWarnings("unchecked")
		Map<String, Map<String, ReportClientDocument>> pageDocMap = (Map<String, Map<String, ReportClientDocument>>) session
				.getAttribute(RuntimReportsConstants.REPORT_PAGE_MAP);
		RestCrystalReportServiceUtil.cleanAll(pageDocMap);
		log.debug("ReportCleanupListener: Report resources closed");

	}
}
