/*
 * Builds and saves the system-scoped admin page that lets a user edit preferences such as role,
 * task delegation, auto next task and network location. createUserPreferencesPage creates the page
 * artifact and then calls createPreferencesWidgetConfig, which fills the template's "root"
 * container through a fixed sequence of section builders before the artifact is saved. Each
 * section adds a column box to root at position -1, puts an inner box at position 0 inside it, and
 * then adds the value widgets. Preference widgets are re-keyed in the shared widget map under
 * their preference names by fixPreferenceWidgetIdAndName. The two data-backed dropdowns also
 * register a data service instance and an action-instance property on the template.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;

public class UserPreferencePageFactory {

	/**
	 * Preference names used as widget ids on this page; each entry matches an id passed to
	 * fixPreferenceWidgetIdAndName in the builders below.
	 */
	public static final String[] USER_PREFERENCES = { "workflowAutoNextTask", "role", "delegate_task", "delegateToUser",
			"networkLocation" };

	/**
	 * Lowercase forms of USER_PREFERENCES, kept at the same indexes; for example, index 0 pairs
	 * "workflowAutoNextTask" with "workflowautonexttask".
	 */
	public static final String[] USER_PREFERENCES_MAPPING = { "workflowautonexttask", "role", "delegate_task",
			"delegatetouser", "networklocation" };

	/**
	 * width of the labels.
	 */
	private static final String LABEL_WIDTH_VALUE = "270";

	/**
	 * The NAME, LABEL, page_type and scope_type entries are handed to createArtifact as creation
	 * context. The widgets are built before save() so that the saved artifact contains them. A
	 * failure while building widgets is only logged, so the page is still saved with whatever
	 * sections were completed before the error.
	 */
	public static IArtifact createUserPreferencesPage(IArtifactManager artifactManager) {
		final Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("NAME", "user_preferences");
		contextMap.put("LABEL", UITemplateMessages.User_Preferences_Title);
		contextMap.put("page_type", PageTypeValue.ADMIN.value());
		contextMap.put("scope_type", ScopeType.SYSTEM);
		final IEditableArtifact preferenceArtifact = (IEditableArtifact) artifactManager
				.createArtifact("com.emc.xcp.artifact.page", "user_preferences",
						contextMap);
		createPreferencesWidgetConfig(preferenceArtifact, artifactManager);
		preferenceArtifact.save();
		return preferenceArtifact;
	}

	/**
	 * Re-keys a freshly created widget under a stable preference name. The old map entry has to be
	 * removed before xcpId is overwritten, because the old key cannot be read afterwards and a
	 * stale entry would remain. For "role", the widget ends up keyed "role" with name
	 * "xcp.data.model.UserPreferences@role". Putting the widget under a key that is already in use
	 * replaces the earlier entry.
	 */
	private static void fixPreferenceWidgetIdAndName(final UITemplate uiTemplate, final Widget widget,
			final String preferenceName) {
		final EMap<String, Widget> widgetMap = uiTemplate.getWidgetMap();
		widgetMap.remove(widget.getProperty("xcpId"));
		widget.setProperty("xcpId", preferenceName, null);
		uiTemplate.getWidgetMap().put(preferenceName, widget);

		widget.setProperty("name", getPreferencesWidgetName(preferenceName), ValueType.STRING);

	}

	private static String getPreferencesWidgetName(String preferenceName) {
		return "xcp.data.model.UserPreferences@" + preferenceName;
	}

	/**
	 * Expects the newly created page model to be a UITemplate that already holds a "root"
	 * container in its widget map. All sections share one try block, so an exception in one
	 * builder skips every later builder, and it is logged rather than rethrown.
	 */
	private static void createPreferencesWidgetConfig(final IArtifact preferenceArtifact,
			final IArtifactManager artifactManager) {
		final UITemplate uiTemplate = (UITemplate) preferenceArtifact.getArtifactDataModel();
		uiTemplate.setTemplateScope(ScopeType.SYSTEM);
		final Container root = (Container) uiTemplate.getWidgetMap().get("root");
		final ComponentLoader componentLoader = ComponentLoader.getInstance();
		try {
			createPageHead(artifactManager, uiTemplate, root, componentLoader);
			createRolePreferences(artifactManager, uiTemplate, root, componentLoader);
			createWorkflowPreferences(artifactManager, uiTemplate, root, componentLoader);
			createNetworkLocationPreferences(artifactManager, uiTemplate, root, componentLoader);
			createButtons(artifactManager, uiTemplate, root, componentLoader);
		} catch (Exception e) {
			ILogger.INSTANCE.error("Failed to create widgets for user preferences", e);
		}
	}

	/**
	 * Role section: a titled column box, an inner box with label width 270 and width 589, and a
	 * dropdown listing roles from the "xcp.picklist.RoleStore" store.
	 */
	private static void createRolePreferences(final IArtifactManager artifactManager,
			final UITemplate uiTemplate, final Container root, final ComponentLoader componentLoader)
			throws IOException {
		final Widget roleColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				root, componentLoader.getWidgetById("xcp_column_box"),
				-1,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"border\":\"false\"}]}"),
				artifactManager);

		roleColumnBox.setProperty("title",
				UITemplateMessages.User_Preferences_Role_Text, ValueType.STRING);

		final Widget roleColumnVbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				(Container) roleColumnBox,
				componentLoader.getWidgetById("xcp_columnvbox"),
				0,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"),
				artifactManager);
		roleColumnVbox.setProperty("labelWidth",
				LABEL_WIDTH_VALUE,
				ValueType.STRING);
		roleColumnVbox.setProperty("width",
				"589",
				ValueType.STRING);

		final WidgetType dropdownListType = componentLoader.getWidgetById("xcp_dropdown_list");
		final Widget roleDropDownList = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
				(Container) roleColumnVbox,
				dropdownListType);

		final EMap<String, Widget> widgetMap = uiTemplate.getWidgetMap();
		widgetMap.remove(roleDropDownList.getProperty("xcpId"));
		// From here on the dropdown is keyed "role", which matches an entry of USER_PREFERENCES.
		fixPreferenceWidgetIdAndName(uiTemplate, roleDropDownList, "role");
		roleDropDownList.setProperty("fieldLabel",
				UITemplateMessages.User_Preferences_Role_DropDownList_LABEL,
				ValueType.STRING);
		roleDropDownList.setProperty("store",
				"xcp.picklist.RoleStore",
				ValueType.STRING);
	}

	/**
	 * Page heading: a column box holding a columnhbox aligned to the bottom, which contains a
	 * rich-text widget that shows the localized page title as bold 20px HTML.
	 */
	private static void createPageHead(final IArtifactManager artifactManager,
			final UITemplate uiTemplate,
			final Container root, final ComponentLoader componentLoader)
			throws IOException {
		final Widget settngTitleColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				root,
				componentLoader.getWidgetById("xcp_column_box"),
				-1,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"border\":\"false\"}]}"),
				artifactManager);
		
		final Widget settngTitleVbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				(Container) settngTitleColumnBox,
				componentLoader.getWidgetById("xcp_columnhbox"),
				0,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"),
				artifactManager);
		
		settngTitleVbox.setProperty("valign",
				"bottom", ValueType.STRING);
		
		
		final WidgetType richtextWidgetType = componentLoader.getWidgetById("xcp_rich_text");
		final Widget titleWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
				(Container) settngTitleVbox,
				richtextWidgetType);

		titleWidget.setProperty("html",
				"<div style=\"font-weight:bold;color:#363636;font-size:20px;padding-top:16;padding-bottom:16;\">"
						+ UITemplateMessages.User_Preferences_Title + "</div>",
				ValueType.STRING);
		
	}

	/**
	 * Network-location section. It is built only when the content artifact of dm_document exposes
	 * a contract named "networklocation_selecti_ds"; otherwise nothing is added. When it is built,
	 * the dropdown gets a data service created from that contract, and the service is also
	 * registered among the template's data sources together with its action-instance property.
	 */
	@SuppressWarnings("unchecked")
	private static void createNetworkLocationPreferences(final IArtifactManager artifactManager,
			final UITemplate uiTemplate, final Container root, final ComponentLoader componentLoader)
			throws IOException {
		// From Document.content, get the datasource contract for the network
		// location selection datasource
		final IArtifact dataSourceArtifact = artifactManager
				.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
		final Document document = (Document) dataSourceArtifact.getArtifactDataModel();
		final DataServiceContract sldataSourceContract = getNetworkLocationDataServiceContract(document
				.getDataSourceContracts());
		if (null != sldataSourceContract) {
			// This is the column box holding the locations panel.
			final Widget nwLocationColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
					root,
					componentLoader.getWidgetById("xcp_column_box"),
					-1,
					UITemplateUtility.getJSONObject(
							"{\"title\":\"\",\"border\":\"false\"}]}"),
					artifactManager);

			nwLocationColumnBox.setProperty("title",
					UITemplateMessages.User_Preferences_Locations_Text, ValueType.STRING);

			// This is a box panel to contain the widgets.
			final Widget locationsColumnVbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
					(Container) nwLocationColumnBox,
					componentLoader.getWidgetById("xcp_columnvbox"),
					0,
					UITemplateUtility.getJSONObject(
							"{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"),
					artifactManager);
			locationsColumnVbox.setProperty("labelWidth",
					LABEL_WIDTH_VALUE,
					ValueType.STRING);
			locationsColumnVbox.setProperty("width",
					"589",
					ValueType.STRING);

			final WidgetType dropdownListType = componentLoader.getWidgetById("xcp_dropdown_list");
			final Widget locationsDropDownList = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
					(Container) locationsColumnVbox,
					dropdownListType);
			// Creating data source instance
			final DataService dataService = WidgetDataServiceUtility.createDataServiceInstanceFromContract(
					artifactManager,
					uiTemplate,
					sldataSourceContract);
			// Creates the ai property
			final ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(
					dataService, false,
					true);

			// The same service object is attached to the widget, added to the template's data
			// sources, and referenced by name in "datasourceInstance" further down, so all three
			// places stay in step.
			locationsDropDownList.setDataService(dataService);
			uiTemplate.getDataSources().add((DataSource) dataService);
			uiTemplate.getActionInstanceProperty().add(aiProperty);

			// First output is the id, second output is the display name
			final AttributeElement idElement = DatasourceUtil.getOutputAttributeElements(
					sldataSourceContract.getOutputs())
					.get(0);

			final AttributeElement nameElement = DatasourceUtil.getOutputAttributeElements(
					sldataSourceContract.getOutputs())
					.get(1);

			final EMap<String, Widget> widgetMap = uiTemplate.getWidgetMap();
			widgetMap.remove(locationsDropDownList.getProperty("xcpId"));
			fixPreferenceWidgetIdAndName(uiTemplate, locationsDropDownList, "networkLocation");
			locationsDropDownList.setProperty("fieldLabel",
					UITemplateMessages.User_Preferences_Location_DropDownList_LABEL,
					ValueType.STRING);
			locationsDropDownList.setProperty("valueField",
					idElement.getName(),
					ValueType.STRING);
			locationsDropDownList.setProperty("displayField",
					nameElement.getName(),
					ValueType.STRING);
			// The value "false" is stored with BOOLEAN type, unlike the STRING properties around
			// it.
			locationsDropDownList.setProperty("forceSelection", "false",
					ValueType.BOOLEAN);

			locationsDropDownList.setProperty("datasourceInstance",
					dataService.getName(),
					ValueType.STRING);

		}
	}

	/**
	 * Scans the contracts in list order and returns the first one whose name equals
	 * "networklocation_selecti_ds", or null when none matches or the list is empty. Each element
	 * is cast to DataServiceContract, so an element of another type throws ClassCastException.
	 */
	private static DataServiceContract getNetworkLocationDataServiceContract(
			final List<DataSourceContract> businessObjectContracts) {
		for (final DataSourceContract contract : businessObjectContracts) {
			final DataServiceContract serviceContract = (DataServiceContract) contract;
			if (serviceContract.getName().equals("networklocation_selecti_ds")) {
				return serviceContract;
			}
		}
		return null;
	}

	/**
	 * Workflow section: a "delegate_task" checkbox, a nested box holding a user-or-group dropdown
	 * that is shown only while that checkbox is checked, and a "workflowAutoNextTask" checkbox,
	 * all inside one inner box.
	 */
	private static void createWorkflowPreferences(final IArtifactManager artifactManager,
			final UITemplate uiTemplate,
			final Container root, final ComponentLoader componentLoader)
			throws IOException {

		final Widget workflowColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				root,
				componentLoader.getWidgetById("xcp_column_box"),
				-1,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"border\":\"false\"}]}"),
				artifactManager);

		workflowColumnBox.setProperty("title",
				UITemplateMessages.User_Preferences_Workflow_Auto_Next_Task_TEXT,
				ValueType.STRING);

		final Widget workflowColumnHbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				(Container) workflowColumnBox,
				componentLoader.getWidgetById("xcp_columnvbox"),
				0,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"),
				artifactManager);
		workflowColumnHbox.setProperty("labelWidth",
				LABEL_WIDTH_VALUE,
				ValueType.STRING);

		final WidgetType checkboxWidgetType = componentLoader.getWidgetById("xcp_checkbox");

		final Widget userUnavailableCheckbox = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
				(Container) workflowColumnHbox,
				checkboxWidgetType);
		// The checkbox must be keyed "delegate_task" because the hidden and disabled expressions
		// below refer to widgets.delegate_task.value.
		fixPreferenceWidgetIdAndName(uiTemplate, userUnavailableCheckbox,
				"delegate_task");
		userUnavailableCheckbox.setProperty("fieldLabel",
				"",
				ValueType.STRING);
		userUnavailableCheckbox.setProperty("boxLabel",
				UITemplateMessages.User_Preferences_Task_Unavailable_To_Accept_Tasks_LABEL,
				ValueType.STRING);

		// Drop down for user group
		final Widget dropdownColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				(Container) workflowColumnHbox,
				componentLoader.getWidgetById("xcp_column_box"),
				-1,

				UITemplateUtility
						.getJSONObject(
								"{\"title\":\"\",\"border\":\"false\"}]}"),

				artifactManager);
		// Hides the whole dropdown box while the delegate checkbox is not true; the dropdown
		// itself repeats this condition for "hidden" and also uses it for "disabled".
		dropdownColumnBox.setProperty(
				"hidden",
				"widgets.delegate_task.value!=true",
				ValueType.STRING);

		final Widget dropdownColumnVBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				(Container) dropdownColumnBox,
				componentLoader.getWidgetById("xcp_columnvbox"),
				0,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"),
				artifactManager);
		// This nested box sets its margins to 0 and uses width 578, while the outer boxes use 589.
		dropdownColumnVBox.setProperty("defaultMargins", "0", ValueType.STRING);

		dropdownColumnVBox.setProperty("labelWidth",
				LABEL_WIDTH_VALUE, ValueType.STRING);
		dropdownColumnVBox.setProperty("width",
				"578", ValueType.STRING);

		final WidgetType dropdownListType = componentLoader.getWidgetById("xcp_dropdown_list");
		final Widget userGroupDropdown = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
				(Container) dropdownColumnVBox,
				dropdownListType);

		fixPreferenceWidgetIdAndName(uiTemplate, userGroupDropdown,
				"delegateToUser");
		userGroupDropdown.setProperty("fieldLabel",
				UITemplateMessages.User_Preferences_Task_Delegated_LABEL,
				ValueType.STRING);

		// Set data service
		final IArtifact statelessProcessArtifact = artifactManager
				.getArtifact("urn:xcp:com.emc.ide.artifact.process:Artifacts/Processes/userorgroup_selecti.process");
		final com.emc.xcp.model.processmodel.process.Process process = (com.emc.xcp.model.processmodel.process.Process) statelessProcessArtifact
				.getArtifactDataModel();

		final DataServiceContract sldataSourceContract = process.getActivity("Initiate")
				.getTaskContract().getDataServiceContracts().get(0);

		final DataService dataService = WidgetDataServiceUtility.createDataServiceInstanceFromContract(artifactManager,
				uiTemplate, sldataSourceContract);
		final ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(dataService,
				false, true);

		// Registered the same way as the network-location service: attached to the widget, added
		// to the template's data sources, and paired with an action-instance property.
		userGroupDropdown.setDataService(dataService);
		uiTemplate.getDataSources().add((DataSource) dataService);
		uiTemplate.getActionInstanceProperty().add(aiProperty);

		// The value and the display text both come from the first output: its name is used as
		// both the value field and the display field.
		final AttributeElement elem = DatasourceUtil.getOutputAttributeElements(
				sldataSourceContract.getOutputs())
				.get(0);

		userGroupDropdown.setProperty("valueField",
				elem.getName(), ValueType.STRING);
		userGroupDropdown.setProperty("displayField",
				elem.getName(), ValueType.STRING);

		userGroupDropdown.setProperty("datasourceInstance",
				dataService.getName(), ValueType.STRING);
		userGroupDropdown.setProperty(
				"hidden",
				"widgets.delegate_task.value!=true",
				ValueType.STRING);
		userGroupDropdown.setProperty("disabled",
				"widgets.delegate_task.value!=true",
				ValueType.STRING);

		// Auto next task checkbox
		final Widget autoNextTaskWorkflowPreferenceWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager,
				uiTemplate,
				(Container) workflowColumnHbox,
				checkboxWidgetType);
		fixPreferenceWidgetIdAndName(uiTemplate, autoNextTaskWorkflowPreferenceWidget,
				"workflowAutoNextTask");
		// An empty fieldLabel leaves the left label column blank; the visible text comes from
		// boxLabel.
		autoNextTaskWorkflowPreferenceWidget.setProperty("fieldLabel",
				"",
				ValueType.STRING);
		autoNextTaskWorkflowPreferenceWidget.setProperty("boxLabel",
				UITemplateMessages.User_Preferences_Workflow_Auto_Next_Task_LABEL,
				ValueType.STRING);

	}

	/**
	 * Button row: a column box holding a columnhbox aligned right, with a save button and a cancel
	 * button added in that order.
	 */
	private static void createButtons(final IArtifactManager artifactManager,
			final UITemplate uiTemplate,
			final Container root, final ComponentLoader componentLoader)
			throws IOException {
		// This is the panel to embed the buttons
		final Widget buttonColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				root,
				componentLoader.getWidgetById("xcp_column_box"),
				-1, UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"border\":\"false\"}]}"),
				artifactManager);

		// This is the horizontal panel to contain the buttons
		final Widget buttonHbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
				(Container) buttonColumnbox,
				componentLoader.getWidgetById("xcp_columnhbox"),
				0,
				UITemplateUtility.getJSONObject(
						"{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"right\"}]}"),
				artifactManager);
		final WidgetType buttonWidgetType = componentLoader.getWidgetById("xcp_button");
		final Widget saveButton = NewWidgetFactoryUtils.createNewWidget(artifactManager,
				uiTemplate,
				(Container) buttonHbox,
				buttonWidgetType);
		saveButton.setProperty("text",
				UITemplateMessages.User_Preferences_Save_Button_TEXT, ValueType.STRING);
		// The save button runs the "updatesetting" action under the fixed action instance id
		// "update_preferences_button".
		saveButton.setProperty("actionType",
				"updatesetting", ValueType.STRING);
		saveButton.setProperty("actionInstanceId",
				"update_preferences_button",
				ValueType.STRING);

		final Widget cancelButton = NewWidgetFactoryUtils.createNewWidget(artifactManager,
				uiTemplate,
				(Container) buttonHbox,
				buttonWidgetType);
		// The cancel button is re-keyed by hand, not through fixPreferenceWidgetIdAndName, so it
		// gets xcpId "cancel_goto_homepage" and no "name" property. The same rule holds: remove
		// first, then change the id, then put.
		uiTemplate.getWidgetMap().remove(cancelButton.getProperty("xcpId"));
		cancelButton.setProperty("xcpId",
				"cancel_goto_homepage",
				ValueType.STRING);
		uiTemplate.getWidgetMap().put("cancel_goto_homepage",
				cancelButton);
		cancelButton.setProperty("text",
				UITemplateMessages.User_Preferences_Cancel_Button_TEXT, ValueType.STRING);
		// Navigation settings go on the Action object that getAction returns for the button rather
		// than on the widget: a page-navigation action type with an application-level redirect
		// style.
		final Action action = UITemplateUtility.getAction(cancelButton);
		action.setProperty("redirectStyle",
				"application", ValueType.STRING);
		action.setProperty("actionType",
				"xcp_gotopage", ValueType.STRING);

	}
}
