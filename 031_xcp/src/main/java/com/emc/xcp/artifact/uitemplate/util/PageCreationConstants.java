/*
 * Holds the JSON configuration text used when generating UI template pages: layout boxes, tab
 * panels, a toolbar, buttons, a viewer and plain text, plus a few page and attribute names. Each
 * JSON string is assembled once by concatenation, with localized labels from UITemplateMessages
 * spliced into string values. The earlier strings are complete JSON objects. The later ones end
 * with "}]}" and are only well formed after a prefix supplied by the caller.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;

/**
 * 
 * Constants class for UI Template
 *
 */
public interface PageCreationConstants {
	
	public static final String APP_MASTER_DEFAULT_PAGE = "appmaster_defpage";
	
	/**
	 * Builds a horizontal toolbar with three navigation buttons, labelled from the first, second
	 * and third menu-item messages in that order, followed by a user button with no text. Message
	 * text is inserted raw between quotes. A label containing a double quote or backslash would
	 * therefore yield invalid JSON, and this holds for every constant here that embeds a message.
	 */
	public static final String JSON_CONFIGURATION_NAV_TOOLBAR = "{" + 
			"\"orientation\" : \"horizontal\", " + 
			"\"child\" : [" +
			"{" + 
			"\"xtype\" : \"xcp_nav_button\", " + 
			"\"text\": \"" + UITemplateMessages.PageCreationUtility_Menu_Item_1_TEXT + "\""+ 
			"}," + 
			"{" + 
			"\"xtype\" : \"xcp_nav_button\", " +
			"\"text\":\"" + UITemplateMessages.PageCreationUtility_Menu_Item_2_TEXT + "\""+
			"}," +
			"{" + 
			"\"xtype\" : \"xcp_nav_button\", " + 
			"\"text\": \"" + UITemplateMessages.PageCreationUtility_Menu_Item_3_TEXT + "\"" + 
			"}," +
			"{" + 
			"\"xtype\" : \"xcp_user_button\"" + 
			"}" +
			"]" +
			"}";
	
	/**
	 * Every value in these objects is a quoted string, including numbers and booleans, so readers
	 * must convert "3" and "false" themselves. This one declares three children but has no child
	 * array, so the per-child settings are not set here.
	 */
	public static final String JSON_CONFIGURATION_COLUMN_BOX = "{" + 
			"\"numberOfChild\":\"3\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"" +
			"}";
			
	/**
	 * numberOfChild matches the size of the child array: 1 is declared and there is one horizontal
	 * column box, left aligned at the bottom with zero margins, under the xcp-master-header class.
	 */
	public static final String JSON_CONFIGURATION_MASTER_PAGE_HEADER = "{" + 
			"\"cls\":\"xcp-master-header\", " + 
			"\"numberOfChild\":\"1\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[{" +
			"\"xtype\":\"xcp_columnhbox\","+
			"\"orientation\":\"Horizontal\","+
			"\"width\":\"100%\",\"halign\":\"left\", \"valign\":\"bottom\", \"defaultMargins\":\"0\", \"margins\":\"0\"}"+
			"]" + 
			"}";
	
	/**
	 * Same content as JSON_CONFIGURATION_FORM_REGION_BOX: one child spanning 100% width with no
	 * xtype given.
	 */
	public static final String JSON_CONFIGURATION_SINGLE_VERTICAL_COLUMN_BOX = "{" + 
			"\"numberOfChild\":\"1\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"width\":\"100%\"" +
			"}" +
			"]" +
			"}";
	
	/**
	 * Differs from the LEFT_ALIGN variant below only in halign: right here, left there.
	 */
	public static final String JSON_CONFIGURATION_SINGLE_HORIZONTAL_COLUMN_BOX = "{" + 
			"\"numberOfChild\":\"1\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"xtype\":\"xcp_columnhbox\","+
			"\"orientation\":\"Horizontal\","+
			"\"width\":\"100%\",\"halign\":\"right\"" +
			"}" +
			"]" +
			"}";
	
	public static final String JSON_CONFIGURATION_SINGLE_HORIZONTAL_COLUMN_BOX_LEFT_ALIGN = "{" + 
			"\"numberOfChild\":\"1\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"xtype\":\"xcp_columnhbox\","+
			"\"orientation\":\"Horizontal\","+
			"\"width\":\"100%\",\"halign\":\"left\"" +
			"}" +
			"]" +
			"}";
	
