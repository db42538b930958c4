/*
 * Finds or builds three admin pages: the role list page, the role member page and the user
 * preferences page. Each public getter checks whether an admin page with a fixed name exists. If
 * it does, the getter fetches it by page category and that name; if not, it builds the page,
 * except the preferences page, which UserPreferencePageFactory creates. Building a page takes
 * three steps in order: createArtifact is called with a context map of name, label and page type,
 * widgets are added under the template's "root" container, and the artifact is saved. The role
 * member page's breadcrumb links back to the role list page by its name, so the two page names
 * must stay in step.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * This class provides APIs to create Admin page based on the
 * default admin page template or default template
 *
 */
public class AdminPageCreationUtility {

	/**
	 * Returns the Manage Roles page, creating it if it does not exist yet.
	 * @param artifactManager
	 * @throws CoreException
	 */
	public static IArtifact getAppRolePage(IArtifactManager artifactManager) throws CoreException{
		// Stays null if the lookup or creation throws, because every exception is caught and
		// logged below, so callers get null instead of an exception.
		IArtifact artifact = null;
		try {
			IArtifact role_data_page = null;
			String pageName = "manage_app_role";
			// Existence is checked by name and admin page type, and the same name is then used to
			// fetch from the page category, so both lookups must use the same name.
			if(PageCreationUtility.pageExists(pageName, PageTypeValue.ADMIN.value(), artifactManager)) {
				role_data_page = UITemplateUtility.getArtifactByCategoryAndName(artifactManager, "com.emc.xcp.artifact.page", pageName);
				artifact = role_data_page;
			} else {
				// The page is created only when the check fails, so repeated calls reuse the saved
				// page and do not build a second one named manage_app_role.
				role_data_page = createRolesPage(artifactManager);
				artifact = role_data_page;
			}
		} catch (Exception e) {
			ILogger.INSTANCE.error(e.getMessage(), e);
		}
		return artifact;
	}
	
	/**
	 * Returns the page for Members of the Role which is 
	 * being managed, creating it if it does not exist yet.
	 * @param artifactManager
	 * @throws CoreException
	 */
	public static IArtifact getRoleMemberPage(IArtifactManager artifactManager) throws CoreException{
		IArtifact artifact = null;
		try {
			IArtifact role_member_page = null;
			String pageName = "role_member";
			if(PageCreationUtility.pageExists(pageName, PageTypeValue.ADMIN.value(), artifactManager)) {
				role_member_page = UITemplateUtility.getArtifactByCategoryAndName(artifactManager, "com.emc.xcp.artifact.page", pageName);
				artifact = role_member_page;
			} else {
				role_member_page = createRoleMembersPage(artifactManager);
				artifact = role_member_page;
			}
		} catch (Exception e) {
			// Unlike the other getters, this one logs a fixed message instead of the exception
			// text.
			ILogger.INSTANCE.error("Failed to find role member page", e);
		}
		return artifact;
	}
	
	/**
	 * Returns the user preferences page, creating it if it does not exist yet.
	 * @param artifactManager
	 * @return the page artifact, or null on failure
	 * @throws CoreException
	 */
	public static IArtifact getUserPreferencesPage(IArtifactManager artifactManager) throws CoreException{
		IArtifact artifact = null;
		try {
			IArtifact require_user_preferences = null;
			String pageName = "user_preferences";
			if(PageCreationUtility.pageExists(pageName, PageTypeValue.ADMIN.value(), artifactManager)) {
				require_user_preferences = UITemplateUtility.getArtifactByCategoryAndName(artifactManager, "com.emc.xcp.artifact.page", pageName);
				artifact = require_user_preferences;
			} else {
				require_user_preferences = UserPreferencePageFactory.createUserPreferencesPage(artifactManager);
				artifact = require_user_preferences;
			}
		} catch (Exception e) {
			ILogger.INSTANCE.error(e.getMessage(), e);
		}
		return artifact;
	}

