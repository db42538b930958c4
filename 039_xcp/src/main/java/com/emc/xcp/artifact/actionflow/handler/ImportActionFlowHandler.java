/*
 * Fills the single step page of an import action flow, and the handler accepts every flow. After
 * the default view state exists, it adds a one-column column box. It collects primitive attribute
 * names from the primary model's unfiltered context tree and reads the data action contract's
 * inputs as a second tree. Each filtered leaf input whose name is also a primitive attribute and
 * whose type maps to a widget type gets a widget bound to the data action and labelled from its
 * context node. Exceptions are logged and not rethrown.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionDocumentAttributeFilter;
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
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.List;

/**
*
* Action Flow Handler used for Import primary model (Document Contract), this extends the Abstract Object Action Flow Handler.
* As importing a document needs only a single step,it doesn't override the setAdditionalViewStates().
*
*/
public class ImportActionFlowHandler extends AbstractObjectActionFlowHandler implements IActionFlowHandler {
    private static final ILogger s_logger = ILogger.INSTANCE;

    /**
     * Unlike the create-folder handler, there is no check on the primary model.
     */
    @Override
    protected boolean isApplicable() {
        return true;
    }

    @Override
    protected void postCreateDefaultViewState(UIStep step, IArtifact stepArtifact) {
        IArtifactManager artifactManager = getArtifactManager();
        ActionFlow actionFlow = getActionFlow();
        try {
            // The options request one child, an empty title and no collapsing; child 0 receives
            // the widgets.
            Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(step, step.getRootContainer(), ComponentLoader.getInstance()
                    .getWidgetById("xcp_column_box"), -1, UITemplateUtility
                    .getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\"}"), artifactManager);

            // getting context tree for select a document dataContract
            ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, actionFlow.getPrimaryModel(), new ContextNodeFilter[0]);
            // These names act as an allow-list: only inputs whose names appear here get widgets.
            List<String> primitiveAttributes = DataActionDocumentAttributeFilter.getPrimitiveAttributes(rootNode);

            // getting context tree of data Service dataContract
            ContextNode dataServiceInputsContextNode = UICompContextProviderUtils.getContextTree(artifactManager, actionFlow.getDataAction()
                    .getDataActionContract(), new ContextNodeFilter[] { DSCInputFilter.INSTANCE });

            // A non-Container child raises a ClassCastException that the handler below logs, and
            // the page is left without widgets.
            Container conentColumnvbox = (Container) ((Container) contentColumnbox).getChildren().get(0);
            // A null or non-composite input tree yields no widgets.
            if (dataServiceInputsContextNode instanceof CompositeNode) {
                List<ContextNode> attrContextNodes = ((CompositeNode) dataServiceInputsContextNode).getChildNodes();

                if (attrContextNodes.size() > 0) {
                    // filter attributes which are not configurable
                    attrContextNodes = DataActionDocumentAttributeFilter.filterAttribsForImportStepPage(artifactManager, attrContextNodes);

                    for (ContextNode attrContextNode : attrContextNodes) {
                        // Currently only create ui widget for only single
                        // primitive attributes
                        if ((attrContextNode instanceof LeafNode) && (primitiveAttributes.contains(attrContextNode.getName()))) {
                            WidgetType widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(attrContextNode);
                            // A null widget type means the attribute type has no widget mapping,
                            // so the input is skipped.
                            if (widgetType != null) {

                                // adding new widget with a selected dataContract
                                Widget newWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, step, conentColumnvbox, widgetType, -1,
                                        attrContextNode.getAsContextSelectionNode());

                                // setting dataservice to widget
                                newWidget.setDataService(actionFlow.getDataAction());

                                // The label is set only when the widget has a fieldLabel property
                                // and the object is returned.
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
            // The failure is logged only; widgets added before it stay on the page.
            s_logger.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Editor_Page_Error, exe);
        }

    }

}
