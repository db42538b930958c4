/*
 * Contract for objects that report a set of category strings and collect expression wrappers from
 * a given DataModel.
 */
package com.emc.xcp.artifactmanager.builder.references;

import com.emc.xcp.artifact.model.artifact.DataModel;

import java.util.Collection;

public interface IExpressionReferenceProvider {
    String[] getCategories();

    Collection<IExpressionWrapper> getExpressions(DataModel dataModel);
}