	/**
	 * Two horizontal column boxes with no width, the first left aligned and the second right
	 * aligned, matching numberOfChild 2.
	 */
	public static final String JSON_CONFIG_INIT_PROCESS_HEADER_COLUMN_BOX = "{" +
			"\"numberOfChild\":\"2\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"xtype\":\"xcp_columnhbox\","+
			"\"orientation\":\"Horizontal\","+
			"\"halign\":\"left\"" +
			"}, " +
			"{" +
			"\"xtype\":\"xcp_columnhbox\","+
			"\"orientation\":\"Horizontal\","+
			"\"halign\":\"right\"" +
			"}" +
			"]" +
			"}";
	
	/**
	 * A single-tab panel that reuses the attachments message as its tab title.
	 * JSON_CONFIG_INIT_PROCESS_TABS puts a process-details tab before that same attachments tab.
	 */
	public static final String JSON_CONFIG_INIT_PROCESS_ATTACHMENTS_ONLY_TAB = "{" +
	"\"numberOfChild\":\"1\"," +
	"\"title\":\"\"," +
	"\"tabPosition\":\"top\"," +
	"\"child\":[" +
	"{" +
	"\"xtype\":\"xcp_tab\"," +
	"\"title\":\"" + UITemplateMessages.PageCreationUtility_InitProcess_Attachments + "\"" +
	"}" +
	"]" +
	"}";
	
	public static final String JSON_CONFIG_INIT_PROCESS_TABS = "{" +
			"\"numberOfChild\":\"2\"," +
			"\"title\":\"\"," +
			"\"tabPosition\":\"top\"," +
			"\"child\":[" +
			"{" +
			"\"xtype\":\"xcp_tab\"," +
			"\"title\":\"" + UITemplateMessages.PageCreationUtility_InitProcess_ProcessDetails + "\"" +
			"}," +
			"{" +
			"\"xtype\":\"xcp_tab\"," +
			"\"title\":\"" + UITemplateMessages.PageCreationUtility_InitProcess_Attachments + "\"" +
			"}" +
			"]" +
			"}";
	
	/**
	 * Unlike the other column boxes, the title is a localized message rather than an empty string.
	 * The packages box below has the same shape.
	 */
	public static final String JSON_CONFIG_INIT_PROCESS_VARIABLES_COLUMN_BOX = "{" +
			"\"numberOfChild\":\"1\"," +
			"\"title\":\"" + UITemplateMessages.PageCreationUtility_InitProcess_Variables  + "\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"width\":\"100%\"" +
			"}" +
			"]" +
			"}";
	
	public static final String JSON_CONFIG_INIT_PROCESS_PACKAGES_COLUMN_BOX = "{" +
			"\"numberOfChild\":\"1\"," +
			"\"title\":\""+ UITemplateMessages.PageCreationUtility_InitProcess_Packages + "\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"width\":\"100%\"" +
			"}" +
			"]" +
			"}";
	
	/**
	 * Two vertical columns: the first has width 300 and the second has none.
	 */
	public static final String JSON_CONFIG_INIT_PROCESS_ATTACHMENTS_COLUMN_BOX = "{" +
			"\"numberOfChild\":\"2\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"xtype\":\"xcp_columnvbox\",\"orientation\":\"Vertical\",\"width\":\"300\"}, " +
			"{" +
			"\"xtype\":\"xcp_columnvbox\",\"orientation\":\"Vertical\"" +
			"}" +
			"]" +
			"}";
	
	
	public static final String JSON_CONFIGURATION_PLAINTEXT = "{" +
			"\"html\":\"" + UITemplateMessages.ActionFlowUtility_Step1ReminderMsg + "\"" +
			"}";
	
	public static final String JSON_CONFIGURATION_FORM_REGION_BOX = "{" + 
			"\"numberOfChild\":\"1\"," +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"child\":[" +
			"{" +
			"\"width\":\"100%\"" +
			"}" +
			"]" +
			"}";
	
	/**
	 * A button with actionType datasource, labelled by the default data-source button message.
	 */
	public static final String JSON_CONFIGURATION_BUTTON_SEARCH = "{" +
			"\"actionType\": \"datasource\"," +
			"\"text\":\"" + UITemplateMessages.DataSourceButtonDefaultLabel +  "\"" +
			"}";
	
	/**
	 * From here on, each constant opens one object but closes with "}]}": the object, then an
	 * array, then an outer object. Text that opens an outer object and an array, for example
	 * {"child":[ , must come first, or the JSON is unbalanced.
	 */
	public static final String JSON_CONFIG_MAIN_COLUMN_BOX_FULL_WIDTH = "{" +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"width\":\"100%\",\"halign\":\"left\"" +
			"}]}";
	
