/*
 * Supplies the data service events branch of an expression context tree for one action instance
 * container. createContextTreeNode stores three config values in fields: the artifact locator, the
 * container and an action instance read from the "exculdedActionInstance" key. When locator and
 * container are both set, it asks ExpressionTreeContextFactory for the events context. The node
 * name is built from the fields left by the last createContextTreeNode call.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextFactory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;

public class DataServiceEventsContextNode implements
        IContextTreeNodeFactory {
    private static final String DATA_SERVICE_EVENTS_POSTFIX = "dataServiceEvents";
    private String providerName;
    private IArtifactLocator locator;
	private ActionInstance selectedActionInstance;
	private ActionInstanceContainer aiContainer;

    @Override
    public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
        ContextNode dataServiceEventsNode = null;
        locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);

        aiContainer = SilentCaster.as(config.getContext("actioninstancecontainer"),
        		ActionInstanceContainer.class);
        // This action instance is optional. hasRequiredConfiguration ignores it, so a null value
        // is passed on to the factory as is.
        selectedActionInstance = SilentCaster.as(config.getContext("exculdedActionInstance"),
                ActionInstance.class);
        if (hasRequiredConfiguration()) {
        	dataServiceEventsNode =  ExpressionTreeContextFactory.INSTANCE.getDataServiceEventContext(locator, aiContainer, selectedActionInstance);
        }
        return dataServiceEventsNode;
    }

    @Override
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getContextNodeName() {
        if (hasRequiredConfiguration()) {            
            StringBuilder name = new StringBuilder();
            // The pieces are joined with no separator: the namespace prefix, then a container
            // named "orders" followed by the postfix, giving prefix + "ordersdataServiceEvents".
            name.append(NamespaceUtils.getNSPrefix(locator, aiContainer));
            name
                .append(aiContainer.getName())
                .append(DATA_SERVICE_EVENTS_POSTFIX);
            return name.toString();
        } else {
            return NO_NAME;
        }
    }

    @Override
    public boolean hasRequiredConfiguration() {
        // Both the locator and the container are needed, because the node name dereferences
        // aiContainer.
        if (this.locator != null && this.aiContainer != null) {
            return true;
        } else {
            return false;
        }
    }
}
