/*
 * Builds a Crystal Reports web viewer for a single request. It reads six request parameters and
 * rebuilds them into a query string on the request URI. The whole URL is passed through the report
 * utility's sanitizer and set as the viewer's URI. The viewer then gets a fixed name and toolbar
 * settings, with logon prompting turned off.
 */
package com.emc.xcp.rest.crystalreport.viewer;

import com.crystaldecisions.report.web.viewer.CrToolPanelViewTypeEnum;
import com.crystaldecisions.report.web.viewer.CrystalReportViewer;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.emc.xcp.rest.crystalreport.util.RestCrystalReportServiceUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * XcpCrystalReportViewer is responsible for configure the <code> CrystalReportViewer</code> instance for initialization.
 * 
 */
public class XcpCrystalReportViewer {

	/**
	 * Bind report document with <code> CrystalReportViewer</code>.
	 * @param request service request
	 * @param reportDoc Report Client Document
	 * @return <code> CrystalReportViewer</code> instance
	 * @throws Exception throws any errors while initializing the report viewer 
	 * 
	 */
	public static CrystalReportViewer getViewer(HttpServletRequest request, ReportClientDocument reportDoc) throws Exception {
		
		CrystalReportViewer viewer = new CrystalReportViewer();
		// Each absent parameter becomes an empty string, so the rebuilt URL still carries every
		// key with an empty value. "crArtifact" is the only one that falls back to "0" instead.
		String timeGranularity = request.getParameter("timeGranularity")==null?"":request.getParameter("timeGranularity");
		String clientZoneId = request.getParameter("clientTimeZone")==null?"":request.getParameter("clientTimeZone");
		String crArtifactURN = request.getParameter("crArtifact")==null?"0":request.getParameter("crArtifact");
		String restContextPath = request.getParameter("restContextPath")==null?"":request.getParameter("restContextPath");
		String crWidgetId = request.getParameter("crWidgetId")==null?"":request.getParameter("crWidgetId");
		String pageName = request.getParameter("pageName")==null?"":request.getParameter("pageName");
		
		// The keys are appended in a fixed order, and each value is copied exactly as it was
		// received. For example, a request carrying only timeGranularity=day produces a URI ending
		// "?timeGranularity=day&clientTimeZone=&crArtifact=0&restContextPath=&crWidgetId=&pageName=".
		String reportUrl = new StringBuilder().append(request.getRequestURI()).append("?")
											  .append("timeGranularity").append("=").append(timeGranularity).append("&")
											  .append("clientTimeZone").append("=").append(clientZoneId).append("&")
											  .append("crArtifact").append("=").append(crArtifactURN).append("&")
											  .append("restContextPath").append("=").append(restContextPath).append("&")
											  .append("crWidgetId").append("=").append(crWidgetId).append("&")
											  .append("pageName").append("=").append(pageName)
						.toString();
		// The sanitizer runs once on the fully assembled string, so it covers the request path and
		// all six values together rather than each value on its own.
		reportUrl = RestCrystalReportServiceUtil.sanitizeInputParam(reportUrl);
		viewer.setURI(reportUrl);
		// Setting own-page mode makes the viewer produce a complete page instead of a fragment
		// embedded in a host page.
		viewer.setOwnPage(true);
		viewer.setHasLogo(false);
		// Every viewer built here gets this same fixed name.
		viewer.setName("xcpcrviewer");
		// configure Crystal Report Viewer property at runtime.
		viewer.setToolPanelViewType(CrToolPanelViewTypeEnum.fromString(getPropertyValueAsString("ToolPanelViewType")));
		viewer.setHasToggleGroupTreeButton(getPropertyValue("GroupTreeButton"));
		viewer.setEnableDrillDown(getPropertyValue("EnableDrillDown"));
		viewer.setHasExportButton(getPropertyValue("HasExportButton"));
		viewer.setHasPrintButton(getPropertyValue("HasPrintButton"));
		viewer.setHasDrilldownTabs(getPropertyValue("HasDrilldownTabs"));
		viewer.setBestFitPage(getPropertyValue("BestFitPage"));
		viewer.setReuseParameterValuesOnRefresh(getPropertyValue("ReuseParameterValuesOnRefresh"));
		viewer.setHasToggleParameterPanelButton(getPropertyValue("ParameterPanelButton"));
		viewer.setHasSearchButton(getPropertyValue("HasSearchButton"));
		viewer.setHasRefreshButton(getPropertyValue("HasRefreshButton"));
		viewer.setHasPageNavigationButtons(getPropertyValue("HasPageNavigationButtons"));
		viewer.setDisplayToolbar(getPropertyValue("DisplayToolbar"));
		viewer.setHasGotoPageButton(getPropertyValue("HasGotoPageButton"));
		viewer.setHasZoomFactorList(getPropertyValue("HasZoomFactorList"));
		// With logon prompting disabled, the viewer never asks the user for database credentials.
		viewer.setEnableLogonPrompt(false);
		return viewer;
	}

	/**
	 * Returns default value.
	 * 
	 * @param prop
	 * @return default value
	 */
	private static boolean getPropertyValue(String prop) {
		return Boolean.valueOf("true");
	}

	/**
	 * Returns default string value.
	 * 
	 * @param prop
	 * @return default value
	 */
	private static String getPropertyValueAsString(String prop) {
		return "None";
	}
}
