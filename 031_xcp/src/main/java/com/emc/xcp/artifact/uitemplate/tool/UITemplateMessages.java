/*
 * Holds the localized text for the UI template tooling: labels for widgets on generated pages,
 * page type names, strings for the admin and user preference pages, and error messages. Eclipse
 * NLS fills each public static String field from a properties bundle when the class loads,
 * matching each field to the key with the same name. Callers read the fields directly, as
 * AppMasterCreationUtility does for the application master page label and its error message, so
 * there is no instance and no lookup method.
 */
package com.emc.xcp.artifact.uitemplate.tool;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to use its field initialization; the fields must stay public, static and
 * non-final because NLS assigns them by reflection when the class is initialized.
 */
public class UITemplateMessages extends NLS
{
    /**
     * Base name of the resource bundle; NLS resolves it to a properties file in this package, with
     * locale suffixed variants picked for the current locale, so moving the file or changing this
     * string leaves the fields without their bundle values.
     */
    private static final String BUNDLE_NAME = "com.emc.xcp.artifact.uitemplate.tool.uitemplatemessages"; //$NON-NLS-1$
    public static String ContextData;
    public static String Widgets;

    /**
     * Every field name below doubles as a bundle key and must match it character for character,
     * including case and spelling, so renaming a field needs the same rename in each properties
     * file.
     */
    public static String PageArtifactFactory_New_Page_Artifact_Error;
    public static String PageArtifactFactory_Copy_Page_Artifact_Error;

    public static String WarGenerator_Failed_Create_WAR_Error;
    public static String WarGenerator_Failed_Creat_Application_Properties_Error;

    /**
     * Error texts passed to the logger when default widgets cannot be added; the app master
     * variant is logged by AppMasterCreationUtility together with the caught exception.
     */
    public static String PageCreationUtility_Add_Defaut_Widgets_App_Master_Error;
    public static String PageCreationUtility_Add_Defaut_Widgets_Create_Page_Error;
    public static String PageCreationUtility_Add_Defaut_Widgets_Editor_Page_Error;

    public static String PageCreationUtility_Menu_Item_1_TEXT;
    public static String PageCreationUtility_Menu_Item_2_TEXT;
    public static String PageCreationUtility_Menu_Item_3_TEXT;

    public static String PageCreationUtility_Menu_Item_TEXT;

    /**
     * Button caption keys; adding a caption means adding both a field here and a key of the same
     * name in the bundle.
     */
    public static String PageCreationUtility_Create_Button_TEXT;
    public static String PageCreationUtility_InitProcess_Button_TEXT;
    public static String PageCreationUtility_Acquire_Button_TEXT;
    public static String PageCreationUtility_Unhold_Button_TEXT;
    public static String PageCreationUtility_Unassign_Button_TEXT;
    public static String PageCreationUtility_Complete_Button_TEXT;
    public static String PageCreationUtility_Delegate_Button_TEXT;
    public static String PageCreationUtility_Reject_Button_TEXT;
    public static String PageCreationUtility_Assign_Button_TEXT;
    public static String PageCreationUtility_Update_Button_TEXT;
    public static String PageCreationUtility_Repeat_Button_TEXT;
    public static String PageCreationUtility_Reassign_Button_TEXT;
    public static String PageCreationUtility_Hold_Button_TEXT;
    public static String PageCreationUtility_ChangeWorkQueue_Button_TEXT;
    public static String PageCreationUtility_Delete_Button_TEXT;
    public static String PageCreationUtility_Create_Content_Button_TEXT;
    public static String PageCreationUtility_Download_Button_TEXT;
    public static String PageCreationUtility_Create_Folder_Button_TEXT;
    public static String PageCreationUtility_Import_Files_Button_TEXT;
    public static String PageCreationUtility_Import_New_Version_Button_TEXT;
    public static String PageCreationUtility_Navigation_Button_TEXT;
    public static String PageCreationUtility_Save_Button_TEXT;
    public static String PageCreationUtility_Reset_Button_TEXT;
    public static String PageCreationUtility_Cancel_Button_TEXT;


    public static String UITemplateUtility_Action_has_no_type;
    public static String UITemplateUtility_No_Action_Property_In_Widget;

    /**
     * Display names for page types; they are translated text only, separate from the PageTypeValue
     * codes a page stores, such as the application master value set in AppMasterCreationUtility.
     */
    public static String PageCreationUtility_PageType_None;
    public static String PageCreationUtility_PageType_Create;
    public static String PageCreationUtility_PageType_Edit;
    public static String PageCreationUtility_PageType_EditFile;
    public static String PageCreationUtility_PageType_CancelEdit;
    public static String PageCreationUtility_PageType_View;
    public static String PageCreationUtility_PageType_Delete;
    public static String PageCreationUtility_PageType_CaseMaster;
    public static String PageCreationUtility_PageType_AppMaster;
    public static String PageCreationUtility_PageType_InitProcess;
    public static String PageCreationUtility_PageType_ImportContent;
    public static String PageCreationUtility_PageType_ImportNewVersion;

