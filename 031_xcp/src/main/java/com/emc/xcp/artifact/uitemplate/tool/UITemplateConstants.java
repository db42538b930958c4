/*
 * Holds the shared string and int constants that the UI template tool uses. They cover widget type
 * IDs, formatter IDs, palette key prefixes, action IDs and action property keys, page and model
 * names, widget property keys, expression keys, and the action flow display size limits. Fields of
 * an interface are implicitly public static final, and each value here is a compile-time constant,
 * so the compiler copies it into every class that uses it. Changing a value therefore means
 * recompiling those classes. Some names hold the same string, so a comparison by value cannot tell
 * which name a string came from.
 */
package com.emc.xcp.artifact.uitemplate.tool;

/**
 * The Interface UITemplateConstants.
 */
public interface UITemplateConstants {

	public static final String		AUTOMATION_ID									= "AutomationId";
	/**
	 * Each separator is one character, so joining "a" and "b" gives "a.b", "a_b" or "a-b".
	 * String.split reads its argument as a regex, so splitting on SEPARATOR needs Pattern.quote; a
	 * bare "." matches every character.
	 */
	public static final String		SEPARATOR										= ".";
	public static final String		NAME_SEPARATOR									= "_";
	public static final String		LABEL_SEPARATOR									= "-";
	/**
	 * Same string as APP_MASTER_PAGE_NAME, so either constant matches a value of
	 * application_master.
	 */
	public static final String		APPLICATION_MASTER								= "application_master";
	public static final String		BUSINESS_OBJECT									= "business_object";
	public static final String		DOCUMENT										= "document";
	public static final String		FOLDER										= "folder";
	public static final String		PAGE											= "page";
	
	//Widget IDs
	public static final String		WIDGET_ID_BUTTON								= "xcp_button";
	/**
	 * Every widget ID in this group starts with xcp_ and is compared as an exact, case-sensitive
	 * string.
	 */
	public static final String		WIDGET_ID_COLUMNBOX								= "xcp_column_box";
	public static final String		WIDGET_ID_COLUMNVBOX							= "xcp_columnvbox";
	public static final String		WIDGET_ID_COLUMNHBOX							= "xcp_columnhbox";
	public static final String		WIDGET_ID_TEXTINPUT								= "xcp_text_input";
	public static final String		WIDGET_ID_NUMBERINPUT							= "xcp_number_input";
	public static final String		WIDGET_ID_CHECKBOX								= "xcp_checkbox";
	public static final String		WIDGET_ID_DATETIME								= "xcp_date_time_input";
	public static final String		WIDGET_ID_VALUEDISPLAY							= "xcp_value_display";
	public static final String		WIDGET_ID_DROPDOWNLIST							= "xcp_dropdown_list";
	/**
	 * Same string as WIDGET_ID_DROPDOWNLIST_REPEATING, so a widget ID of xcp_dropdown_list_multi
	 * equals both constants.
	 */
	public static final String		WIDGET_ID_DROPDOWNLIST_MULTI					= "xcp_dropdown_list_multi";
	public static final String		WIDGET_ID_NAV_MENU								= "xcp_navigation_menu";
	/**
	 * The content area widget is identified by xcp_page, so a lookup by that string lands here and
	 * not on PAGE.
	 */
	public static final String		WIDGET_ID_CONTENTAREA							= "xcp_page";
	public static final String		WIDGET_ID_RICHTEXT								= "xcp_rich_text";
	public static final String		WIDGET_ID_IMAGE									= "xcp_image";
	public static final String		WIDGET_ID_RESULTLIST							= "xcp_results_list";
	public static final String		WIDGET_ID_ADMINRESULTLIST						= "xcp_admin_results_list";
	public static final String		WIDGET_ID_APP_PARAMETER_CONTAINER    			= "xcp_app_param_container";
	public static final String		WIDGET_ID_RESULTLISTCOLUMN						= "xcp_results_list_column";
	public static final String		WIDGET_ID_RESULTLISTPAGELINKCOLUMN				= "xcp_results_list_page_link_column";
	public static final String		WIDGET_ID_FOLDERRESULTLISTPAGELINKCOLUMN		= "xcp_folder_list_page_link_column";
	/**
	 * The value uses the xcp_folder_list prefix, like WIDGET_ID_FOLDERRESULTLISTPAGELINKCOLUMN,
	 * not the xcp_results_list prefix of the two column IDs before it.
	 */
	public static final String		WIDGET_ID_RESULTLISTLOCKCOLUMN					= "xcp_folder_list_lock_column";
	public static final String		WIDGET_ID_XCP_FORM								= "xcp_form";
	public static final String		WIDGET_ID_REPORT_BARCHART						= "xcp_bar_chart";
	public static final String		WIDGET_ID_REPORT_COLUMNCHART					= "xcp_column_line_chart";
	public static final String		WIDGET_ID_REPORT_PIECHART						= "xcp_pie_chart";
	public static final String		WIDGET_ID_REPORT_GAUGECHART						= "xcp_gauge_chart";
	public static final String		WIDGET_ID_REPORT_CRYSTAL						= "xcp_crystal_report";
	public static final String		WIDGET_ID_COMMENTS								= "xcp_comments";
	public static final String		WIDGET_ID_VIEWER								= "xcp_viewer";
	public static final String		WIDGET_ID_FOLDERLIST							= "xcp_folder_list";
	public static final String		WIDGET_ID_NAV_BUTTON            				= "xcp_nav_button";
	public static final String		WIDGET_ID_NAV_MENUITEMS        					= "xcp_nav_menuitem";
	public static final String		WIDGET_ID_TAB            						= "xcp_tab";
	public static final String		WIDGET_ID_TAB_GROUP								= "xcp_tab_group";	
	public static final String		WIDGET_ID_OBJ_SELECTOR							= "xcp_selector";
	public static final String		WIDGET_ID_OBJ_ATTACHMENT						= "xcp_attachment";
	public static final String		WIDGET_ID_FOLDER_VIEW							= "xcp_folder_view";
	public static final String		WIDGET_ID_FILE_SELECTOR							= "xcp_fileselector";
	public static final String      WIDGET_ID_FRAGMENT                              = "xcp_fragment";
	public static final String      WIDGET_ID_IMPORT_FRAGMENT                       = "xcp_import_fragment";

	
	/**
	 * Multi-value counterparts of the text, number and date inputs. Each inserts multivalue_ after
	 * xcp_ rather than appending a suffix, so the plain ID plus a suffix does not produce them.
	 */
	public static final String		WIDGET_ID_TEXTINPUT_REPEATING					= "xcp_multivalue_text_input";
	public static final String		WIDGET_ID_NUMBERINPUT_REPEATING					= "xcp_multivalue_number_input";
	public static final String		WIDGET_ID_DATETIMEINPUT_REPEATING				= "xcp_multivalue_date_input";
	public static final String		WIDGET_ID_DROPDOWNLIST_REPEATING				= "xcp_dropdown_list_multi";
	
