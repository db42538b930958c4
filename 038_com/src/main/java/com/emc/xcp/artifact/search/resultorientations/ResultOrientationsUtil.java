/*
 * Picks a result-orientations provider for a searchable. Data models whose category id is a
 * hierarchical search mapping get a nested-searchable provider, and other data models get a
 * relation provider.
 */
package com.emc.xcp.artifact.search.resultorientations;

import com.emc.xcp.artifact.search.generator.mapping.GeneratorUtil;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.model.common.Searchable;

import internal.com.emc.xcp.artifact.search.resultorientations.NestedSearchableResultOrientationsProvider;
import internal.com.emc.xcp.artifact.search.resultorientations.RelationResultOrientations;

/**
 * Simple factory class that returns {@link IResultOrientationsProvider} implementation
 * based on current search category 
 */
public class ResultOrientationsUtil {

    /**
     * Private constructor stops instantiation, so the class is used only through its static
     * method.
     */
    private ResultOrientationsUtil() {
    }

    public static IResultOrientationsProvider getResultOrientationsProvider(
            Searchable searchable) {
        IResultOrientationsProvider provider = null;
        // Any searchable that is not an ArtifactDataModel, including null, leaves provider null,
        // so callers must check the result.
        if (searchable instanceof ArtifactDataModel) {
            String categoryId = ((ArtifactDataModel) searchable).getCategoryId();
            if (GeneratorUtil.isHierarchicalSearchMapping(categoryId)) {
                provider = new NestedSearchableResultOrientationsProvider();
            } else {
                provider = new RelationResultOrientations();
            }
        }
        return provider;
    }
}
