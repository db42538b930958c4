/*
 * Builds a CrystalReportViewer for one report request. It reads the data source, report, time
 * granularity, namespace and client time zone parameters, rebuilds a URI that repeats them plus
 * the URL-encoded user inputs, and sets toolbar and navigation options. Option values come from
 * getPropertyValue and getPropertyValueAsString, which ignore their keys, so every boolean option
 * is turned on and the tool panel type is "None".
 */
package com.emc.xcp.report.crystal;

import static com.emc.xcp.report.RuntimReportsConstants.*;

import com.crystaldecisions.report.web.viewer.CrToolPanelViewTypeEnum;
import com.crystaldecisions.report.web.viewer.CrystalReportViewer;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class XcpCrystalReportViewer {
	
	
	public static CrystalReportViewer getViewer(HttpServletRequest request, 
			Map userInputs) 
		throws Exception { 

		// Absent dsName, dsType and rptName become "0", and absent timeGranularity and
		// clientTimeZone become "". An absent appNamespace stays null, so the URI carries
		// appNamespace=null.
		String dsName = request.getParameter(DS_NAME)== null ? "0" : request.getParameter(DS_NAME);
		String dsType = request.getParameter(DS_TYPE)== null ? "0" : request.getParameter(DS_TYPE);
		String rptName = request.getParameter(RPT_NAME)== null ? "0" : request.getParameter(RPT_NAME);
		
		String timeGranularity = request.getParameter(TG)== null ? "" : request.getParameter(TG);
		String appNamespace = request.getParameter(APP_NAMESPACE)== null ? null : request.getParameter(APP_NAMESPACE);
		
		String clientZoneId = request.getParameter(CLIENT_TIME_ZONE_PARAM)== null ? "" : request.getParameter(CLIENT_TIME_ZONE_PARAM);
		
		CrystalReportViewer viewer = new CrystalReportViewer();
		//recreate the URI
		String reportUrl =  request.getRequestURI()+"?"
							+DS_NAME+"="+dsName+"&"
							+DS_TYPE+"="+dsType+"&"
							+TG+"="+timeGranularity+"&"
							+APP_NAMESPACE+"="+appNamespace + "&"
							+RPT_NAME+"="+rptName + "&"
							+CLIENT_TIME_ZONE_PARAM+"="+clientZoneId;
		
		// Only the values of user inputs are UTF-8 encoded, so a value "a b" under key input_x is
		// appended as &input_x=a+b. Keys and the base parameters above go in unencoded, and each
		// key and value is cast to String.
		if(userInputs!=null){
			for (Iterator paramsIt =  userInputs.entrySet().iterator();paramsIt.hasNext();) {
				Map.Entry pairs = (Map.Entry)paramsIt.next();
				reportUrl = reportUrl + "&" +(String)pairs.getKey()+"="+URLEncoder.encode((String)pairs.getValue(), "UTF-8");
			}
		}
		viewer.setURI(reportUrl);
		viewer.setOwnPage(true);

		viewer.setHasLogo(false);
		
		// getPropertyValueAsString returns "None" for any key, so fromString always receives
		// "None" here.
		viewer.setToolPanelViewType(
				CrToolPanelViewTypeEnum.fromString(getPropertyValueAsString(CRYSTAL_TOOL_PANEL_VIEW_TYPE)));	

		
		// Every setter below receives true, whatever key is passed.
		viewer.setHasToggleGroupTreeButton(
				getPropertyValue(
						CRYSTAL_DISPLAY_GROUPTREE_BUTTONN));
		
		viewer.setEnableDrillDown(
				getPropertyValue(CRYSTAL_ENABLEDRILLDOWN));		
		viewer.setHasExportButton(
				getPropertyValue(CRYSTAL_HASEXPORTBUTTON));
	
		viewer.setHasPrintButton(
				getPropertyValue(CRYSTAL_HASPRINTBUTTON));
		viewer.setHasDrilldownTabs(
				getPropertyValue(CRYSTAL_HAS_DRILLDOWN_TABS));
		viewer.setBestFitPage(
				getPropertyValue(CRYSTAL_BEST_FIT_PAGE));
		viewer.setReuseParameterValuesOnRefresh(getPropertyValue(CRYSTAL_RE_USE_PARAMS_REFRESH));
		
		viewer.setHasToggleParameterPanelButton(
				getPropertyValue(CRYSTAL_HAS_PARAMETER_BUTTON));
		
		viewer.setHasSearchButton(
				getPropertyValue(CRYSTAL_SEARCH_BUTTON));
		viewer.setHasRefreshButton(
				getPropertyValue(CRYSTAL_HASREFRESHBUTTON));	
		
		viewer.setHasPageNavigationButtons(
				getPropertyValue(CRYSTAL_HASPAGENAVIGATIONBUTTONS));
		
		viewer.setDisplayToolbar(
				getPropertyValue(CRYSTAL_DISPLAYTOOLBAR));
		viewer.setHasGotoPageButton(
				getPropertyValue(CRYSTAL_HASGOTOPAGEBUTTON));		
		viewer.setHasZoomFactorList(
				getPropertyValue(CRYSTAL_HASZOOMFACTORLIST));
		
	
		return viewer;
	}

	/**
	 * The result is Boolean.valueOf("true") unboxed to the primitive true, the same for every
	 * option key getViewer passes.
	 */
	private static boolean getPropertyValue(String prop) {
		//prop is ignored; every option is enabled
		return Boolean.valueOf("true");
	}
	
	private static String getPropertyValueAsString(String prop) {
		//prop is ignored; the tool panel is always hidden
		return "None";
	}
}