	//Formatter IDs
	public static final String		FORMATTER_ID_INTEGER						= "xcp_integer_formatter";
	/**
	 * Formatter IDs sit in their own xcp_..._formatter namespace, apart from the widget IDs.
	 */
	public static final String		FORMATTER_ID_FLOAT							= "xcp_float_formatter";
	public static final String		FORMATTER_ID_PERCENT						= "xcp_percent_formatter";
	public static final String		FORMATTER_ID_DATETIME						= "xcp_datetime_formatter";
	public static final String		FORMATTER_ID_REPEATING						= "xcp_repeating_attribute_formatter";
	
	//Column orientation
	public static final String		COLUMN_ORIENTATION_HORIZONTAL					= "Horizontal";
	/**
	 * Capitalised, unlike the lower-case IDs, so String.equals against "horizontal" or "vertical"
	 * fails.
	 */
	public static final String		COLUMN_ORIENTATION_VERTICAL                     = "Vertical";
	
	//Palette Id
    public static final String      PALETTE_WIDGET                                  = "WidgetPalette.";
	/**
	 * Every palette key segment ends in a dot, so plain concatenation builds a dotted key. For
	 * example, PALETTE_WIDGET + CATEGORY gives "WidgetPalette.category.".
	 */
	public static final String 		CATEGORY 										= "category.";
	public static final String		PROPERTY 										= "property.";
	public static final String		SECTION 										= "section.";
	public static final String		TOGGLE 											= "toggle.";
	