	/**
	 * Responsible for central functionality of role page generation
	 * @param artifactManager
	 * @return the saved role page artifact
	 */
	private static IArtifact createRolesPage(IArtifactManager artifactManager) {
		// NAME must equal the name passed to createArtifact and the name getAppRolePage checks;
		// otherwise later calls would not find this page and would build it again.
		Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("NAME", "manage_app_role");
		contextMap.put("LABEL", UITemplateMessages.Manage_App_Role_Title);
		contextMap.put("page_type", PageTypeValue.ADMIN.value());
		contextMap.put("scope_type",ScopeType.SYSTEM);

		final IEditableArtifact roleArtifact = (IEditableArtifact) artifactManager.createArtifact("com.emc.xcp.artifact.page",
				"manage_app_role", contextMap);

		// Widgets are added to the artifact's data model before save, so the saved page includes
		// them.
		createRolesWidgetConfig(roleArtifact, artifactManager);
		roleArtifact.save();
		return roleArtifact;
	}

	/**
	 * Column configuration for the roles results list.
	 */
	private static final String ROLES_JSON_CONFIG = 
			"{\"child\":[" + 
					"{\"xtype\" : \"xcp_results_list_page_link_column\"," + 
					"\"text\" : \"" + UITemplateMessages.Admin_Role_Name_Column + "\"," + 
					"\"dataIndex\" : \"name\"}," +
					" {\"xtype\" : \"xcp_results_list_column\"," + 
					"\"text\" : \"" + UITemplateMessages.Admin_Role_Description_Column + "\"," + 
					"\"dataIndex\" : \"description\"}" +
					"]}";

	/**
	 * Generate role configuration JS into template
	 * @param roleArtifact
	 * @param artifactManager
	 */
	private static void createRolesWidgetConfig(IArtifact roleArtifact, IArtifactManager artifactManager) {

		// The scope on the template model is set to system, matching the scope_type already put in
		// the context map.
		UITemplate uiTemplate = (UITemplate) roleArtifact.getArtifactDataModel();
		uiTemplate.setTemplateScope(ScopeType.SYSTEM);
		// Every widget on this page is attached under the template's "root" entry, looked up in
		// its widget map.
		Container parent = (Container) uiTemplate.getWidgetMap().get("root");

		try{
			WidgetType titleWidgetType = ComponentLoader.getInstance().getWidgetById("xcp_rich_text");
			// Created first under root, ahead of the results list.
			Widget titleWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, parent, titleWidgetType);
			titleWidget.setProperty("html", "<b>" + UITemplateMessages.Manage_App_Role_Title + "</b>", ValueType.STRING);

			WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_results_list");
			// Index -1 and the parsed ROLES_JSON_CONFIG are passed on, and the JSON's child array
			// defines two columns: a page-link column on name and a plain column on description.
			Widget resultSetWidget = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate, parent, widgetType, -1,
					UITemplateUtility.getJSONObject(ROLES_JSON_CONFIG), artifactManager);

			// typeName, modelName and storeId bind the list to role data; the member page sets the
			// same three keys to its own values.
			resultSetWidget.setProperty("typeName", "role", ValueType.STRING);

			resultSetWidget.setProperty("modelName", "roles", ValueType.STRING);

			resultSetWidget.setProperty("storeId", "rolesStore", ValueType.STRING);
			List<Widget> children = ((Container)resultSetWidget).getChildren();

