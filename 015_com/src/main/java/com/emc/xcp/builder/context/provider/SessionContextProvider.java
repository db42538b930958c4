/*
 * Supplies a fixed context tree for session data: a "session" root holding one non-mappable "user"
 * group with three string leaves, name, login and email. The whole tree is built on each
 * getContextTree call from the static attribute table, so getChildNodes returns nothing and
 * doesProvideChildNodes reports false. The selection getters read name, label, type and repeating
 * straight from the selection, which ContextUtil fills from the node because these leaves carry no
 * model data.
 */
package com.emc.xcp.builder.context.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionContextProvider extends ArtifactContextProvider {

    private static class AttrInfo {
        String name;

        ValueType valueType;

        String label;

        AttrInfo(String name, String label, ValueType valueType) {
            this.name = name;
            this.label = label;
            this.valueType = valueType;
        }

    }

    /**
     * The order here is the order of the leaves under "user"; adding an entry adds a leaf.
     */
    private static final AttrInfo[] userAttrNames = new AttrInfo[] { new AttrInfo("name", "Name", ValueType.STRING),
            new AttrInfo("login", "Login", ValueType.STRING), new AttrInfo("email", "EMail", ValueType.STRING) };

    @Override
    public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
        // Filters are handed only to the root; the child nodes are created before it.
        ContextNode node = new CompositeNode.Builder().setName("session").setLabel("Session")
                .setChildNodes(getSessionChildNodes()).setFilters(filters).build();

        return node;
    }

    private List<ContextNode> getSessionChildNodes() {
        List<ContextNode> rtnNodes = new ArrayList<>();
        rtnNodes.add(createLeafNodes("user", "User", userAttrNames));
        return rtnNodes;
    }

    @Override
    public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
        // Nothing is loaded on demand, because getContextTree already returns every node.
        return Collections.emptyList();
    }

    @Override
    public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
        return false;
    }

    @Override
    public String getContextType() {
        return "session";
    }

    @Override
    public String getLabel(ContextSelection selection) {
        return selection.getSelectionLabel();
    }

    @Override
    public String getName(ContextSelection selection) {
        return selection.getSelectionName();
    }

    @Override
    public ValueType getType(ContextSelection selection) {
        return selection.getSelectionType();
    }

    @Override
    public boolean isRepeatingType(ContextSelection selection) {
        return selection.isRepeating();
    }

    /**
     * Turns each AttrInfo into a non-repeating leaf and wraps them in a composite that cannot
     * itself be mapped; an empty array yields a group with no children.
     */
    private static ContextNode createLeafNodes(String rootNodeName, String rootNodeLabel, AttrInfo[] attrInfos) {
        List<ContextNode> ctxNodes = new ArrayList<ContextNode>();
        for (AttrInfo attrInfo : attrInfos) {
            LeafNode leafNode = new LeafNode.Builder().setLabel(attrInfo.label).setName(attrInfo.name).setType(attrInfo.valueType)
                    .setRepeating(false).build();
            ctxNodes.add(leafNode);
        }
        CompositeNode rootNode = new CompositeNode.Builder().setName(rootNodeName).setLabel(rootNodeLabel).setChildNodes(ctxNodes).setMappable(false)
                .build();
        return rootNode;
    }
}
