/*
 * Supplies the inputs of a UI fragment in an expression context tree. createContextTreeNode stores
 * the artifact locator and the fragment, read from the "uitemplate" key, in fields. When both are
 * present, it delegates to FragmentInputExpressionTreeContextProvider, and otherwise it returns
 * null. getContextNodeName and hasRequiredConfiguration read the same fields, so they reflect the
 * last createContextTreeNode call.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.FragmentInputExpressionTreeContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.uitemplate.Fragment;

public class FragmentInputContextNode implements IContextTreeNodeFactory {

    private Fragment fragment;
    private IArtifactLocator locator;
    private String providerName;

    @Override
    public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
        ContextNode fragmentInputContextNode = null;
        locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
        fragment = SilentCaster.as(config.getContext("uitemplate"), Fragment.class);
        if (hasRequiredConfiguration()) {
            FragmentInputExpressionTreeContextProvider fragmentExpressionTreeContextProvider = new FragmentInputExpressionTreeContextProvider(
                    locator, fragment);
            // The provider builds the tree from the fragment's inputs within the given locator.
            fragmentInputContextNode = fragmentExpressionTreeContextProvider.getContextTreeForExpression();
        }
        return fragmentInputContextNode;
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

    @Override
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getContextNodeName() {
        if (hasRequiredConfiguration()) {
            // A fragment named "header" gives its namespace prefix followed by "header_Inputs". A
            // null prefix is rendered as "null" by String.valueOf.
            return new StringBuilder(String.valueOf(NamespaceUtils.getNSPrefix(locator, fragment)))
                    .append(fragment.getName())
                    .append("_")
                    .append("Inputs")
                    .toString();
        } else {
            return NO_NAME;
        }
    }
}
