package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 *  Utility class for data services in UI Template editors
 *
 */
public class UITemplateDataSourceUtility {

	/**
	 * Get all data services used by UI template
	 * @param uiTemplate, UI Template artifact
	 * @return list of data services
	 */
	public static List<DataService> getDataServicesInUse(UITemplate uiTemplate)
	{
		return getDataServicesInUseInternal(uiTemplate, true, true);
	}
	
	/**
	 * Get all data services used by UI template
	 * @param uiTemplate, UI Template artifact
	 * @return list of data services
	 */
	private static List<DataService> getDataServicesInUseInternal(UITemplate uiTemplate, boolean includeDataSources, boolean includeDataActions)
	{
		List<DataService> dataServicesInUse = new ArrayList<DataService>();
		List<DataService> templateDataServices = new ArrayList<DataService>();
		if(includeDataSources) {
			templateDataServices.addAll(uiTemplate.getDataSources());
		}
		if(includeDataActions) {
			templateDataServices.addAll(uiTemplate.getDataActions());
		}

		for(Widget widget : uiTemplate.getWidgetMap().values()) {
			DataService dataService = widget.getDataService(); 
			// A widget with no data service yields null, which is only added if the declared list
			// itself contains null.
			if(templateDataServices.contains(dataService)) {
				// A linear contains check keeps the result free of duplicates when several widgets
				// share a service.
				if(!dataServicesInUse.contains(dataService)) {
					dataServicesInUse.add(dataService);
				}
			}
		}
		return dataServicesInUse;
	}
	
	/**
	 * Get all data sources used by UI template
	 * @param uiTemplate, UI Template artifact
	 * @return list of data sources
	 */
	public static List<DataSource> getDataSourcesInUse(UITemplate uiTemplate)
	{
		List<DataSource> dataSources = new ArrayList<DataSource>();
		List<DataService> allServices = getDataServicesInUse(uiTemplate);

		for(DataService ds:allServices) {
			if( ds instanceof DataSource)
				dataSources.add((DataSource)ds);
		}
		
		return dataSources;
	}
	
	public static List<DataAction> getDataActionInUse(UITemplate uiTemplate)
	{
		List<DataAction> dataActions = new ArrayList<DataAction>();
		List<DataService> allServices = getDataServicesInUse(uiTemplate);

		for(DataService ds:allServices) {
			if( ds instanceof DataAction)
				dataActions.add((DataAction)ds);
		}
		
		return dataActions;
	}
	
	/**
	 * Get all data sources of the UI template
	 * @param uiTemplate, UI Template artifact
	 * @return List<DataSource>, list of data sources
	 */
	public static List<DataSource> getSingleObjectDataSources(UITemplate uiTemplate)
	{
		List<DataSource> singleObjectDataServices = new ArrayList<DataSource>();
		for(DataSource ds : uiTemplate.getDataSources()){
			singleObjectDataServices.add(ds);
		}
		return singleObjectDataServices;
	}
}