	//Action Constants
	public static final String		ACTION_CREATE_ID							    = "create";
	/**
	 * Action IDs mix plain names (create, delete, update) with xcp_ names, so no shared prefix can
	 * be assumed when matching them.
	 */
	public static final String		ACTION_DELETE_ID                            	= "delete";
	/**
	 * Starts with a capital R, unlike its neighbours. A case-sensitive match needs "Relate"
	 * exactly.
	 */
	public static final String		ACTION_RELATE_ID                            	= "Relate";
	public static final String		ACTION_UPDATE_ID                            	= "update";
	public static final String		ACTION_UPDATE_SETTING_ID                       	= "updatesetting";
	public static final String		ACTION_UPDATE_PARAMETER_ID                      = "updateparameter";
	public static final String		ACTION_DATASOURCE_ID							= "datasource";
	public static final String 		ACTION_EDITFILE_ID								= "xcp_editfile";
	public static final String 		ACTION_CANCELEDIT_ID							= "xcp_canceledit";
	/**
	 * Same string as XCP_DOWNLOADFILE.
	 */
	public static final String 		ACTION_DOWNLOADFILE_ID							= "xcp_downloadfile";
	/**
	 * Same string as XCP_GOTOPAGE, so both names match a value of xcp_gotopage.
	 */
	public static final String		ACTION_NAVIGATION_ID							= "xcp_gotopage";
	public static final String		ACTION_CREATEFOLDER_ID							= "createfolder";
	public static final String		ACTION_IMPORTFILE_ID							= "xcp_importfile";
	public static final String		ACTION_IMPORTNEWVERSION_ID						= "xcp_importnewversion";
	/**
	 * Template action IDs use camelCase, unlike the other action IDs.
	 */
	public static final String		ACTION_IMPORT_TEMPLATE_ID						= "importTemplate";
	public static final String		ACTION_CREATE_FOLDER_TEMPLATE_ID				= "createFolderTemplate";
	public static final String		ACTION_IMPORT_VERSION_TEMPLATE_ID				= "importNewVersionTemplate";
	public static final String		ACTION_CREATE_DOCUMENT_TEMPLATE_ID				= "createDocumentTemplate";
	public static final String 		ACTION_CUT_ID								    = "xcp_cut";
	public static final String 		ACTION_COPY_ID								    = "xcp_copy";
	public static final String 		ACTION_PASTE_ID									= "xcp_paste";


    // BEGIN: Task management action constants (START)
	public static final String ACTION_HALT_TASK_ID								= "xcp_halt_task";
	/**
	 * Most task action IDs end in _task; xcp_export_to_excel and xcp_changeworkqueue do not.
	 */
	public static final String ACTION_RESUME_TASK_ID							= "xcp_resume_task";
	public static final String ACTION_UNHOLD_TASK_ID							= "xcp_unhold_task";
	public static final String ACTION_ACQUIRE_TASK_ID							= "xcp_acquire_task";
	public static final String ACTION_UNASSIGN_TASK_ID							= "xcp_unassign_task";
	public static final String ACTION_COMPLETE_TASK_ID							= "xcp_complete_task";
	public static final String ACTION_DELEGATE_TASK_ID							= "xcp_delegate_task";
	public static final String ACTION_REPEAT_TASK_ID							= "xcp_repeat_task";
	public static final String ACTION_REJECT_TASK_ID							= "xcp_reject_task";
	public static final String ACTION_ASSIGN_TASK_ID							= "xcp_assign_task";
	public static final String ACTION_REASSIGN_TASK_ID							= "xcp_reassign_task";
	public static final String ACTION_EXPORT_TO_EXCEL_ID						= "xcp_export_to_excel";
	public static final String ACTION_HOLD_TASK_ID								= "xcp_hold_task";
	public static final String ACTION_CHANGEWORKQUEUE_ID						= "xcp_changeworkqueue";
	public static final String ACTION_UPDATE_TASK_ID							= "xcp_update_task";
	public static final String ACTION_GET_NEXT_TASK_ID							= "xcp_get_next_task";
	// END: Task management action constants
	
	//Action Constants
	public static final String XCP_GOTOPAGE									    = "xcp_gotopage";
	/**
	 * XCP_GOTOPAGE and XCP_DOWNLOADFILE repeat the values of ACTION_NAVIGATION_ID and
	 * ACTION_DOWNLOADFILE_ID; only xcp_gotourl is new in this group.
	 */
	public static final String XCP_GOTOURL                                      = "xcp_gotourl";
	public static final String XCP_DOWNLOADFILE                                 = "xcp_downloadfile";

