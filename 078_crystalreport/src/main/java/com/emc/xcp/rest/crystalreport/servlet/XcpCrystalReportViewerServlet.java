/*
 * Serves Crystal Reports through a viewer servlet and keeps one report document per page and
 * widget in the HTTP session. doGet resolves or builds the document under REPORT_PAGE_MAP, which
 * maps page name to widget id to document, and hands it to a viewer that renders the response. On
 * any failure it writes an error message, closes the document and drops it from the map.
 * updateReportDocument validates the time granularity, builds a document from the report artifact,
 * and then either fills it with xCP data or updates external connection details, depending on the
 * connection type. doPost either closes one cached document on a cleanCR request or delegates to
 * doGet, and all of these steps are serialized on the page map.
 */
package com.emc.xcp.rest.crystalreport.servlet;

import com.crystaldecisions.report.web.viewer.CrystalReportViewer;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.seldevia.fc.client.IDfSession;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.crystalreport.util.RestCrystalReportServiceUtil;
import com.emc.xcp.rest.crystalreport.viewer.XcpCrystalReportViewer;
import com.emc.xcp.rest.crystalreport.viewer.XcpReportClientDocument;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XcpCrystalReportViewerServlet extends HttpServlet {

    static Log log = LogFactory.getLog(XcpCrystalReportViewerServlet.class);

    /**
     * Standard servlet doGet method
     */
    public final void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {

        // Read the crArtifact, crWidgetId and pageName parameters
        String crArtifactURN = request.getParameter("crArtifact");
        // Missing widget and page ids become empty strings before sanitizing, so they can still
        // serve as map keys.
        String crWidgetId = request.getParameter("crWidgetId") == null ? "" : request.getParameter("crWidgetId");
        crWidgetId = RestCrystalReportServiceUtil.sanitizeInputParam(crWidgetId);
        String pageName = request.getParameter("pageName") == null ? "" : request.getParameter("pageName");
        pageName = RestCrystalReportServiceUtil.sanitizeInputParam(pageName);
        log.debug("Generating Crystal Report on Crystal Report Artifact. URN = " + crArtifactURN);
        CrystalReportViewer viewer = null;
        ReportClientDocument reportClientDoc = null;

        HttpSession session = request.getSession();
        IDfSession dfSession = null;
        // Creating the map under the session lock keeps two concurrent first requests from
        // installing different maps.
        synchronized (session) {
            if (session.getAttribute("REPORT_PAGE_MAP") == null) {
                session.setAttribute("REPORT_PAGE_MAP", new HashMap<>());
            }
        }

        // All renders for the session then run under the map's own monitor, so one session's
        // report requests execute one at a time.
        synchronized (session.getAttribute("REPORT_PAGE_MAP")) {
            try {
                dfSession = RestCrystalReportServiceUtil.getDfSession();

                Map<String, Map<String, ReportClientDocument>> pageDocMap = (Map<String, Map<String, ReportClientDocument>>) session.getAttribute("REPORT_PAGE_MAP");
                Map<String, ReportClientDocument> crMap = pageDocMap.get(pageName);
                //If this report is accessed by one of the logged in user, update the report object/source in session and use according.
                if (crMap == null) {
                    // When a page is seen for the first time, the whole page map is first passed
                    // to cleanAll; a new document is then built and stored as that page's only
                    // widget entry.
                    RestCrystalReportServiceUtil.cleanAll(pageDocMap);
                    reportClientDoc = updateReportDocument(request, dfSession, crArtifactURN);
                    Map<String, ReportClientDocument> rptDocMap = new HashMap<String, ReportClientDocument>();
                    rptDocMap.put(crWidgetId, reportClientDoc);
                    pageDocMap.put(pageName, rptDocMap);
                } else {
                    Object clientDoc = crMap.get(crWidgetId);
                    if (clientDoc == null) {
                        // A known page with a new widget id gets a freshly built document added
                        // beside its existing ones.
                        reportClientDoc = updateReportDocument(request, dfSession, crArtifactURN);
                        crMap.put(crWidgetId, reportClientDoc);
                    } else {
                        reportClientDoc = (ReportClientDocument) clientDoc;
                        // An existing document may be replaced, depending on the viewer event
                        // parameters; the returned document is the one that gets rendered.
                        reportClientDoc = updateCRMap(dfSession, reportClientDoc, crArtifactURN, request, crWidgetId, crMap);
                    }
                }
                viewer = XcpCrystalReportViewer.getViewer(request, reportClientDoc);
                viewer.setReportSource(reportClientDoc.getReportSource());
                // processHttpRequest writes the rendered output directly to the response.
                viewer.processHttpRequest(request, response, getServletContext(), null);
            } catch (ValidationException e) {
                log.error(e.getMessage(), e);
                PrintWriter out = response.getWriter();
                out.print(e.getMessage());
                out.close();
                // The failed document is closed and evicted from the cache map, so later requests
                // build a new document.
                closeReportDocument(reportClientDoc);
                evictReportDocument(session, pageName, crWidgetId);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                PrintWriter out = response.getWriter();
                ResourceBundle bundle = ResourceBundle.getBundle("config/messages", request.getLocale());
                // Failures other than validation show a generic localized message instead of the
                // exception text.
                out.print(bundle.getString("E_ECM_SERVICE_ERROR"));
                out.close();
                closeReportDocument(reportClientDoc);
                evictReportDocument(session, pageName, crWidgetId);
            } finally {
                // The DFC session is released after every request, whether it succeeded or failed;
                // an error while releasing is swallowed.
                if (dfSession != null) {
                    try {
                        DfcSessions.release(dfSession);
                    } catch (Exception e) {
                        dfSession = null;
                    }
                }
                if (null != viewer) {
                    // The viewer is disposed on every request, while the document stays cached in
                    // the session map.
                    viewer.dispose();
                    log.debug("Crystal Report Viewer closed for " + crArtifactURN);
                }
            }
        }
    }

    /**
     * Decides whether a cached document is reused or rebuilt. An xcpcrviewer event reuses it
     * unless the event argument contains "refresh" and the document uses the xCP native
     * connection. Any other target closes and rebuilds the document, including a missing one,
     * because equalsIgnoreCase(null) is false. For example, a request with no event parameters
     * rebuilds, while an xcpcrviewer event whose argument lacks "refresh" reuses.
     */
    private ReportClientDocument updateCRMap(IDfSession dfSession, ReportClientDocument reportClientDoc,
                                             String crArtifactURN, HttpServletRequest request, String crWidgetId, Map crMap) throws Exception {
        //Reload the XCP native report.
        String crvEventTarget = request.getParameter("CRVEventTarget");
        String crvEventArgument = request.getParameter("CRVEventArgument");
        //Update report only if it is using ReportObject DS and if user has clicked on run button.
        if ("xcpcrviewer".equalsIgnoreCase(crvEventTarget) && crvEventArgument != null && crvEventArgument.contains("refresh")) {
            if (RestCrystalReportServiceUtil.isXcpNativeReportConnection(reportClientDoc)) {
                if (reportClientDoc.isOpen()) {
                    reportClientDoc.close();
                }
                reportClientDoc = updateReportDocument(request, dfSession, crArtifactURN);
                crMap.put(crWidgetId, reportClientDoc);
            }
        } else if (!"xcpcrviewer".equalsIgnoreCase(crvEventTarget)) {
            if (reportClientDoc.isOpen()) {
                reportClientDoc.close();
            }
            reportClientDoc = updateReportDocument(request, dfSession, crArtifactURN);
            crMap.put(crWidgetId, reportClientDoc);
        }
        return reportClientDoc;
    }

    /**
     * Standard servlet doPost method
     */
    public final void doPost(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        // Marks the request as POST before it may be passed on to doGet.
        req.setAttribute("POST", "POST");
        HttpSession session = req.getSession();
        String cleanCR = req.getParameter("cleanCR");
        String pageName = req.getParameter("pageName");
        String crWidgetId = req.getParameter("crWidgetId");
        // Only "yes", in any case, triggers cleanup; the document is removed from the map only if
        // it was still open, and nothing is rebuilt or rendered.
        if (cleanCR != null && cleanCR.equalsIgnoreCase("yes")) {
            Map<String, Map<String, ReportClientDocument>> pageDocMap = (Map<String, Map<String, ReportClientDocument>>) session.getAttribute("REPORT_PAGE_MAP");
            if (pageDocMap != null) {
                Map<String, ReportClientDocument> crMap = pageDocMap.get(pageName);
                if (crMap != null) {
                    // Locking the page map excludes doGet, which holds the same lock for the whole render.
                    synchronized (pageDocMap) {
                        ReportClientDocument reportClientDoc = crMap.get(crWidgetId);
                        try {
                            if (reportClientDoc != null && reportClientDoc.isOpen()) {
                                reportClientDoc.close();
                                crMap.remove(crWidgetId);
                            }
                        } catch (Exception exs) {
                            log.error("Issues encountered while closing the resources");
                            log.error(exs.getMessage(), exs);
                        }
                    }
                }
            }
        } else {
            doGet(req, res);
        }
    }

    private ReportClientDocument updateReportDocument(HttpServletRequest request,
                                                      IDfSession dfSession, String crArtifactURN) throws Exception {
        IArtifactLocator crLocator;
        ReportClientDocument reportClientDoc = null;
        /*Time granularity defaults to DAILY and must be one of the aggregation table types.*/
        String timeGranularity =
                request.getParameter("timeGranularity") == null ? "DAILY"
                        : request.getParameter("timeGranularity");

        // Valid granularities are the names of the AggregationTablesType constants.
        List<DataSourceConsts.AggregationTablesType> tgTypes = Arrays.asList(DataSourceConsts.AggregationTablesType.values());
        List<String> tgList = new ArrayList<String>();

        for (DataSourceConsts.AggregationTablesType tg : tgTypes) {
            tgList.add(tg.toString());
        }

        // The check uppercases the input, so "daily" passes, but populateCrystaReportDocument
        // later receives the value unchanged.
        if (!tgList.contains(timeGranularity.toUpperCase())) {

            ResourceBundle bundle = ResourceBundle.getBundle("config/messages", request.getLocale());
            // This ValidationException reaches doGet, which prints its message to the response.
            throw new ValidationException("E_CR_VALIDATION_ERROR",
                    MessageFormat.format(bundle.getString("E_CR_VALIDATION_ERROR"), "timeGranularity"));
        }

        String clientTimeZoneId = request.getParameter("clientTimeZone");
        log.debug("The client time zone id : " + clientTimeZoneId);
        crLocator = XcpReportClientDocument.getArtifactLocator(dfSession, crArtifactURN);
        CrystalReport crystalReport = XcpReportClientDocument.getCrystalReportModel(crLocator, crArtifactURN);
        reportClientDoc = XcpReportClientDocument.getReportClientDocument(request, getServletConfig(), crLocator,
                crystalReport);
        // Native xCP connections are populated with report data for the client time zone and
        // granularity; other connections only get connection details from the DFC session.
        if (RestCrystalReportServiceUtil.isXcpNativeReportConnection(reportClientDoc)) {
            reportClientDoc = XcpReportClientDocument.populateCrystaReportDocument(crLocator, crystalReport,
                    reportClientDoc, getServletConfig(), request, clientTimeZoneId, timeGranularity);
        } else {
            RestCrystalReportServiceUtil.updateExtConnectionDetails(reportClientDoc, dfSession);
        }
        return reportClientDoc;
    }

    /**
     * Closes only documents that are still open, so doGet's error paths can call it twice for the
     * same document without a second close; close errors are logged and swallowed.
     */
    private void closeReportDocument(ReportClientDocument reportDoc) {
        try {
            if (reportDoc != null && reportDoc.isOpen()) {
                reportDoc.close();
            }
        } catch (Exception ex) {
            log.error("Error while closing the report document");
        }
    }

    /**
     * Removes the widget's entry for the page and closes whatever it held; a missing map or page
     * entry leaves everything unchanged.
     */
    private void evictReportDocument(HttpSession session, String pageName, String crWidgetId) {
        Map<String, Map<String, ReportClientDocument>> pageDocMap = (Map<String, Map<String, ReportClientDocument>>) session.getAttribute("REPORT_PAGE_MAP");
        Map<String, ReportClientDocument> crMap = pageDocMap == null ? null : pageDocMap.get(pageName);
        if (crMap != null) {
            closeReportDocument(crMap.remove(crWidgetId));
        }
    }
}
