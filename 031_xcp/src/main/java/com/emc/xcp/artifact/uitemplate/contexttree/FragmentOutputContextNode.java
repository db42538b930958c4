/*
 * Supplies the outputs of a UI fragment in an expression context tree. createContextTreeNode
 * stores the artifact locator and the fragment, read from the "uitemplate" key, in fields. When
 * both are present, it delegates to FragmentOutuptExpressionTreeContextProvider, and otherwise it
 * returns null. The node name and hasRequiredConfiguration read the same fields, so they reflect
 * the last createContextTreeNode call.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.FragmentOutuptExpressionTreeContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.uitemplate.Fragment;

public class FragmentOutputContextNode implements IContextTreeNodeFactory {

    private IArtifactLocator locator;
    private Fragment fragment;
    private String providerName;

    @Override
    public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
        // Holds the fragment's output tree. It stays null when the locator or the fragment is
        // missing.
        ContextNode fragmentInputContextNode = null;
        locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
        fragment = SilentCaster.as(config.getContext("uitemplate"), Fragment.class);
        if (hasRequiredConfiguration()) {
            FragmentOutuptExpressionTreeContextProvider fragmentExpressionTreeContextProvider = new FragmentOutuptExpressionTreeContextProvider(
                    locator, fragment);
            fragmentInputContextNode = fragmentExpressionTreeContextProvider.getContextTreeForExpression();
        }
        return fragmentInputContextNode;
    }

    @Override
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getContextNodeName() {
        if (hasRequiredConfiguration()) {
            // A fragment named "header" gives its namespace prefix followed by "header_Outputs". A
            // null prefix is rendered as "null" by String.valueOf.
            return new StringBuilder(String.valueOf(NamespaceUtils.getNSPrefix(locator, fragment)))
                    .append(fragment.getName())
                    .append("_")
                    .append("Outputs")
                    .toString();
        } else {
            return NO_NAME;
        }
    }

    @Override
    public boolean hasRequiredConfiguration() {
        // The fragment is required as well as the locator, since both the provider and the node
        // name read it.
        if (this.locator != null && this.fragment != null) {
            return true;
        } else {
            return false;
        }
    }
}
