package com.emc.xcp.artifact.search.extensions;

import com.emc.xcp.external.xplore.model.SubPathDefinition;
import com.emc.xcp.model.common.ContextSelection;

import java.util.List;

/**
 * Gives the index subpaths of a selected attribute whose model indexes it in its own way; null
 * leaves the default subpath.
 */
public interface IndexDefinitionProvider {

    /**
     * A non-null list gives the subpaths to index for the selected attribute.
     */
    List<SubPathDefinition> getIndexDefinition(ContextSelection contextSelection);
}