			// The guard skips the step when the JSON produced no children; with the two-column
			// config, the last child is the description column.
			if(children.size() > 0){
				Widget lastChildColumn = children.get(children.size() -1);
				lastChildColumn.setProperty("width", "", ValueType.INTEGER);
			}
		}catch(IOException e){
			// On IOException only a log entry is written; createRolesPage still saves the page
			// with whatever widgets were already added.
			ILogger.INSTANCE.error("Failed to create widgets for roles configuration.", e);
		}

	}

	/**
	 * Creates the Role Member page
	 * @param artifactManager
	 * @return the saved role member page artifact
	 */
	private static IArtifact createRoleMembersPage(IArtifactManager artifactManager) {
		// No scope_type is put here; instance scope is set on the template model in
		// createRoleMembersWidgetConfig instead.
		Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("NAME", "role_member");
		// The label joins the view page-type label and the role member suffix with one space.
		contextMap.put("LABEL", UITemplateMessages.PageCreationUtility_PageType_View + " " + UITemplateMessages.Role_Member_Page_Label_Suffix);
		contextMap.put("page_type", PageTypeValue.ADMIN.value());

		final IEditableArtifact roleArtifact = (IEditableArtifact) artifactManager.createArtifact("com.emc.xcp.artifact.page",
				"role_member", contextMap);

		createRoleMembersWidgetConfig(roleArtifact, artifactManager);
		roleArtifact.save();
		return roleArtifact;
	}

	/**
	 * Column configuration for the RoleMember page results list.
	 */
	private static final String ROLE_MEMBERS_JSON_CONFIG = 
			"{\"child\":[" + 
					"{\"xtype\" : \"xcp_results_list_column\"," + 
					"\"text\" : \"" + UITemplateMessages.Admin_Role_Member_Column + "\"," + 
					"\"dataIndex\" : \"name\"}," +
					"{\"xtype\" : \"xcp_results_list_email_link_column\"," + 
					"\"text\" : \"" + UITemplateMessages.Admin_Role_Email_Column + "\"," + 
					"\"dataIndex\" : \"email\"},"+
					"{\"xtype\" : \"xcp_results_list_column\"," + 
					"\"valueType\" : \"xcp.picklist._xcpMemberTypes\"," + 
					"\"text\" : \"" + UITemplateMessages.Admin_Role_Type_Column + "\"," + 
					"\"dataIndex\" : \"type\"}," +
					"{\"xtype\" : \"xcp_results_list_column\"," + 
					"\"text\" : \"" + UITemplateMessages.Admin_Role_Description_Column + "\"," + 
					"\"dataIndex\" : \"description\"}" +
					"]}";

	/**
	 * Adds a breadcrumb and an admin results list under root, after setting the template scope to
	 * instance rather than the system scope used for the roles page.
	 */
	private static void createRoleMembersWidgetConfig(IArtifact roleArtifact, IArtifactManager artifactManager) {
		UITemplate uiTemplate = (UITemplate) roleArtifact.getArtifactDataModel();
		uiTemplate.setTemplateScope(ScopeType.INSTANCE);
		Container parent = (Container) uiTemplate.getWidgetMap().get("root");

		try{
			WidgetType breadCrumbWidgetType = ComponentLoader.getInstance().getWidgetById("xcp_breadcrumb");
			Widget breadCrumbWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, parent, breadCrumbWidgetType);
			breadCrumbWidget.setProperty("text", "<b>" + UITemplateMessages.Admin_BreadCrumb_Text + "</b>", ValueType.STRING);
			breadCrumbWidget.setProperty("sub_text", "<b>" + UITemplateMessages.Manage_Role_Member_Title + "</b>", ValueType.STRING);
			// The URL is this artifact's namespace prefix followed by manage_app_role, the page
			// that createRolesPage builds, so renaming that page requires changing this value.
			breadCrumbWidget.setProperty("xcp_nav_url", UITemplateUtility.getNSPrefix(roleArtifact) + "manage_app_role", ValueType.STRING);
			breadCrumbWidget.setProperty("xcp_data_path", "application/role/", ValueType.STRING);

			WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_admin_results_list");
			// The JSON defines four columns: name, an email-link column on email, type shown
			// through a picklist value type, and description.
			Widget resultSetWidget = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate, parent, widgetType, -1,
					UITemplateUtility.getJSONObject(ROLE_MEMBERS_JSON_CONFIG), artifactManager);

			// Page size is given as the string "25" but typed as INTEGER.
			resultSetWidget.setProperty("pageSize", "25", ValueType.INTEGER);

			resultSetWidget.setProperty("typeName", "RoleMember", ValueType.STRING);

			resultSetWidget.setProperty("modelName", "xcp.admin.model.RoleMember", ValueType.STRING);

			resultSetWidget.setProperty("storeId", "roleMembersStore", ValueType.STRING);

			resultSetWidget.setProperty("selectionModelName", "xcp.admin.selection.CheckboxModel", ValueType.STRING);
		}catch(IOException e){
			// As on the roles page, an IOException is only logged, and createRoleMembersPage still
			// saves the partly built page.
			ILogger.INSTANCE.error("Failed to create widgets for role member configuration.", e);
		}
	}
}
