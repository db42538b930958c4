/*
 * Sets up the application master page. One method asks the artifact manager to create the page
 * artifact from a context map holding its name, label, page type, application scope and an
 * artifact to copy from. The other method fills an editable page with its default layout: a header
 * column box holding a navigation menu, then a page node. It then saves the artifact.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.exception.AppBuilderException;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.HashMap;
import java.util.Map;

public class AppMasterCreationUtility {
	private AppMasterCreationUtility() {
	}

	/**
	 * Any failure inside the artifact manager surfaces to the caller as AppBuilderException;
	 * nothing is caught here.
	 */
	public static IArtifact createAppMasterPage(IArtifactManager artifactManager) throws AppBuilderException {
		Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("NAME", "application_master");
		contextMap.put("LABEL", UITemplateMessages.PageCreationUtility_APP_MASTER_PAGE_LABEL);
		contextMap.put("page_type", PageTypeValue.APPLICATION_MASTER.value());
		contextMap.put("scope_type", ScopeType.APPLICATION);
		contextMap.put("copy_from_artifact_name", "appmaster_defpage");

		return artifactManager.createArtifact("com.emc.xcp.artifact.page", "application_master", contextMap);
	}

	public static void postCreateDefaultAppMasterPage(IEditableArtifact artifact, IArtifactManager artifactManager) {
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();

		// Data models that are not a Page get no widgets, but the artifact is still saved below.
		if (dataModel instanceof Page) {
			final Page page = (Page) dataModel;
			try {
				// AppMaster default layout: add column_box under rootContainer with json options: numberOfChild=1
				Widget columnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 0,
						UITemplateUtility.getJSONObject("{\"cls\":\"xcp-master-header\", \"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"width\":\"100%\",\"halign\":\"left\", \"valign\":\"bottom\", \"defaultMargins\":\"0\", \"margins\":\"0\"}]}"),
						artifactManager);

				// add the navigation menu under the columnhbox of column_box
				Container columnhbox = (Container) ((Container) columnBox).getChildren().get(0);
				// The hbox used here is the first child of the column box just made, so this step
				// relies on the options above producing a Container as that child; if they do not,
				// the lookup or the cast throws and the catch below logs it.
				NewWidgetFactoryUtils.createNewWidgetWithOptions(page, columnhbox, ComponentLoader.getInstance().getWidgetById("xcp_navigation_menu"),
						-1,
						UITemplateUtility.getJSONObject(PageCreationConstants.JSON_CONFIGURATION_NAV_TOOLBAR), artifactManager);

				//create Page node
				NewWidgetFactoryUtils.createNewWidget(artifactManager, page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_page"));

			} catch (Exception e) {
				// Failures are logged, not rethrown, so the page can be saved with only part of
				// its default layout.
				ILogger.INSTANCE.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_App_Master_Error, e);
			}
		}
		artifact.save();
	}
}
