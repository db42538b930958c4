package com.emc.xcp.artifact.search.extensions;

import com.emc.xcp.model.common.ContextSelection;

/**
 * Gives the repository attribute name of a selected attribute whose model persists it under
 * another name.
 */
public interface CodeGenerationProvider {

    /**
     * The name the selected attribute is stored under in the repository.
     */
    String getPersistentName(ContextSelection contextSelection);
}
