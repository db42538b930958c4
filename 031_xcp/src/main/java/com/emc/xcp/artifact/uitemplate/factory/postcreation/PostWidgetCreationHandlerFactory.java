/*
 * Dispatches post-creation work by widget component definition id. A single shared instance holds
 * a map from id to handler, filled once in the private constructor, and handlePostCreation runs
 * the matching handler.
 */
package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.HashMap;
import java.util.Map;

public class PostWidgetCreationHandlerFactory {

	public static PostWidgetCreationHandlerFactory INSTANCE = new PostWidgetCreationHandlerFactory();

	private Map<String,PostWidgetCreationHandler> handlerMap = new HashMap<String,PostWidgetCreationHandler>();
	
	private PostWidgetCreationHandlerFactory() {
		handlerMap.put("xcp_button", new PostButtonCreationHandler());
		handlerMap.put("xcp_results_list_column", new PostResultsListColumnCreationHandler());
		handlerMap.put("xcp_results_list_page_link_column", new PostResultsListPageLinkColumnCreationHandler());
		handlerMap.put("xcp_attachment", new PostAttachmentCreationHandler());
		
		//for the report charts for now they will all handled by one handler ..
		handlerMap.put("xcp_column_line_chart", new PostBaseReportCreationHandler());	
		// Each chart type gets its own PostBaseReportCreationHandler; that handler has no fields,
		// so sharing one instance would behave the same.
		handlerMap.put("xcp_pie_chart", new PostBaseReportCreationHandler());
		handlerMap.put("xcp_crystal_report", new PostBaseReportCreationHandler());
		handlerMap.put("xcp_gauge_chart", new PostBaseReportCreationHandler());
		handlerMap.put("xcp_bar_chart", new PostBaseReportCreationHandler());
	}
	
	public void handlePostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget){
		//first find the handler
		PostWidgetCreationHandler handler = handlerMap.get(widget.getComponentDefinitionId());
		// Widgets with an unregistered id, including null, get no post-creation processing at all,
		// not even the default input mapping.
		if (handler != null){
			handler.doPostCreation(artifactManager, uiTemplate, widget);
		}
	} 
}