	public static final String ACTION_FLOW_LAUNCHER_ID            				= "xcp_action_flow_launcher";
	public static final String ACTION_SELECTOR            						= "selector";
	public static final String ACTION_LOCAL_DATASOURCE_ID            			= "local_datasource";
    /**
     * From here on the constants are camelCase property keys of an action, not action IDs. The key
     * for the action itself is plain "action".
     */
    public static final String ACTION_ACTION_ATTRIBUTE            				= "action";
    public static final String ACTION_ACTION_TYPE            				    = "actionType";
    public static final String ACTION_LINKREL            						= "linkrel";
    public static final String ACTION_LINKREL_HREF            					= "href";
    public static final String ACTION_LINKREL_PARAM            					= "parameters";
    public static final String ACTION_ACTION_MODEL            					= "actionModel";
    public static final String ACTION_INPUT_MODEL            					= "inputModelName";
    public static final String ACTION_FLOW_TYPE            						= "actionFlowType";
    public static final String ACTION_INSTANCE_ID            					= "actionInstanceId";
    public static final String ACTION_REDIRECT_STYLE            				= "redirectStyle";
    public static final String ACTION_REDIRECT_URL            					= "redirectUrl";
    public static final String ACTION_REDIRECT_URL_MODEL            			= "redirectUrlModel";
    public static final String ACTION_SHOW_CONFIRMATION           				= "showConfirmation";
    /**
     * The key string is isDropDefaultAction, which differs from the constant's name. Search by the
     * string when matching stored data.
     */
    public static final String ACTION_DROP_ENABLED           				= "isDropDefaultAction";
    public static final String ACTION_SHOW_SUCCESS_NOTIFICATION           		= "showSuccessNotification";
    public static final String ACTION_STORE_ID           						= "storeId";
    public static final String ACTION_OUTPUT_TYPE           					= "outputType";
    public static final String ACTION_PAGE_SIZE           						= "pageSize";
    public static final String ACTION_DEFAULT_CONFIRMATION_PROMPT           	= "defaultConfirmationPrompt";
    public static final String ACTION_PAGE_SELECTION_TYPE           				= "pageSelectionType";
    public static final String ACTION_REDIRECT_PAGE_EXPR           				= "redirectPageUrlName";
    public static final String ACTION_REDIRECT_PAGE_OBJ_ID           					= "redirectObjectId";
	
	// Page Constants
	public static final String APP_MASTER_PAGE_NAME		        				    = "application_master";
	/**
	 * Page names for the document and folder views follow view_dm_ or edit_dm_ plus the type, for
	 * example view_dm_document.
	 */
	public static final String VIEW_DOCUMENT_PAGE_NAME		        				= "view_dm_document";
	public static final String EDIT_DOCUMENT_PAGE_NAME		        				= "edit_dm_document";
	public static final String VIEW_FOLDER_PAGE_NAME		        				= "view_dm_folder";
	public static final String EDIT_FOLDER_PAGE_NAME		        				= "edit_dm_folder";
	public static final String APP_ROLE_PAGE_NAME         			                = "manage_app_role";
	public static final String ROLE_MEMBER_PAGE_NAME                                = "role_member";
	public static final String USER_PREFERENCES_PAGE_NAME         			        = "user_preferences";
	/**
	 * A dotted, fully qualified model name, unlike the page names around it.
	 */
	public static final String USER_PREF_MODEL_NAME                                 = "xcp.data.model.UserPreferences";
	public static final String APP_PARAMETER_PAGE_NAME                              = "application_parameter";

	// Property Name
	public static final String PROPERTY_TEXT 										= "text";
	/**
	 * Property keys are case-sensitive camelCase strings.
	 */
	public static final String PROPERTY_NAME 										= "name";
	public static final String PROPERTY_FIELD_LABEL 								= "fieldLabel";
	public static final String TARGET_ID 											= "targetId";
	/**
	 * A dotted model name, in the same xcp.data.model namespace as USER_PREF_MODEL_NAME.
	 */
	public static final String SESSION_VARIABLE_MODEL_NAME 							= "xcp.data.model.SessionVariableModel";
	public static final String PROPERTY_FIELD_WIDTH									= "fieldWidth";
	public static final String PROPERTY_VALUE										= "value";
	public static final String PROPERTY_DATA_INDEX									= "dataIndex";
	public static final String PROPERTY_EXPRESSION									= "expression";
	public static final String PROPERTY_FORMAT_FUNCTION								= "formatFunction";
	public static final String PROPERTY_VALUETYPE                                   = "valueType";
	public static final String PROPERTY_ISREPEATING                                 = "isRepeating";
	public static final String PROPERTY_FORMAT										= "format";
	public static final String PROPERTY_REPEATING_FORMAT							= "repeatingAttributeFormat";
	public static final String PROPERTY_INIT_PARAM									= "initParams";
	
