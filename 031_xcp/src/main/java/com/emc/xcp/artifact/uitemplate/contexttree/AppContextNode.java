/*
 * Builds the application-context branch of an expression context tree. createContextTreeNode takes
 * the artifact locator from the config. When a UI template, action flow or context menu model is
 * present, checked in that order with the first one winning, it replaces the locator with the one
 * owning that container's artifact. The locator is kept in a field that hasRequiredConfiguration
 * and getContextNodeName read, so their answers reflect the last createContextTreeNode call. With
 * a locator, it fetches the application context tree, tags its leaves with "appContext" metadata,
 * then rebuilds the "user" child with "userContext" metadata.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextUtils;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;

import java.util.ArrayList;
import java.util.List;

public class AppContextNode implements IContextTreeNodeFactory {

    private static final String USER = "user";

    private String providerName;
    private IArtifactLocator locator;

    // stuff for user context node
    private static String componentId = "xcp_expression_lib";
    private static String appContextPropertyInfoName = "appContext";
    private static String userContextPropertyInfoName = "userContext";

    @Override
    public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
        locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
        Object uiTemplate = config.getContext("uitemplate");
        Object actionFlow = config.getContext("actionFlow");
        Object contextMenu = config.getContext("contextMenuModel");
        if (uiTemplate != null) {
            // The container's URN is resolved through the config locator, and the owning
            // artifact's locator replaces it.
            locator = getLocator(uiTemplate, locator);
        } else if (actionFlow != null) {
            locator = getLocator(actionFlow, locator);
        } else if (contextMenu != null) {
            locator = getLocator(contextMenu, locator);
        }

        CompositeNode appContextNode = null;

        if (hasRequiredConfiguration()) {
            // The application tree is cast to CompositeNode, since its children are read and
            // rebuilt below.
            appContextNode = (CompositeNode) UICompContextProviderUtils.getApplicationContextTree(this.locator);
            if (appContextNode != null) {
                List<ContextNode> childList = appContextNode.getChildNodes();
                // Leaves get the "appContext" output property info of the "xcp_expression_lib"
                // component. childList is read before this update.
                appContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(ExpressionTreeContextUtils.getOutputPropertyInfo(componentId,
                        appContextPropertyInfoName), childList, appContextNode);
                appContextNode = updateUserContextNode(appContextNode, childList);
            }
        }

        return appContextNode;
    }

    private CompositeNode updateUserContextNode(CompositeNode appContextNode, List<ContextNode> childList) {
        // The user branch is found by its child name "user".
        ContextNode userNode = appContextNode.getChildNode(USER);

        // Only a composite user node is rebuilt. A missing or leaf user node returns the tree
        // unchanged.
        if (userNode != null && userNode instanceof CompositeNode) {
            CompositeNode updatedUserNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(ExpressionTreeContextUtils.getOutputPropertyInfo(
                    componentId, userContextPropertyInfoName), ((CompositeNode) userNode).getChildNodes(), (CompositeNode) userNode);

            List<ContextNode> updatedChildNodes = new ArrayList<ContextNode>();

            // Children are copied in their original order, with every child named "user" swapped
            // for the updated node, so sibling order stays the same.
            for (ContextNode child : appContextNode.getChildNodes()) {
                if (child.getName().equals(USER)) {
                    updatedChildNodes.add(updatedUserNode);
                } else {
                    updatedChildNodes.add(child);
                }
            }
            // The builder produces the node that replaces appContextNode and is returned to the
            // caller.
            appContextNode = appContextNode.getBuilder().setChildNodes(updatedChildNodes).build();
        }

        return appContextNode;
    }

    @Override
    public boolean hasRequiredConfiguration() {
        if (this.locator != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getContextNodeName() {
        // The node name is the locator's name, for example the project the template belongs to, or
        // NO_NAME before a locator is set.
        if (hasRequiredConfiguration()) {
            return this.locator.getName();
        } else {
            return NO_NAME;
        }
    }

    private IArtifactLocator getLocator(Object aiContainer, IArtifactLocator parentLocator) {
        ActionInstanceContainer controller = SilentCaster.as(aiContainer, ActionInstanceContainer.class);
        return parentLocator.getArtifact(controller.getUrn()).getArtifactLocator();
    }
}
