/*
 * Renders a Crystal report for an HTTP request. It reads the data source, report and page
 * parameters, gathers the input_ parameters, builds a report document and hands its source to a
 * viewer that writes the response. Documents are cached per session in a map from page name to a
 * map from report name to document, and all work for one session runs under a lock on the session.
 * POST requests go through the same GET path.
 */
package com.emc.xcp.report.servlet;

import com.crystaldecisions.report.web.viewer.CrystalReportViewer;
import com.crystaldecisions.reports.sdk.ReportClientDocument;
import com.emc.xcp.report.crystal.XcpCrystalReportCleanup;
import com.emc.xcp.report.crystal.XcpCrystalReportViewer;
import com.emc.xcp.report.crystal.XcpReportClientDocument;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XcpCrystalReportViewerServlet extends HttpServlet
{
	Log log = LogFactory.getLog(XcpCrystalReportViewerServlet.class);
	
	final public void doGet(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException
	{
		// A missing dsName, dsType or rptName defaults to "0", a missing granularity to empty, and
		// a missing pageName to loa_loandoc1.
		String dsName = (request.getParameter("dsName") == null) ? "0" : request.getParameter("dsName");
		String dsType = (request.getParameter("dsType") == null) ? "0" : request.getParameter("dsType");
		String rptName = (request.getParameter("rptName") == null) ? "0" : request.getParameter("rptName");
		String timeGranularity = (request.getParameter("timeGranularity") == null) ? "" : request.getParameter("timeGranularity");
		String appNamespace = (request.getParameter("appNamespace") == null) ? null : request.getParameter("appNamespace");		
		String pageName = (request.getParameter("pageName") == null) ? "loa_loandoc1" : request.getParameter("pageName");		
		log.debug("Generating Crystal Report on DS Name = " + dsName + " and DS Type = " + dsType);
		
		// Strips the namespace prefix: appNamespace loa and dsName loa_orders give orders. With no
		// appNamespace, the prefix tested is null_.
		if(dsName.startsWith(appNamespace+"_")){
			dsName = dsName.replaceFirst(appNamespace+"_", "");
		}
		
		// Only parameters starting with input_ are kept, under their full names with the prefix.
		Map<String, String> userInputs = new HashMap<String, String>(2);		
		Enumeration params = request.getParameterNames(); 
		while(params.hasMoreElements()){
			String name = (String)params.nextElement();
			if(name.startsWith("input_")){
				userInputs.put(name, request.getParameter(name));
			}			
		}
		String clientTimeZoneId = request.getParameter("clientTimeZone");
		log.debug("The client time zone id : " + clientTimeZoneId);
		// This section deals with synchronizing the page specific data per
		// session. The session would contain REPORT_CLIENT_DOC_MAP key
		// containing a value as the map of page names. This is the map that is
		// being synchronized. Note: This is not taking care of cluster.
		CrystalReportViewer viewer = null;
		ReportClientDocument reportClientDoc = null;
		HttpSession session = request.getSession();
		// Locking the session serializes concurrent requests from one session, so the shared
		// document map is never read and changed at the same time.
		synchronized (session) {
			// The outer map is created lazily on the session's first report request.
			if (session
					.getAttribute("REPORT_CLIENT_DOC_MAP") == null) {
				session
						.setAttribute(
								"REPORT_CLIENT_DOC_MAP",
								new HashMap<String, Map<String, ReportClientDocument>>());
			}

			try {
				viewer = XcpCrystalReportViewer.getViewer(request, userInputs);
				Map<String, Map<String, ReportClientDocument>> pageDocMap = (Map<String, Map<String, ReportClientDocument>>) session
						.getAttribute("REPORT_CLIENT_DOC_MAP");
				Map rptMap = pageDocMap.get(pageName);
				if (rptMap == null) {
					// A page not yet in the map triggers cleanAll on the whole map before the new
					// page's entry is made.
					XcpCrystalReportCleanup.cleanAll(pageDocMap);
					reportClientDoc = XcpReportClientDocument
							.populateCrystaReportDocument(dsName, dsType,
									appNamespace, rptName, timeGranularity,
									userInputs, this.getServletConfig(),
									request.getLocale(), clientTimeZoneId);
					Map<String, ReportClientDocument> rptDocMap = new HashMap<String, ReportClientDocument>();
					rptDocMap.put(rptName, reportClientDoc);
					pageDocMap.put(pageName, rptDocMap);
				} else {
					Object clientDoc = rptMap.get(rptName);
					// A known page without this report gets a new document added beside the page's
					// other reports.
					if (clientDoc == null) {
						reportClientDoc = XcpReportClientDocument
								.populateCrystaReportDocument(dsName, dsType,
										appNamespace, rptName, timeGranularity,
										userInputs, this.getServletConfig(),
										request.getLocale(), clientTimeZoneId);
						rptMap.put(rptName, reportClientDoc);
					} else {
						reportClientDoc = (ReportClientDocument) clientDoc;
						// A cached document is closed if still open and rebuilt so it reflects
						// this request's inputs; a closed one cannot be shown again.
						if (reportClientDoc.isOpen()) {
							reportClientDoc.close();
						}
						reportClientDoc = XcpReportClientDocument
								.populateCrystaReportDocument(dsName, dsType,
										appNamespace, rptName, timeGranularity,
										userInputs, this.getServletConfig(),
										request.getLocale(), clientTimeZoneId);
						rptMap.put(rptName, reportClientDoc);
					}
				}

				// The viewer renders from the document's report source and writes straight to the
				// response.
				viewer.setReportSource(reportClientDoc.getReportSource());
				viewer.processHttpRequest(request, response, this
						.getServletContext(), null);
			}

			catch (Exception e) {
				// Errors are logged, and the HTML-escaped message is written as the response body.
				log.error(e.getMessage(), e);
				try {
					PrintWriter out = response.getWriter();
					out.print(StringEscapeUtils.escapeHtml(e.getMessage()));
					out.close();
					if (reportClientDoc != null && reportClientDoc.isOpen()) {
						reportClientDoc.close();
					}
					// The failed document is also evicted, so the next request builds a new one.
					Map rptMap = ((Map<String, Map<String, ReportClientDocument>>) session
							.getAttribute("REPORT_CLIENT_DOC_MAP")).get(pageName);
					if (rptMap != null) {
						rptMap.remove(rptName);
					}
				} catch (Exception exs) {
					// Failures during cleanup are only logged, so the original error never
					// propagates.
					log.error("Issues encountered while closing the resources");
					log.error(exs.getMessage(), exs);
				}
			} 
			finally {
				// The viewer is disposed whether rendering succeeded or failed; on success the
				// document stays in the session map.
				if (null != viewer) {
					viewer.dispose();
					log.debug("Crystal Report Viewer closed for " + rptName);
				}
			}
		} // END of synchronized block
	}

	final public void doPost(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException 
	{
		// Marks the request with a POST attribute before running the GET logic.
		req.setAttribute("POST", "POST");
		doGet(req, res);
	}
}
