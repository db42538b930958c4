/*
 * Fills the single step page of a create-folder action flow and limits the handler to flows whose
 * primary model is set and is not a TaskContract. After the default view state exists, it adds a
 * one-column column box to the step's root container. It then reads the data action contract's
 * inputs as a context tree, filters them, and adds one widget per leaf input whose attribute type
 * maps to a widget type. Each widget is bound to the data action and labelled from its context
 * node. Any exception is logged and not rethrown, so the page keeps whatever widgets were added
 * before the failure.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionFolderAttributeFilter;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.List;

/**
 *
 * Action Flow Handler used for Create Folder primary model (Folder Contract), this extends the Abstract Object Action Flow Handler.
 * As folder needs only a single step,it doesn't override the setAdditionalViewStates().
 *
 */
public class CreateFolderActionFlowHandler extends AbstractObjectActionFlowHandler implements IActionFlowHandler {
    private static final ILogger s_logger = ILogger.INSTANCE;
    
    /**
     * Edits the given step's page in place; widgets go into the single child of the new column
     * box.
     */
    @Override
    protected void postCreateDefaultViewState(UIStep step, IArtifact stepArtifact) {
        IArtifactManager artifactManager = getArtifactManager();
        ActionFlow actionFlow = getActionFlow();
        try {
            // The options request one child, an empty title and no collapsing, which is why child
            // 0 is taken as the target container below.
            Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(step, step.getRootContainer(), ComponentLoader
                    .getInstance().getWidgetById("xcp_column_box"), -1, UITemplateUtility
                    .getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\"}"), artifactManager);

            // getting context tree of the data action inputs
            ContextNode dataServiceInputsContextNode = UICompContextProviderUtils.getContextTree(artifactManager, actionFlow.getDataAction()
                    .getDataActionContract(), new ContextNodeFilter[] { DSCInputFilter.INSTANCE });

            // If child 0 is not a Container, the ClassCastException is caught by the handler below
            // and logged, and no widgets are added.
            Container conentColumnvbox = (Container) ((Container) contentColumnbox).getChildren().get(0);
            // A tree that is null or not a CompositeNode yields no widgets.
            if (dataServiceInputsContextNode instanceof CompositeNode) {
                List<ContextNode> attrContextNodes = ((CompositeNode) dataServiceInputsContextNode).getChildNodes();

                // The filter is called only when there is at least one input.
                if (attrContextNodes.size() > 0) {

                    //filter attributes which are not configurable
                    attrContextNodes = DataActionFolderAttributeFilter.filterAttribsForCreateStepPage(artifactManager, attrContextNodes);

                    for (ContextNode attrContextNode : attrContextNodes) {
                        // Currently only create ui widget for only single
                        // primitive attributes
                        if (attrContextNode instanceof LeafNode) {
                            WidgetType widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(attrContextNode);
                            // A null widget type means the attribute's type has no widget mapping,
                            // so that attribute is skipped.
                            if (widgetType != null) {

                                // adding new widget with a selected dataContract
                                Widget newWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, step, conentColumnvbox, widgetType, -1,
                                        attrContextNode.getAsContextSelectionNode());

                                // setting dataService to widget
                                newWidget.setDataService(actionFlow.getDataAction());
                                // The label is set only when the widget defines a fieldLabel
                                // property and the property object is returned.
                                if (UITemplateUtility.isPropertyExisting(newWidget, "fieldLabel")) {
                                    Property labelProperty = newWidget.getPropertyObject("fieldLabel");
                                    if (labelProperty != null) {
                                        labelProperty.setValue(attrContextNode.getLabel());
                                    }

                                }

                            }

                        }
                    }

                }
            }
        } catch (Exception exe) {
            // The failure is logged and swallowed, so the caller continues with a partly built or
            // empty page.
            s_logger.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Editor_Page_Error, exe);
        }

    }    
    
    
    /**
     * For example, a null primary model or a TaskContract gives false; any other non-null model
     * gives true.
     */
    @Override
    protected boolean isApplicable() {
        if ((getPrimaryModel() != null) && !(getPrimaryModel() instanceof TaskContract)) {
            return true;
        }
        return false;
    }

}
