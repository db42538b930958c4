package com.emc.xcp.model.search;

import com.emc.xcp.model.common.ContextSelection;
import org.eclipse.emf.ecore.EObject;
import com.emc.xcp.model.datatypes.Attribute;

/**
 * A sort rule, containing the attribute to sort on and the
 * direction.
 */
public interface Sort extends EObject {
    /**
     * The attribute whose values order the results.
     */
    Attribute getAttribute();

    void setAttribute(Attribute value);

    ContextSelection getContextSelection();

    void setContextSelection(ContextSelection value);

    /**
     * True sorts in ascending order; false sorts in descending order.
     */
    boolean isAscending();

    void setAscending(boolean value);

}