	/**
	 * Written in java.text.MessageFormat pattern syntax: '{' yields a literal brace, '' yields one
	 * single quote, {0} is the argument, and the final '}}' quotes the two closing braces.
	 * Formatting it with the argument "x" gives {extraParams:{x:'expression.id_from_context'}}.
	 */
	public static final String PROPERTY_VALUE_INIT_PARAM_RELATION					= "'{'extraParams:'{'{0}:''expression.id_from_context'''}}'";

	public static final String PROPERTY_STORE										= "store";
	public static final String PROPERTY_SORTABLE									= "sortable";
	public static final String PROPERTY_MENUDISABLED								= "menuDisabled";
	
	/**
	 * Same key string, objectId, as PROPERTY_COMMENTS_PARENT_ID.
	 */
	public static final String PROPERTY_VIEWER_ID									= "objectId";
	public static final String PROPERTY_VIEWER_CONTENTTYPE							= "contentType";
	public static final String PROPERTY_VIEWER_DOCNAME								= "docName";
		
	public static final String PROPERTY_SELECTEDPICKLIST 							= "selectedPickList";
	public static final String PROPERTY_DATASOURCEINSTANCE 							= "datasourceInstance";
	public static final String PROPERTY_MODELNAME 									= "modelName";
	public static final String PROPERTY_VALUEFIELD 									= "valueField";
	public static final String PROPERTY_DISPLAYFIELD 								= "displayField";
	public static final String PROPERTY_EMPTYTEXT	 								= "emptyText";


	public static final String 	PROPERTY_HIDDEN										= "hidden";
	public static final String	PROPERTY_READONLY									= "readOnly";
	public static final String	PROPERTY_DISABLED									= "disabled";
	public static final String	PROPERTY_TITLE										= "title";
	public static final String	PROPERTY_HTML										= "html";
	public static final String	PROPERTY_DEFAULT_MARGINS							= "defaultMargins";
	public static final String	PROPERTY_PACKAGE									= "package";
	/**
	 * The model property is stored under objectType, not under "model".
	 */
	public static final String	PROPERTY_MODEL										= "objectType";
	public static final String	PROPERTY_MODEL_URN									= "modelUrn";
	/**
	 * Same string as PROPERTY_VALUE. It differs from PROPERTY_FIELD_ATT_INITVAL, which is
	 * initialValue.
	 */
	public static final String	PROPERTY_INITIAL_VALUE								= "value";
	public static final String	PROPERTY_FROM_REPOSITORY 							= "fromRepository";
	public static final String	PROPERTY_FROM_FILE_SYSTEM							= "fromFileSystem";
	public static final String 	PROPERTY_ACTION_FLOW_ID								= "actionFlowId";
	public static final String 	PROPERTY_PACKAGE_MANDATORY							= "mandatory";
	public static final String 	PROPERTY_PACKAGE_RADIO								= "packageRadio";
	public static final String 	PROPERTY_MODEL_RADIO								= "modelRadio";
	public static final String 	PROPERTY_IS_ID										= "isID";
	/**
	 * initialValue, distinct from PROPERTY_INITIAL_VALUE's value.
	 */
	public static final String 	PROPERTY_FIELD_ATT_INITVAL							= "initialValue";
	public static final String 	PROPERTY_ALLOW_DECIMALS								= "allowDecimals";
	public static final String	PROPERTY_PKG_MODEL_OPTION							= "packageModelOption"; 
	public static final String	PROPERTY_PKG_PROP									= "packageProp"; 
	public static final String	PROPERTY_ATTACHMENT_FROMREPO						= "fromRepo";
	
	/**
	 * Two link property keys keep the xcp_ prefix and underscores, unlike the camelCase keys
	 * around them.
	 */
	public static final String	PROPERTY_XCP_LINK_TYPE								= "xcp_link_type";
	public static final String 	PROPERTY_XCP_NAV_URL								= "xcp_nav_url";
	public static final String	PROPERTY_WIDTH										= "width";
	public static final String	PROPERTY_HEIGHT										= "height";
	public static final String	PROPERTY_EXTERNAL_URL								= "externalURL";
	public static final String	PROPERTY_IMAGE_SOURCE								= "imageSource";
	
