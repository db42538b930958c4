/*
 * Shared string keys for the report pages: request parameter names that XcpCrystalReportViewer
 * reads and writes back into the viewer URI, Crystal viewer option names it passes to its property
 * lookups, and session attribute names. REPORT_CLIENT_DOC_MAP is the attribute whose documents
 * XcpCrystalReportCleanup closes and then removes at session end. Constants are reached through
 * static import or qualified access, so renaming a value changes the wire or session key
 * everywhere at once.
 */
package com.emc.xcp.report;

public interface RuntimReportsConstants {

	/**
	 * The Constant DS_NAME.
	 */
	public static final String DS_NAME = "dsName";
	
	/**
	 * The Constant DS_TYPE.
	 */ 
	public static final String DS_TYPE = "dsType";
	
	
	/**
	 * The Constant RPT_NAME.
	 */ 
	public static final String RPT_NAME = "rptName";
	
	
	/**
	 * The Constant TG.
	 */
	public static final String TG = "timeGranularity";
	
	

	/**
	 * The Constant APP_NAMESPACE.
	 */
	public static final String APP_NAMESPACE = "appNamespace";
	
	/**
	 * The Constant KEY_RUNTIME_INPUT_PREFIX.
	 */
	public static final String KEY_RUNTIME_INPUT_PREFIX = "input_";
	
	/**
	 * The Constant SPACE_CHAR.
	 */
	public static final String SPACE_CHAR = " ";
	
	/**
	 * The Constant PLUS_SIGN.
	 */
	public static final String PLUS_SIGN = "+";		
	
	public static final String BAM_DS = "com.emc.xcp.artifact.datasourcehistorical";
	public static final String REPORT_PAGE_NAME = "pageName";
	public static final String SEARCH_DS = "com.emc.xcp.builder.search";

	//cyrstal reports parameters
	
	public static final String CRYSTAL_DISPLAYGROUPTREE = "DisplayGroupTree";
	/**
	 * These Crystal option keys go to getPropertyValue in the viewer, which ignores its argument,
	 * so editing these strings does not change any viewer setting.
	 */
	public static final String CRYSTAL_DISPLAY_GROUPTREE_BUTTONN = "GroupTreeButton";
	public static final String CRYSTAL_ENABLEDRILLDOWN= "EnableDrillDown";
	public static final String CRYSTAL_HASHELPBUTTON= "HasHelpButton";
	public static final String CRYSTAL_HASEXPORTBUTTON= "HasExportButton";
	public static final String CRYSTAL_HASPRINTBUTTON= "HasPrintButton";
	public static final String CRYSTAL_SHOWADVSEARCHFIELDSTAB= "ShowAdvSearchFieldsTab";
	/**
	 * The constant name and its value differ: CRYSTAL_SHOWADVSEARCH holds the boolean search
	 * button key, while CRYSTAL_SEARCH_BUTTON holds the plain search button key.
	 */
	public static final String CRYSTAL_SHOWADVSEARCH = "HasBooleanSearchButton";
	public static final String CRYSTAL_SEARCH_BUTTON = "HasSearchButton";
	
	public static final String CRYSTAL_HASREFRESHBUTTON= "HasRefreshButton";
	public static final String CRYSTAL_HASPAGENAVIGATIONBUTTONS = "HasPageNavigationButtons";
	public static final String CRYSTAL_DISPLAYTOOLBAR= "DisplayToolbar";
	public static final String CRYSTAL_HASGOTOPAGEBUTTON= "HasGotoPageButton";
	public static final String CRYSTAL_HASPAGEBOTTOMTOOLBAR = "HasPageBottomToolbar";
	public static final String CRYSTAL_HASZOOMFACTORLIST = "HasZoomFactorList";
	public static final String CRYSTAL_HAS_VIEW_LIST = "HasViewList";
	
	public static final String CRYSTAL_HAS_PARAMETER_BUTTON = "ParameterPanelButton";
	public static final String CRYSTAL_TOOL_PANEL_VIEW_TYPE = "ToolPanelViewType";
	public static final String CRYSTAL_HAS_DRILLDOWN_TABS = "HasDrilldownTabs";
	public static final String CRYSTAL_BEST_FIT_PAGE = "BestFitPage";
	public static final String CRYSTAL_RE_USE_PARAMS_REFRESH = "ReuseParameterValuesOnRefresh";
	
	//session parameter
	public static final String USER_INPUTS = "USER_INPUTS";
	public static final String PAGE_NAME = "PAGE_NAME";
	/**
	 * Session attribute holding a map from page name to a map from report name to
	 * ReportClientDocument; the cleanup closes each open document in it and then removes the
	 * attribute.
	 */
	public static final String REPORT_CLIENT_DOC_MAP = "REPORT_CLIENT_DOC_MAP";
	
	/**
	 * Optional request parameter; the viewer substitutes an empty string when it is absent and
	 * still appends it to the rebuilt URI.
	 */
	public static final String CLIENT_TIME_ZONE_PARAM = "clientTimeZone";
}
