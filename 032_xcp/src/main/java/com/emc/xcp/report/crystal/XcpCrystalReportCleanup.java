/*
 * Closes the Crystal report documents that a session holds under REPORT_CLIENT_DOC_MAP when that
 * session ends. sessionDestroyed fetches the attribute and passes it to cleanAll, which walks the
 * page-to-report nested map, closes each open document and clears the outer map; the attribute is
 * then removed.
 */
package com.emc.xcp.report.crystal;

import com.crystaldecisions.reports.sdk.ReportClientDocument;
import com.emc.xcp.report.RuntimReportsConstants;

import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XcpCrystalReportCleanup {

	//cleanup ReportClientDacument in session attribute
	private static final Log log = LogFactory.getLog(XcpCrystalReportCleanup.class);


	/**
	 * Static, and the class implements no listener interface, so a caller has to pass the ending
	 * session's event in.
	 */
	public static final void sessionDestroyed(HttpSessionEvent httpSessionEvent) {
		HttpSession session = httpSessionEvent.getSession();

		log.debug("Cleaning up Session " + session.getId()+ " for Crystal Report");

		Object objReportClientDocMap = session.getAttribute(RuntimReportsConstants.REPORT_CLIENT_DOC_MAP);

		// A missing attribute skips cleanup; the unchecked cast relies on the page name to report
		// name to document nesting that cleanAll walks.
		if (null != objReportClientDocMap) {
			//perform cleanup
			cleanAll((Map<String, Map<String, ReportClientDocument>>) objReportClientDocMap);
		}

		objReportClientDocMap = null;
		// Removal runs even when the attribute was absent, which leaves the session unchanged.
		session.removeAttribute(RuntimReportsConstants.REPORT_CLIENT_DOC_MAP);
	}
	/**
	 *  clean the session crystal report documents
	 * @param pageDocMap
	 */
	public static void cleanAll(Map<String, Map<String, ReportClientDocument>> pageDocMap) {
		String pageName;
		String rptName;
		ReportClientDocument reportDoc;
		Map<String, ReportClientDocument> rptDocMap;

		if (!pageDocMap.isEmpty()) {
			for (Map.Entry<String, Map<String, ReportClientDocument>> docEntyMap : pageDocMap.entrySet()) {
				pageName = docEntyMap.getKey();
				rptDocMap = pageDocMap.get(pageName);

				for (Map.Entry<String, ReportClientDocument> docEnty : rptDocMap.entrySet()) {
					rptName = docEnty.getKey();
					reportDoc = rptDocMap.get(rptName);
						
					try {
						// A failure while closing one document is logged and the loop moves on, so
						// the remaining documents are still closed.
						if (reportDoc.isOpen()) {
							reportDoc.close();
						}
					}
					catch (Exception ex) {
						log.error(ex.getMessage(), ex);
					}
				}
			}

			// Only the outer map is cleared; the inner maps keep their references to the
			// now-closed documents.
			pageDocMap.clear();
		}		
	}
}