	public static final String	PROPERTY_RESULTS_LIST_FACETS						= "facets";
	public static final String	PROPERTY_RESULTS_LIST_FACET_LABELS					= "facetLabels";
	public static final String  PROPERTY_FRAGMENT_ID								= "fragmentId";

    public static final String  PROPERTY_FRAGMENT                                   = "fragment";
    public static final String  PROPERTY_FRAGMENT_SCOPE                             = "fragmentScope";
    public static final String  PROPERTY_FRAGMENT_DATA_HINT                         = "dataTemplate";
    /**
     * Short keys "id" and "model"; they collide by value with any other property named the same.
     */
    public static final String  PROPERTY_FRAGMENT_INPUT_ID                          = "id";
    public static final String  PROPERTY_FRAGMENT_INPUT_MODEL                       = "model";
    public static final String  PROPERTY_FRAGMENT_EXPRESSION                        = "fragmentExpression";
    /**
     * The show-when key string is simply "show".
     */
    public static final String  PROPERTY_FRAGMENT_SHOW_WHEN                         = "show";
    
    public static final String  PROPERTY_COMMENTS_PARENT_ID                         = "objectId";
	
    /**
     * Appended to a base name, so "order" gives order_inputs, order_outputs or order_template.
     */
    public static final String MODEL_GEN_NAME_INPUT_SUFFIX 						= "_inputs";
    public static final String MODEL_GEN_NAME_OUTPUT_SUFFIX 					= "_outputs";
    public static final String MODEL_GEN_NAME_TEMPLATE_SUFFIX 					= "_template";
    
    public static final String VALUE_TYPE_PICKLIST								= "picklist";
    /**
     * Ends in a dot, so appending a simple name gives a qualified name, for example
     * xcp.expression.Generated.foo.
     */
    public static final String EXPRESSION_NAMESPACE_PREFIX						= "xcp.expression.Generated."; 

	public static final String EXPRESSION_PROPERTY_ID							= "propertyId";
	public static final String EXPRESSION_SETTER_FUN_NAME						= "setterFunName";
	public static final String EXPRESSION_ETYPE									= "etype";
	public static final String EXPRESSION_PAGE_ID								= "pageId";
	public static final String EXPRESSION_REQUIRED								= "required";
    
    /**
     * Help context ID for the layout editor.
     */
    public static final String HELP_CONTEXT_ID_LAYOUT_EDITOR 					= "com.emc.xcp.builder.help.LayoutEditor";
    
    /**
     * Ends in a dot, like EXPRESSION_NAMESPACE_PREFIX, so a picklist name is appended directly.
     */
    public static final String XCP_PICKLIST_PREFIX = "xcp.picklist.";
    
    public static final String EXPRESSION_FUNCTION_CONTEXT_ARGUMENT_NAME 		 	= "context";
    
    /**
     * Height bounds span 125 to 2048. Each lower limit must stay below its upper limit for a range
     * check to accept any value.
     */
    public static final int ACTIONFLOW_DISPLAY_HEIGHT_UPPER_LIMIT  = 2048;
    public static final int ACTIONFLOW_DISPLAY_HEIGHT_LOWER_LIMIT  = 125;

    public static final int ACTIONFLOW_DISPLAY_WIDTH_UPPER_LIMIT   = 2048;
    /**
     * Width bounds span 325 to 2048, a higher minimum than the height's 125.
     */
    public static final int ACTIONFLOW_DISPLAY_WIDTH_LOWER_LIMIT   = 325;

    public static final String R_LOCK_OWNER                         = "r_lock_owner";
    /**
     * A full URN string; it is matched as a whole, so it cannot be built from the separators
     * above.
     */
    public static final String CONTENT_URN                          = "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content";
    public static final String DATASOURCE_ATTACHMENT                = "attachment_viewer_ds";
    
    public static final String	CONTEXTMENU           						 	= "contextmenu";
    public static final String	INVOKEREVENTS           						= "invokerEvents";
    public static final String	DATASERVICE		           						= "dataservices";
    public static final String	STATELESS_PROCESS		           				= "stateless";
    public static final String	PROPERTY_SLA_ALL_VALUES		           	= 			"slaAllValues";
    public static final String	PROPERTY_CRARTIFACT		           				= 			"crArtifact";
    /**
     * FRAGMENTS_SUFFIX carries a leading underscore and is meant for appending; FRAGMENTS is the
     * bare word.
     */
    public static final String FRAGMENTS_SUFFIX 					= "_fragments";
    public static final String  FRAGMENTS                                       = "fragments";
    
}