	/**
	 * Sets border false and has no collapsible flag, unlike its neighbours.
	 */
	public static final String JSON_CONFIG_COLUMN_BOX = "{" +
			"\"title\":\"\"," +
			"\"border\":\"false\"" + "}]}";
	
	public static final String JSON_CONFIG_COLUMN_BOX_ALIGN_RIGHT = "{" +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"width\":\"100%\",\"halign\":\"right\"" +
			"}]}";
	
	public static final String JSON_CONFIG_COLUMN_BOX_ALIGN_LEFT = "{" +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"width\":\"100%\",\"halign\":\"left\"" +
			"}]}";
	
	/**
	 * Despite the name, the width is 50%, left aligned, with labelWidth 75.
	 */
	public static final String JSON_CONFIG_COLUMN_BOX_90_PERCENT_WIDTH = "{" +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"width\":\"50%\",\"halign\":\"left\",\"labelWidth\":\"75\"" +
			"}]}";
	
	 /**
	  * Right aligned at 65% width, with labelWidth 75.
	  */
	 public static final String JSON_CONFIG_COLUMN_BOX_65_PERCENT_WIDTH = "{" + 
	 		"\"title\":\"\"," + 
	 		"\"collapsible\":\"false\"," + 
	 		"\"width\":\"65%\",\"halign\":\"right\",\"labelWidth\":\"75\"" + 
	 		"}]}";
	 
	 /**
	  * A vertical column with horizontal overflow hidden and no width, so its width is set by the
	  * surrounding layout.
	  */
	 public static final String JSON_CONFIG_COLUMN_BOX_HEADER_COLUMN = "{" +
				"\"title\":\"\"," +
				"\"collapsible\":\"false\"," +
				"\"orientation\":\"Vertical\"," +
				"\"overflow_x\":\"hidden\"," +
				"\"halign\":\"left\"," +
				"\"labelWidth\":\"75\"" +
				"}]}";

	/**
	 * Horizontal and right aligned, with minWidth 675 in place of a width.
	 */
	public static final String JSON_CONFIG_COLUMN_BOX_HEADER_MINIMUM_WIDTH_COLUMN = "{" +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"orientation\":\"Horizontal\"," +
			"\"overflow_x\":\"hidden\"," +
			"\"minWidth\":\"675\"," +
			"\"halign\":\"right\"," +
			"\"labelWidth\":\"75\"" +
			"}]}";
	 
	 /**
	  * Despite the name, this width is also 50%, right aligned. Paired with the 90_PERCENT
	  * constant it gives two halves that total 100%.
	  */
	 public static final String JSON_CONFIG_COLUMN_BOX_10_PERCENT_WIDTH = "{" +
			"\"title\":\"\"," +
			"\"collapsible\":\"false\"," +
			"\"width\":\"50%\",\"halign\":\"right\"" +
			"}]}";
	 
	 /**
	  * Content identical to JSON_CONFIG_SINGLE_VC_BOX_FOLDER_INFO_ATTRIBS_BOX, but the two are
	  * separate strings, so editing one leaves the other unchanged.
	  */
	 public static final String JSON_CONFIG_SINGLE_VC_BOX_DOC_INFO_ATTRIBS_BOX = "{" + 
	 		"\"orientation\":\"Vertical\"," + 
	 		"\"overflow_x\":\"hidden\"," + 
	 		"\"width\":\"100%\"," + 
	 		"\"split\":\"true\"," + 
	 		"\"defaultMargins\":\"5\"," + 
	 		"\"labelWidth\":\"150\"," + 
	 		"\"valign\":\"top\"," + 
	 		"\"halign\":\"left\"" + 
	 		"}]}";
	 
	 public static final String JSON_CONFIG_SINGLE_VC_BOX_FOLDER_INFO_ATTRIBS_BOX = "{" + 
	 		"\"orientation\":\"Vertical\"," + 
	 		"\"overflow_x\":\"hidden\"," + 
	 		"\"width\":\"100%\"," + 
	 		"\"split\":\"true\"," + 
	 		"\"defaultMargins\":\"5\"," + 
	 		"\"labelWidth\":\"150\"," + 
	 		"\"valign\":\"top\"," + 
	 		"\"halign\":\"left\"" + 
	 		"}]}";

