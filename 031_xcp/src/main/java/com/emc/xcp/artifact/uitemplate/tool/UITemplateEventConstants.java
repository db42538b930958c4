/*
 * Integer codes that tag UI template editor events and requests. Notifications about pages,
 * widgets and data services use 1000 to 1021, query and data-service requests use 2001 to 2011,
 * and report editor codes start at 20011. All the values are distinct, so a switch over them
 * compiles.
 */
package com.emc.xcp.artifact.uitemplate.tool;

public interface UITemplateEventConstants {
	public static final int PAGE_READY_CONSTANT = 1000;
	public static final int WIDGET_NEW_CONSTANT = 1001;
	public static final int WIDGET_UPDATED_CONSTANT = 1002;
	public static final int WIDGET_DELETED_CONSTANT = 1003;
	public static final int WIDGET_MOVE_CONSTANT = 1004;
	public static final int WIDGET_SELECTED_CONSTANT = 1005;
	/**
	 * The value 1012 sits out of order among the 1000s. Any new code must avoid every value
	 * already used.
	 */
	public static final int WIDGET_DOUBLE_CLICKED_CONSTANT = 1012;
	public static final int CANVAS_ADD_DS_INSTANCE_CONSTANT = 1006;
	public static final int CANVAS_REMOVE_DS_INSTANCE_CONSTANT = 1007;
	public static final int WIDGET_MULTI_NEW_CONSTANT = 1008;
	public static final int DATASERVICE_SELECTED_CONSTANT = 1010;
	public static final int DATASERVICE_CHANGED_CONSTANT = 1011;
	public static final int DATASERVICE_CONTRACT_CHANGED_CONSTANT = 1021;
	public static final int GET_REGISTERED_ACTION_TYPES_CONSTANT = 2001;
	public static final int GET_DATA_SERVICE_TREE_JSON_CONSTANT = 2002;
	public static final int GET_DATA_SERVICE_OUTPUT_COLUMNS_CONSTANT = 2004;
	public static final int GET_DEFAULT_DATA_SERVICE_LABEL_CONSTANT = 2005;
	public static final int GET_OBJECT_TYPES_JSON_CONSTANT = 2006;
	public static final int SELECT_WIDGET_ON_PALETTE_CONSTANT = 2007;
	public static final int GET_WIDGET_TYPE_DISPLAY_NAME = 2008;
	public static final int GET_DATA_SERVICE_INSTANCE_FOR_WIDGET = 2009;
	public static final int CREATE_DATA_SERVICE_INSTANCE_CONSTANT = 2010;
	public static final int DELETE_DATA_SERVICE_INSTANCE_CONSTANT = 2011;
	
	/**
	 * Report codes 20011 to 20014 differ from 2011 only by a digit, so they stay distinct from
	 * DELETE_DATA_SERVICE_INSTANCE_CONSTANT.
	 */
	public static final int REPORT_OPEN_CRYSTAL_EDITOR = 20011;
	public static final int REPORT_DONE_WITH_CRYSTAL_EDITOR = 20012;
	public static final int REPORT_GET_JSON_FROM_XML_FILE = 20013;
	public static final int REPORT_UPDATE_CRYSTAL_EDITOR = 20014;
}
