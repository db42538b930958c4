/*
 * Supplies the input side of a data service contract in an expression context tree.
 * createContextTreeNode stores the artifact locator and the ActionContract from the config in
 * protected fields. When both are present, it builds the tree through
 * UICompContextProviderUtils.getContextTree, restricted by getFilter.
 * DataServiceOutputContractContextNode extends this class and reuses these fields and
 * hasRequiredConfiguration.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.ActionContract;

public class DataServiceInputContractContextNode implements
        IContextTreeNodeFactory {

    protected String providerName;
    protected ActionContract actionContract;
    protected IArtifactLocator locator;

    @Override
    public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
        ContextNode dsContextNode = null;
        locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
        actionContract = SilentCaster.as(config.getContext("dataServiceContract"), ActionContract.class);
        if (hasRequiredConfiguration()) {
            dsContextNode = UICompContextProviderUtils.getContextTree(this.locator, this.actionContract, getFilter());
            
        }
        return dsContextNode;
    }

    /**
     * Returns DSCInputFilter. The output subclass passes its own filter through a separate
     * getFilter(config) overload instead.
     */
    protected ContextNodeFilter getFilter() {
        return DSCInputFilter.INSTANCE;
    }

    @Override
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getContextNodeName() {
        if (hasRequiredConfiguration()) {
            // A contract named "loan" gives "loan_dsc_input". A null name becomes "null_dsc_input"
            // through String.valueOf.
            return new StringBuilder(String.valueOf(this.actionContract.getName()))
                    .append("_dsc_input")
                    .toString();
        } else {
            return NO_NAME;
        }
    }

    @Override
    public boolean hasRequiredConfiguration() {
        // Both values are needed: getContextTree uses the locator and the contract, and the node
        // name reads the contract.
        if (this.locator != null && this.actionContract != null) {
            return true;
        } else {
            return false;
        }
    }
}
