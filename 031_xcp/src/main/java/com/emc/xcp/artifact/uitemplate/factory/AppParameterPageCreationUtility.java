/*
 * Finds or builds the admin page for application parameters. getAppParameterPage checks for an
 * admin page with a fixed name and either fetches it or calls createAppParameterPage. That method
 * creates the artifact from a context map, adds three sections under the template's root container
 * (a title row, a parameter container and a Save/Cancel button row) and then saves the artifact.
 * The title and button rows each come from generateContainerColumnBox, which nests a horizontal
 * column box, aligned left or right, inside an outer column box. The cancel button is registered
 * again in the template's widget map under a fixed id.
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
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

public class AppParameterPageCreationUtility {

	/**
	 * Holds the same logger as ILogger.INSTANCE, which the catch block below calls directly.
	 */
	private static final ILogger s_logger = ILogger.INSTANCE;
	
	/**
	 * Get the application parameter page
	 * @param artifactManager
	 * @throws CoreException
	 */
	public static IArtifact getAppParameterPage(IArtifactManager artifactManager) throws CoreException{
		// Stays null when the lookup or creation throws, since the exception is only logged.
		IArtifact artifact = null;
		
		try {
			String pageName = "application_parameter";
			
			// The name checked here is also the NAME that createAppParameterPage writes, so a
			// saved page is found on later calls.
			if(PageCreationUtility.pageExists(pageName, PageTypeValue.ADMIN.value(), artifactManager)) {
				s_logger.debug(pageName + " page already existed in project.");
				IArtifact application_parameter = UITemplateUtility.getArtifactByCategoryAndName(artifactManager, "com.emc.xcp.artifact.page", pageName);
				artifact = application_parameter;
				
			} else {
				s_logger.debug("Creating new application parameter page :" + pageName);
				IArtifact application_parameter = createAppParameterPage(artifactManager);
				artifact = application_parameter;
			}
		} catch (Exception e) {
			ILogger.INSTANCE.error(e.getMessage(), e);
		}
		return artifact;
	}
	
	/**
	 * Create the app parameter page
	 * @param artifactManager
	 * @return the saved parameter page artifact
	 */
	public static IArtifact createAppParameterPage(IArtifactManager artifactManager) {
		// This method is public but does no existence check of its own; getAppParameterPage does
		// that check before calling it.
		Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("NAME", "application_parameter");
		contextMap.put("LABEL", UITemplateMessages.App_Parameter_Title);
		contextMap.put("page_type", PageTypeValue.ADMIN.value());
		contextMap.put("scope_type",ScopeType.SYSTEM);

		final IEditableArtifact parameterArtifact = (IEditableArtifact) artifactManager.createArtifact("com.emc.xcp.artifact.page",
				"application_parameter", contextMap);

		// Widgets are added before save, so the saved artifact includes all three sections.
		createAppParamWidgetConfig(parameterArtifact, artifactManager);
		parameterArtifact.save();
		return parameterArtifact;
	}

	/**
	 * Generate the Configuration of the App Parameter Page
	 * @param parameterArtifact
	 * @param artifactManager
	 */
	private static void createAppParamWidgetConfig(IArtifact parameterArtifact, IArtifactManager artifactManager) {
		// Sections are appended under root in call order: title row, then parameter container,
		// then buttons.
		UITemplate uiTemplate = (UITemplate) parameterArtifact.getArtifactDataModel();
		Container root = (Container)uiTemplate.getWidgetMap().get("root");
		ComponentLoader componentLoader = ComponentLoader.getInstance();

		// TitleArea configuration
		generateTitleAreaConfigSection(uiTemplate, root, componentLoader, artifactManager);
		
		// Parameter Display area Configuration
		generateParamDisplayConfigSection(uiTemplate, root, componentLoader, artifactManager);
		
		// Button Save and Cancel
		generateButtonConfigSection(uiTemplate, root, componentLoader, artifactManager);
		
	}

	private static void generateTitleAreaConfigSection(UITemplate uiTemplate, Container root, ComponentLoader componentLoader, 
			                                               IArtifactManager artifactManager) {
		// Passing false gives the title row left horizontal alignment.
		Widget hColumnBox = generateContainerColumnBox("xcp_columnhbox", uiTemplate, root, componentLoader,
				                                           artifactManager, false);
		Container titleArea = (Container)hColumnBox;
		// The title row's container is given bottom vertical alignment.
		titleArea.setProperty("valign", "bottom", ValueType.STRING);
		
		// Title Area
		WidgetType richTextWidgetType = componentLoader.getWidgetById("xcp_rich_text");
		Widget titleWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, titleArea, richTextWidgetType);
		// The title HTML carries inline styling around the localized page title.
		titleWidget.setProperty("html", "<div style=\"font-weight:bold;color:#363636;font-size:20px;padding-top:16;padding-bottom:16;\">"
				+ UITemplateMessages.App_Parameter_Page_Title + "</div>", ValueType.STRING);		
	}
	
	private static void generateParamDisplayConfigSection(UITemplate uiTemplate, Container root, ComponentLoader componentLoader, 
			IArtifactManager artifactManager) {
		// Adds a single parameter container widget straight under root, with no options or
		// properties set.
		WidgetType parameterContainer = ComponentLoader.getInstance().getWidgetById("xcp_app_param_container");
		NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, root, parameterContainer);
	}
	
	private static void generateButtonConfigSection(UITemplate uiTemplate, Container root, 
			ComponentLoader componentLoader, IArtifactManager artifactManager) {
		
		// Column Box
		Widget hColumnBox = generateContainerColumnBox("xcp_columnhbox", uiTemplate, root, componentLoader
																		, artifactManager, true);
		Container saveArea = (Container)hColumnBox;
		
		// Button widget type for the save and cancel buttons
		WidgetType buttonWidgetType = componentLoader.getWidgetById("xcp_button");
		
		// Create the save button
		Widget saveButton = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, saveArea, 
				                                                                                        buttonWidgetType);
		saveButton.setProperty("text", UITemplateMessages.PageCreationUtility_Save_Button_TEXT, ValueType.STRING);
		// The save button's action type is set to updateparameters.
		Action saveAction = UITemplateUtility.getAction(saveButton);
		saveAction.setProperty("actionType", "updateparameters",ValueType.STRING);
		
		// Create the cancel button
		Widget cancelButton = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, saveArea, 
                buttonWidgetType);
		
		// Re-register the cancel button under a fixed id
		uiTemplate.getWidgetMap().remove(cancelButton.getProperty("xcpId"));
		cancelButton.setProperty("xcpId", "cancel_goto_homepage", ValueType.STRING);
    	uiTemplate.getWidgetMap().put("cancel_goto_homepage", cancelButton);

		cancelButton.setProperty("text", UITemplateMessages.PageCreationUtility_Cancel_Button_TEXT, ValueType.STRING);
		
		Action action = UITemplateUtility.getAction(cancelButton);
		// Cancel uses a go-to-page action with application-level redirect style.
		action.setProperty("redirectStyle", "application", ValueType.STRING);
		action.setProperty("actionType", "xcp_gotopage", ValueType.STRING);		
	}	
	
	
	private static Widget generateContainerColumnBox(String columnBoxType, UITemplate uiTemplate, Container root, 
			ComponentLoader componentLoader, IArtifactManager artifactManager, boolean rightAlign) {
		
		try {
			// For example, rightAlign true puts "halign":"right" into alignJSON below.
			String halignValue = rightAlign ? "right" : "left";
			Widget columnBox; 
			
			// Column Box
			Widget resultSetColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate, root,
					componentLoader.getWidgetById("xcp_column_box"), -1, UITemplateUtility.getJSONObject(("{\"title\":\"\",\"border\":\"false\"}]}")), artifactManager);
			
			// Horizontal column box inside the column box
			String alignJSON = "{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":" + "\"" + halignValue + "\"}]}";				
			columnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate, (Container) resultSetColumnBox,
					componentLoader.getWidgetById(columnBoxType), 0, UITemplateUtility.getJSONObject(alignJSON), artifactManager);
			
			return columnBox;						
		} catch (IOException e) {
			// On IOException the stack trace is printed and the method falls through to return
			// null.
			e.printStackTrace();
		}
		return null;
	}

}