	 /**
	  * Same settings as the attribute boxes above except width 33%. Together with the 67% comments
	  * viewer box, the widths total 100%.
	  */
	 public static final String JSON_CONFIG_SINGLE_DOC_INFO_V_BOX = "{" + 
			"\"orientation\":\"Vertical\"," + 
			"\"overflow_x\":\"hidden\"," + 
			"\"width\":\"33%\"," + 
			"\"split\":\"true\"," + 
			"\"defaultMargins\":\"5\"," + 
			"\"labelWidth\":\"150\"," + 
			"\"valign\":\"top\"," + 
			"\"halign\":\"left\"" + 
			"}]}";
	 
	 /**
	  * The title comes from the document attribute message, and the border is turned off.
	  */
	 public static final String JSON_CONFIG_SINGLE_DOC_INFO_TITLE_BOX = "{" + 
	 		"\"title\":\""+ UITemplateMessages.Document_Page_Attribute_Title +"\"" + 
	 		",\"border\":\"false\"" + 
	 		"}]}";
	 
	 
	 /**
	  * The title is the fixed literal "Folder Info" rather than a message lookup, so it is the
	  * same in every locale.
	  */
	 public static final String JSON_CONFIG_SINGLE_FOLDER_INFO_TITLE_BOX = "{" + 
		 		"\"title\":\"Folder Info\"" + 
		 		",\"border\":\"false\"" + 
		 		"}]}";
	 
	
	public static final String JSON_CONFIG_SINGLE_VC_BOX_COMMENTS_VIEWER_V_BOX = "{" + 
	 		"\"orientation\":\"Vertical\"," + 
	 		"\"overflow_x\":\"hidden\"," + 
	 		"\"width\":\"67%\"," + 
	 		"\"defaultMargins\":\"5\"," + 
	 		"\"labelWidth\":\"150\"," + 
	 		"\"valign\":\"top\"," + 
	 		"\"halign\":\"left\"" + 
	 		"}]}";
	 
	 /**
	  * The title is the literal "<Document_name>" and the height is 500. objectId and contentType
	  * are the texts dm_document.id and dm_document.a_content_type; the remaining flags are all
	  * the string "true" except disableFocusOnLoad.
	  */
	 public static final String JSON_CONFIG_DOC_VIEWER_V_BOX = "{" + 
				"\"title\":\"<Document_name>\"," + 
				"\"height\":\"500\"," + 
				"\"objectId\":\"dm_document.id\"," + 
				"\"contentType\":\"dm_document.a_content_type\"," + 
				"\"prn\":\"true\"," + 
				"\"thm\":\"true\"," + 
				"\"ann\":\"true\"," + 
				"\"man\":\"true\"," + 
				"\"mdc\":\"true\"," + 
				"\"disableFocusOnLoad\":\"false\"" + 
				"}]}";


	 /**
	  * Holds only objectId, with the same dm_document.id text the viewer uses.
	  */
	 public static final String JSON_CONFIG_COMMENT_PARENT_ID = "{" + 
		 		"\"objectId\":\"dm_document.id\"" + 
		 		"}]}";

	/**
	 * Navigates to page edit_dm_document. The folder variant below differs only in targeting
	 * edit_dm_folder and shares the same label message.
	 */
	public static final String JSON_CONFIG_EDIT_INFO_BUTTON = "{" + 
			"\"actionType\":\"xcp_gotopage\"," +
			"\"page\":\"edit_dm_document\"," +
			"\"text\":\"" + UITemplateMessages.Document_Page_Edit_Info_Button +  "\"," +
			"\"valign\":\"top\"," +
			"\"halign\":\"left\"" +
			"}]}";
	
	 public static final String JSON_CONFIG_FOLDER_EDIT_INFO_BUTTON = "{" + 
				"\"actionType\":\"xcp_gotopage\"," +
				"\"page\":\"edit_dm_folder\"," +
				"\"text\":\"" + UITemplateMessages.Document_Page_Edit_Info_Button +  "\"," +
				"\"valign\":\"top\"," +
				"\"halign\":\"left\"" +
				"}]}";
	
	/**
	 * Uses actionType xcp_downloadfile and, unlike the edit buttons, names no target page.
	 */
	public static final String JSON_CONFIG_DOWNLOAD_BUTTON = "{" + 
			"\"actionType\":\"xcp_downloadfile\"," +
			"\"text\":\"" + UITemplateMessages.Document_Page_Download_Button +  "\"," +
			"\"valign\":\"top\"," +
			"\"halign\":\"left\"" +
			"}]}";
	
	/**
	 * Plain names rather than JSON fragments, so they need no prefix.
	 */
	public static final String OBJECT_NAME = "object_name";
	
	public static final String R_OBJECT_TYPE = "r_object_type";
	
}
