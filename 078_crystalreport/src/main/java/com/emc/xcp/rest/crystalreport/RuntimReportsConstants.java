/*
 * Shared string keys and identifiers for the report runtime. They cover request and session names,
 * the data-source type identifiers the factory compares to pick a provider, Crystal viewer option
 * names, connection text and BAM configuration keys. As interface fields, all are implicitly
 * public static final.
 */
package com.emc.xcp.rest.crystalreport;

public interface RuntimReportsConstants {

	/**
	 * REST_CONTEXT_PATH is read as a request parameter by the process provider, and TG's value
	 * names the time-granularity input.
	 */
	public static final String DS_NAME = "dsName";
	public static final String DS_TYPE = "dsType";
	public static final String RPT_NAME = "rptName";
	public static final String CR_ARTIFACT = "crArtifact";
	public static final String REST_CONTEXT_PATH = "restContextPath";
	public static final String TG = "timeGranularity";
	public static final String APP_NAMESPACE = "appNamespace";
	/**
	 * BamDataSourceProvider strips this prefix from each user-input key, so input_region reaches
	 * the BAM engine as region.
	 */
	public static final String KEY_RUNTIME_INPUT_PREFIX = "input_";
	public static final String SPACE_CHAR = " ";
	public static final String PLUS_SIGN = "+";
	/**
	 * BAM_DS is never compared by the factory; BAM is the provider for every type it does not
	 * match.
	 */
	public static final String BAM_DS = "com.emc.xcp.artifact.datasourcehistorical";
	public static final String REPORT_PAGE_NAME = "pageName";
	public static final String CR_WIDGET_ID = "crWidgetId";
	public static final String CLEAN_CR = "cleanCR";
	/**
	 * The factory compares REALTIME_DS, PROCESS_DS and ALERT_QUERY_DS with equals, so the strings
	 * must match exactly. FULLTEXT_DS is not compared and so gets the BAM provider.
	 */
	public static final String REALTIME_DS = "com.emc.xcp.artifact.search.realtime";
	public static final String PROCESS_DS = "com.emc.xcp.artifact.process.statelessProcess";
	public static final String FULLTEXT_DS = "com.emc.xcp.artifact.search.fulltext";
	public static final String ALERT_QUERY_DS = "com.emc.xcp.artifact.alertquery";

	/**
	 * Names of Crystal viewer display options for the group tree, toolbar buttons, search, paging,
	 * zoom, panels and parameter reuse on refresh.
	 */
	public static final String CRYSTAL_DISPLAYGROUPTREE="DisplayGroupTree";
	public static final String CRYSTAL_DISPLAY_GROUPTREE_BUTTONN="GroupTreeButton";
	public static final String CRYSTAL_ENABLEDRILLDOWN="EnableDrillDown";
	public static final String CRYSTAL_HASHELPBUTTON="HasHelpButton";
	public static final String CRYSTAL_HASEXPORTBUTTON="HasExportButton";
	public static final String CRYSTAL_HASPRINTBUTTON="HasPrintButton";
	public static final String CRYSTAL_SHOWADVSEARCHFIELDSTAB="ShowAdvSearchFieldsTab";
	public static final String CRYSTAL_SHOWADVSEARCH="HasBooleanSearchButton";
	public static final String CRYSTAL_SEARCH_BUTTON="HasSearchButton";
	public static final String CRYSTAL_HASREFRESHBUTTON="HasRefreshButton";
	public static final String CRYSTAL_HASPAGENAVIGATIONBUTTONS="HasPageNavigationButtons";
	public static final String CRYSTAL_DISPLAYTOOLBAR="DisplayToolbar";
	public static final String CRYSTAL_HASGOTOPAGEBUTTON="HasGotoPageButton";
	public static final String CRYSTAL_HASPAGEBOTTOMTOOLBAR="HasPageBottomToolbar";
	public static final String CRYSTAL_HASZOOMFACTORLIST = "HasZoomFactorList";
	public static final String CRYSTAL_HAS_VIEW_LIST = "HasViewList";
	public static final String CRYSTAL_HAS_PARAMETER_BUTTON = "ParameterPanelButton";
	public static final String CRYSTAL_TOOL_PANEL_VIEW_TYPE = "ToolPanelViewType";
	public static final String CRYSTAL_HAS_DRILLDOWN_TABS = "HasDrilldownTabs";
	public static final String CRYSTAL_BEST_FIT_PAGE = "BestFitPage";
	public static final String CRYSTAL_RE_USE_PARAMS_REFRESH = "ReuseParameterValuesOnRefresh";
	
	/**
	 * ReportCleanupListener reads REPORT_PAGE_MAP from the session to find the report documents to
	 * release.
	 */
	public static final String USER_INPUTS = "USER_INPUTS";
	public static final String REPORT_PAGE_MAP = "REPORT_PAGE_MAP";
	public static final String CLIENT_TIME_ZONE_PARAM = "clientTimeZone";

	/**
	 * Names tied to the Crystal viewer: the event target and argument parameters, the viewer
	 * instance name and the refresh event value.
	 */
	public static final String CRVEventTarget = "CRVEventTarget";
	public static final String CRVEventArgument = "CRVEventArgument";
	public static final String CR_VIEWER_NAME = "xcpcrviewer";
	public static final String CRV_REFRESH = "refresh";

	
	/**
	 * Connection text: a separator character, a JDBC URL prefix, a database library file name, a
	 * driver class name and a server type label.
	 */
	public static final String CONN_SEPARATOR = "!";
	public static final String SERVERNAME_PREFIX = "jdbc:documentum:oca:docbaseext@";
	public static final String DATABASE_DLL = "crdb_jdbc.dll";
	public static final String DOCBASE_DBCLASSNAME = "com.seldevia.oca.jdbc.jdbc20.ext.DjdbcDriverExt";
	public static final String SERVERTYPE = "JDBC (JNDI)";
	
	/**
	 * Keys under which user details, the repository user name, password and repository name are
	 * kept.
	 */
	public static final String USER_DETAILS="USER_DETAILS";
	public static final String DOCBASE_USER_NAME="DOCBASE_USER_NAME";
	public static final String DOCBASE_USER_PWD="DOCBASE_USER_PWD";
	public static final String DOCBASE_NAME="DOCBASE_NAME";
	
	/**
	 * Property keys for the BAM JDBC URL, driver class, user name and password.
	 */
	public static final String BAM_JDBC_URL = "bam.jdbc.url";
	public static final String BAM_DRIVER_CLASS_NAME = "bam.jdbc.driver";
	public static final String BAM_USER = "bam.jdbc.userName";
	public static final String BAM_USER_PWD = "bam.jdbc.password";
	
	/**
	 * Keys for flags recording whether a BAM connection or a native connection already exists.
	 */
	public static final String BAM_CONNECTION_EXISTS="bam_conn_exists";
	public static final String HAS_NATIVE_CONN="has_native_conn";
}
