/*
 * Supplies the parameters branch of an expression context tree. createContextTreeNode stores the
 * config's artifact locator in a field. When it is present, the method delegates to a
 * ParameterExpressionTreeContextProvider built for it, and otherwise returns null. The node name
 * also reads that field, so it depends on an earlier createContextTreeNode call.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.ParameterExpressionTreeContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;

public class AppParameterContextNode implements IContextTreeNodeFactory {

    private static final String PARAMETERS_SUFFIX = "_parameters";
    private IArtifactLocator locator;
    private String providerName;

    @Override
    public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
        locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);

        if (hasRequiredConfiguration()) {
            ParameterExpressionTreeContextProvider parameterExpressionTreeContextProvider = new ParameterExpressionTreeContextProvider(
                    locator);
            return parameterExpressionTreeContextProvider.getContextTreeNode();
        }
        return null;
    }

    @Override
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getContextNodeName() {
        if (hasRequiredConfiguration()) {
            // A locator named "app" gives "app_parameters". String.valueOf turns a null name into
            // "null_parameters".
            return new StringBuilder(String.valueOf(this.locator.getName())).append(PARAMETERS_SUFFIX).toString();
        } else {
            return NO_NAME;
        }
    }

    @Override
    public boolean hasRequiredConfiguration() {
        if (this.locator != null) {
            return true;
        } else {
            return false;
        }
    }

}
