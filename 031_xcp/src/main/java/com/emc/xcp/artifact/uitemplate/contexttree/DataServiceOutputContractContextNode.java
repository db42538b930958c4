package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextUtils;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservice.provider.DSCOutputFilter;
import com.emc.xcp.model.dataservicecontract.ActionContract;

import java.util.List;

/**
 * Supplies the output side of a data service contract in an expression context tree, filling the
 * locator and contract fields inherited from the input variant. createContextTreeNode takes its
 * filter from the config's filter for this provider name, falling back to DSCOutputFilter. It then
 * tags the tree's leaves with the "modelProperty" output property info. The node name ends in
 * "_dsc_output".
 */
public class DataServiceOutputContractContextNode extends
        DataServiceInputContractContextNode {

    private static final String COMPONENT_ID = "xcp_expression_lib";
    private static final String MODEL_PROPERTYINFONAME = "modelProperty";
    /**
     * Computed once at class initialisation and shared by every instance.
     */
    private static final ExpressionPropertyInfoType MODEL_PROPERTYINFO =
            ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID, MODEL_PROPERTYINFONAME);

    @Override
    public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
        ContextNode actionContractContextNode = null;
        locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
        actionContract = SilentCaster.as(config.getContext("dataServiceContract"), ActionContract.class);
        if (hasRequiredConfiguration()) {
            // This calls the private getFilter(config) overload, not the inherited no-argument
            // input filter.
            actionContractContextNode = UICompContextProviderUtils.getContextTree(this.locator, this.actionContract, getFilter(config));
            if (actionContractContextNode != null) {
                // The result is treated as a CompositeNode so its children can receive the
                // metadata.
                List<ContextNode> childList = ((CompositeNode) actionContractContextNode).getChildNodes();
                actionContractContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(MODEL_PROPERTYINFO, childList,
                        (CompositeNode) actionContractContextNode);
            }
        }
        return actionContractContextNode;
    }

    @Override
    public String getContextNodeName() {
        if (hasRequiredConfiguration()) {
            String contractName = this.actionContract.getName();
            // The input variant turns a null name into "null". Here a null name logs a warning
            // with the contract and its URN, and the node gets NO_NAME.
            if (contractName == null) {
                ILogger.INSTANCE.warn("registerDscContextForExpression contractName is null.  dataServiceContract="+this.actionContract+" urn="+this.actionContract.getUrn());
                return NO_NAME;
            }
            return new StringBuilder(contractName)
            .append("_dsc_output")
            .toString();
        } else {
            return NO_NAME;
        }

    }

    private ContextNodeFilter getFilter(ExprContextTreeConfig config) {
        // The lookup uses providerName from an earlier setProviderName call. When it yields null,
        // DSCOutputFilter is used.
        ContextNodeFilter filter = SilentCaster.as(config.getFilter(this.providerName), ContextNodeFilter.class);
        if (filter == null)
            return DSCOutputFilter.INSTANCE;

        return filter;
    }
}
