package com.emc.xcp.model.search.fulltext;

import org.eclipse.emf.ecore.EObject;

/**
 * A base type to define a value range for the group by
 * filters.
 */
public interface FilterRange extends EObject {
    /**
     * A label for a single range, shared by every range type.
     */
    String getLabel();

    void setLabel(String value);

}
