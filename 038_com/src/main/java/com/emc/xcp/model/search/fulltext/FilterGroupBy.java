package com.emc.xcp.model.search.fulltext;

import org.eclipse.emf.ecore.EObject;

/**
 * A base type to contain information common to the different
 * types of group by filters.
 */
public interface FilterGroupBy extends EObject {
    /**
     * A label shared by every group-by type that extends this interface.
     */
    String getLabel();

    void setLabel(String value);

}
