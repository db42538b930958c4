package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;

public class DeleteWidgetUtility {

    public static List<Widget> deleteWidgets(IArtifactManager artifactManager, UITemplate uiTemplate,
            List<String> widgetsToBeDeleted) {

        List<Widget> deletedWidgets = new ArrayList<Widget>();
        for (String widgetID : widgetsToBeDeleted) {
            Widget widget = uiTemplate.getWidgetMap().get(widgetID);
            // deleteWidgetFromUITemplate returns an empty list on failure, so the remaining
            // deletions still run. An unknown id yields a
            // null widget. Its id becomes "" and only a warning is logged.
            deletedWidgets.addAll(deleteWidgetFromUITemplate(artifactManager, uiTemplate, widget));
        }
        return deletedWidgets;
    }

    /**
     * Deletes a single widget from UI Template
     * 
     * @param artifactManager
     * @param uiTemplate
     * @param widget
     */
    private static List<Widget> deleteWidgetFromUITemplate(IArtifactManager artifactManager,
            UITemplate uiTemplate, Widget widget) {
        String widgetID = getWidgetID(widget);
        try {
            List<String> widgetsToBeDeleted = new ArrayList<String>();
            // Children are listed before their parent (post-order), so descendants are removed
            // from the template before the container that holds them.
            populateWidgetsToBeDeletedList(widget, widgetsToBeDeleted);
            return deleteWidgetsInternal(artifactManager, uiTemplate, widgetsToBeDeleted);
        } catch (Exception e) {
            ILogger.INSTANCE
                    .error(MessageFormat.format(UITemplateMessages.DeleteWidgetInEMF_Error, widgetID,
                            widget.getComponentDefinitionId(), uiTemplate.getName()), e);
            return new ArrayList<Widget>();
        }
    }

    /**
     * Adds all the list of widgetIDs, which will be deleted in this process.
     * 
     * @param widget
     * @param widgetsToBeDeleted
     */
    private static void populateWidgetsToBeDeletedList(Widget widget, List<String> widgetsToBeDeleted) {
        if (widget instanceof Container) {
            List<Widget> children = ((Container) widget).getChildren();
            for (Widget child : children) {
                populateWidgetsToBeDeletedList(child, widgetsToBeDeleted);
            }
        }
        widgetsToBeDeleted.add(getWidgetID(widget));
    }

    /**
     * Updates data actions and widget model.
     * 
     * @param artifactManager
     * @param uiTemplate
     * @param widgetsToBeDeleted
     */
    private static List<Widget> deleteWidgetsInternal(IArtifactManager artifactManager, UITemplate uiTemplate,
            List<String> widgetsToBeDeleted) {
        List<Widget> deletedWidgets = new ArrayList<Widget>();
        for (String widgetId : widgetsToBeDeleted) {
            // Check whether the widget id exist in the widget map.
            Widget widget = uiTemplate.getWidgetMap().get(widgetId);
            // An id can already be gone, for example when it was listed twice or removed with an
            // earlier parent. Such ids are skipped with a warning instead of failing.
            if (widget != null) {
                // Remove input widgets from all dataaction mapping
                removeInputMapping(artifactManager, uiTemplate, widget);
                uiTemplate.removeWidget(widgetId);
                deletedWidgets.add(widget);
            } else {
                // Its possible that referenced widget id branch/parent be already deleted so we may get null
                // widget.
                ILogger.INSTANCE.warn(MessageFormat.format(UITemplateMessages.DeleteWidgetWarning, widgetId,
                        uiTemplate.getName()));
            }
        }
        return deletedWidgets;
    }
    
    /**
     * Remove the rules in uiTemplate, which refers to a single widget.
     * 
     * @param artifactManager
     * @param uiTemplate
     * @param widget
     */
    private static void removeInputMapping(IArtifactManager artifactManager, UITemplate uiTemplate,
            Widget widget) {
        // Only the ".value" reference is stripped. Rules that point at another expression property
        // of the widget keep their text.
        String exprString = new StringBuilder("widgets.").append(widget.getProperty("xcpId")).append(".value")
                .toString();
        // Strip expressions string value from all data action input mappings, action instances and data
        // source instance input mappings.
        List<DataAction> dataActions = WidgetDataServiceUtility.locateDataActions(uiTemplate);
        for (DataAction dataAction : dataActions) {
            for (DsiMappingRule rule : dataAction.getInputMappings()) {
                replaceRuleExpr(rule, exprString, "");
            }
        }

        // The same stripping runs over data actions, over template actions and over data source
        // instances, so no input mapping keeps a reference to the deleted widget.
        for (ActionInstance action : uiTemplate.getActions()) {
            for (DsiMappingRule rule : action.getInputMappings()) {
                replaceRuleExpr(rule, exprString, "");
            }
        }
        for (ActionInstance action : uiTemplate.getDataSources()) {
            for (DsiMappingRule rule : action.getInputMappings()) {
                replaceRuleExpr(rule, exprString, "");
            }
        }
    }

    private static void replaceRuleExpr(DsiMappingRule rule, String exprString, String replacement) {
        Expression expr = rule.getExpression();
        if (expr != null) {
            String ruleExprStr = expr.getExprStr();
            if (ruleExprStr != null && ruleExprStr.indexOf(exprString) >= 0) {
                // replaceAll reads exprString as a regular expression, so each "." in
                // "widgets.<id>.value" matches any character. The matched text is replaced by "",
                // and the replacement parameter is not consulted.
                expr.setExprStr(ruleExprStr.replaceAll(exprString, ""));
            }
        }
    }

    private static String getWidgetID(Widget widget) {
        String widgetID = "";
        if (widget != null) {
            widgetID = ((String) widget.getProperty("xcpId"));
        }
        return widgetID;
    }

    public static List<String> getWidgetsToBeDeleted(String widgetsToBeDeleteJSON) {
        List<String> options = new ArrayList<String>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(widgetsToBeDeleteJSON);

            // Only a top-level JSON array is read, and each item must have an "id" field. For
            // example, [{"id":"w1"}] gives ["w1"]. Any other input gives an empty list, and a
            // malformed item without "id" throws.
            if (rootNode instanceof ArrayNode) {
                ArrayNode array = (ArrayNode) rootNode;

                for (int i = 0; i < array.size(); i++) {
                    JsonNode itemNode = array.get(i);
                    options.add(itemNode.get("id").getTextValue());
                }

                return options;
            }

        } catch (IOException e) {
            ILogger.INSTANCE.error(UITemplateMessages.WidgetsToBeDeletedJSON_Error, e);
        }
        return options;
    }

    /**
     * The response lists only widgets that were actually deleted. Its format is unquoted keys with
     * single-quoted values, for example [{id : 'w1'},{id : 'w2'}], which is not strict JSON.
     */
    public static String deleteWidgetResponseJson(List<String> widgetsToBeDeleted,
            List<Widget> deletedWidgets) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[");

        for (int i = 0; i < deletedWidgets.size(); i++) {
            Widget widget = deletedWidgets.get(i);
            strBuilder.append("{");
            strBuilder.append("id : '");
            strBuilder.append(widget.getProperty("xcpId"));
            strBuilder.append("'}");
            if (i < deletedWidgets.size() - 1) {
                strBuilder.append(",");
            }
        }
        strBuilder.append("]");
        return strBuilder.toString();
    }
}
