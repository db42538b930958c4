/*
 * Builds context trees for data models or categories through the shared ContextProviderLocator.
 * When the class is first loaded, a static initializer registers the business object, document,
 * folder, relation, process, application parameter, session, execution data and aspect providers.
 * It skips this when the process engine runs as the debugger. The getTreeNode methods then
 * delegate to the locator, which builds the tree from whatever providers it holds, so their first
 * use also triggers the registration.
 */
package com.emc.xcp.runtime.util;

import com.emc.xcp.artifact.appparameter.AppParameterContextProvider;
import com.emc.xcp.artifact.datatypes.provider.BusinessObjectContextProvider;
import com.emc.xcp.artifact.datatypes.provider.DocumentContextProvider;
import com.emc.xcp.artifact.datatypes.provider.FolderContextProvider;
import com.emc.xcp.artifact.datatypes.provider.RelationContextProvider;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.provider.SessionContextProvider;
import com.emc.xcp.model.aspect.AspectContextProvider;
import com.emc.xcp.model.provider.ExecutionDataContextProvider;
import com.emc.xcp.model.provider.ProcessContextProvider;
import com.emc.xcp.runtime.engine.ProcessEngineGlobalDataHolder;

public class ContextTreeProvider {

    static {
        // This check runs once, at class load; in debugger mode this class adds no providers to
        // the locator.
        if (ProcessEngineGlobalDataHolder.getInstance().getProcessEngineType() != ProcessEngineGlobalDataHolder.ProcessEngineType.DEBUGGER) {
            ContextProviderLocator.INSTANCE.addProvider(new BusinessObjectContextProvider());
            ContextProviderLocator.INSTANCE.addProvider(new DocumentContextProvider());
            ContextProviderLocator.INSTANCE.addProvider(new FolderContextProvider());
            ContextProviderLocator.INSTANCE.addProvider(new RelationContextProvider());

            ContextProviderLocator.INSTANCE.addProvider(new ProcessContextProvider());
            ContextProviderLocator.INSTANCE.addProvider(new AppParameterContextProvider());
            ContextProviderLocator.INSTANCE.addProvider(new SessionContextProvider());

            ContextProviderLocator.INSTANCE.addProvider(new ExecutionDataContextProvider());
            ContextProviderLocator.INSTANCE.addProvider(new AspectContextProvider());
        }
    }

    public static ContextNode getTreeNode(IArtifactLocator locator, DataModel dataModel, ContextNodeFilter... filter) {
        return ContextProviderLocator.INSTANCE.getTreeNode(locator, dataModel, filter);
    }

    public static ContextNode getTreeNode(IArtifactLocator locator, String category, ContextNodeFilter... filter) {
        return ContextProviderLocator.INSTANCE.getTreeNode(locator, category, filter);
    }

    @Deprecated
    public static ContextNode getSessionTreeNode(IArtifactLocator locator) {
        // Builds the session tree directly with a new provider, bypassing the locator, with no
        // data model and no filters.
        return new SessionContextProvider().getContextTree(locator, null, new ContextNodeFilter[0]);
    }

}
