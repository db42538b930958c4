package com.emc.xcp.artifact.search.extensions;

import com.emc.xcp.model.common.ContextSelection;

/**
 * Finds the providers contributed for the model a context selection belongs to.
 */
public interface IExtensionContributorLoader {

    /**
     * The index definition provider for the model that holds the selection.
     */
    IndexDefinitionProvider getIndexDefinitionProvider(ContextSelection contextSelection);
}
