// Stand-in for the report web viewer; there is no renderer behind it: it keeps its settings and writes them and its report source (the report file and the data bound to it) as plain text.
package com.crystaldecisions.report.web.viewer;

import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;

import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CrystalReportViewer {
	private final Map<String, Object> settings = new LinkedHashMap<String, Object>();
	private Object reportSource;

	public void setReportSource(Object reportSource) {
		this.reportSource = reportSource;
	}

	public void processHttpRequest(HttpServletRequest request, HttpServletResponse response, ServletContext context, Writer out) throws Exception {
		if (reportSource == null) {
			throw new IllegalStateException("No report source set on the viewer");
		}
		if (out == null) {
			// Answers with plain text, where the real viewer writes an HTML page of the rendered
			// report.
			response.setContentType("text/plain;charset=UTF-8");
			out = response.getWriter();
		}
		out.write("viewer: " + settings + "\n");
		((ReportClientDocument) reportSource).writeTo(out);
		out.flush();
	}

	public void dispose() {
		reportSource = null;
	}

	public void setURI(String uri) {
		settings.put("URI", uri);
	}

	public void setName(String name) {
		settings.put("name", name);
	}

	public void setToolPanelViewType(CrToolPanelViewTypeEnum type) {
		settings.put("toolPanelViewType", type);
	}

	public void setOwnPage(boolean value) {
		settings.put("ownPage", value);
	}

	public void setHasLogo(boolean value) {
		settings.put("hasLogo", value);
	}

	public void setHasToggleGroupTreeButton(boolean value) {
		settings.put("hasToggleGroupTreeButton", value);
	}

	public void setEnableDrillDown(boolean value) {
		settings.put("enableDrillDown", value);
	}

	public void setHasExportButton(boolean value) {
		settings.put("hasExportButton", value);
	}

	public void setHasPrintButton(boolean value) {
		settings.put("hasPrintButton", value);
	}

	public void setHasDrilldownTabs(boolean value) {
		settings.put("hasDrilldownTabs", value);
	}

	public void setBestFitPage(boolean value) {
		settings.put("bestFitPage", value);
	}

	public void setReuseParameterValuesOnRefresh(boolean value) {
		settings.put("reuseParameterValuesOnRefresh", value);
	}

	public void setHasToggleParameterPanelButton(boolean value) {
		settings.put("hasToggleParameterPanelButton", value);
	}

	public void setHasSearchButton(boolean value) {
		settings.put("hasSearchButton", value);
	}

	public void setHasRefreshButton(boolean value) {
		settings.put("hasRefreshButton", value);
	}

	public void setHasPageNavigationButtons(boolean value) {
		settings.put("hasPageNavigationButtons", value);
	}

	public void setDisplayToolbar(boolean value) {
		settings.put("displayToolbar", value);
	}

	public void setHasGotoPageButton(boolean value) {
		settings.put("hasGotoPageButton", value);
	}

	public void setHasZoomFactorList(boolean value) {
		settings.put("hasZoomFactorList", value);
	}

	public void setEnableLogonPrompt(boolean value) {
		settings.put("enableLogonPrompt", value);
	}
}