    public static String PageCreationUtility_Locate_Application_Model_Error;
    /**
     * Label given to the application master page when AppMasterCreationUtility creates it.
     */
    public static String PageCreationUtility_APP_MASTER_PAGE_LABEL;
    public static String PageCreationUtility_TAB_TITLE;

    public static String DataServices;
    public static String UiActions;

    public static String DataServicesEmptyMessage;

    public static String Manage_App_Role_Title;
    public static String Manage_Role_Member_Title;
    public static String Admin_BreadCrumb_Text;
    public static String Role_Member_Page_Label_Suffix;
    public static String Admin_Role_Name_Column;
    public static String Admin_Role_Member_Column;
    public static String Admin_Role_Description_Column;
    public static String Admin_Role_Type_Column;
    public static String Admin_Role_Email_Column;

    public static String App_Parameter_Title;
    public static String App_Parameter_Page_Title;

    // User Preferences strings
    public static String User_Preferences_Title;
    public static String User_Preferences_Save_Button_TEXT;
    public static String User_Preferences_Cancel_Button_TEXT;
    public static String User_Preferences_Workflow_Auto_Next_Task_TEXT;
    public static String User_Preferences_Workflow_Auto_Next_Task_LABEL;
    public static String User_Preferences_Enable_Client_Plugin_LABEL;
    public static String User_Preferences_Enable_Client_LABEL;
    public static String User_Preferences_Task_Delegated_LABEL;
    public static String User_Preferences_Task_Unavailable_To_Accept_Tasks_LABEL;
    public static String User_Preferences_Role_Text;
    public static String User_Preferences_Locale_Text;
    public static String User_Preferences_Empty_Text;
    public static String User_Preferences_Task_Text;
    public static String User_Preferences_Locations_Text;
    public static String Document_Page_Attribute_Title;
    public static String Document_Page_Edit_Info_Button;
    public static String Document_Page_Download_Button;

    public static String DataSourceBoundWidgetUtility_Unable_To_Create_Input_Widgets;
    public static String UITemplateUtility_Default_Step_One;
    public static String UITemplateUtility_Default_Step_Two;
    public static String UITemplateUtility_Default_Step_Any;
    public static String DataSourceButtonDefaultLabel;

    public static String ActionFlowUtility_Step1ReminderMsg;

    public static String ExpressionsGenerator_UnableToGenerateFunction;
    public static String RuntimeJsonGenerator_UnableToGenerateExpression;

    public static String ContentGrid;

    public static String DeleteWidgetInEMF_Error;
    public static String DeleteWidgetWarning;
    public static String WidgetsToBeDeletedJSON_Error;


    /**
     * Data type names for display; they change with the locale, so they are display text rather
     * than stable identifiers to compare against.
     */
    public static String DataTypePropertyEditor_DataType_String;
    public static String DataTypePropertyEditor_DataType_Integer;
    public static String DataTypePropertyEditor_DataType_Float;
    public static String DataTypePropertyEditor_DataType_DateTime;
    public static String DataTypePropertyEditor_DataType_Boolean;
    public static String DataTypePropertyEditor_DataType_HTML;

    public static String EXPRESSION_CONTEXT_TREE_DATA_SERVICES_NODE_LABEL;

    public static String User_Preferences_Role_DropDownList_LABEL;
    public static String User_Preferences_Locale_DropDownList_LABEL;
    public static String User_Preferences_Location_DropDownList_LABEL;

    public static String PageCreationUtility_InitProcess_Attachments;
    public static String PageCreationUtility_InitProcess_ProcessDetails;
    public static String PageCreationUtility_InitProcess_Variables;
    public static String PageCreationUtility_InitProcess_Packages;

    public static String FacetDataGenerator_True;
    public static String FacetDataGenerator_False;

    public static String UITemplateManageEvent_Events_ColumnTitle;
    public static String UITemplateManageEvent_Expression_ColumnTitle;
    public static String UITemplateManageEvent_CheckBoxLabel;
    public static String UITemplateManageEvent_ContextTree_DialogeTitle;
    public static String UITemplateManageEvent_AddSourceEventButtonToolTipText;
    public static String UITemplateManageEvent_RemoveSourceEventButtonToolTipText;

    public static String FragmentArtifactFactory_New_Fragment_Artifact_Error;

    public static String DataServicePanel_Session_Variables_Label;

    public static String System404PageLabel;
    public static String SourceEventDataDialog_ContextDataTabTitle;

    public static String ContextMenuGenerator_Menu_Containers_Failure_Error;

    public static String ActionContainerGen_No_Action_Property_In_Item;

    public static String ActionFlowNavPage_FinishButton_Label;
    public static String ActionFlowNavPage_CancelButton_Label;

    /**
     * Runs once when the class is first initialized, before any field can be read, so each field
     * holds its bundle value from first use; a key missing from the bundle leaves NLS's own
     * missing message text in the field instead of null.
     */
    static
    {
        NLS.initializeMessages( BUNDLE_NAME, UITemplateMessages.class );
    }

    /**
     * The class only carries static text, so it is never instantiated.
     */
    private UITemplateMessages()
    {
    }

}
