/*
 * Defines one column of a search's results as an EMF object, holding a context selection, a
 * display label and a sortable flag.
 */
package com.emc.xcp.model.search;

import com.emc.xcp.model.common.ContextSelection;
import org.eclipse.emf.ecore.EObject;

public interface Column extends EObject {
    ContextSelection getContextSelection();

    void setContextSelection(ContextSelection value);

    String getLabel();

    void setLabel(String value);

    boolean isSortable();

    void setSortable(boolean value);

}
