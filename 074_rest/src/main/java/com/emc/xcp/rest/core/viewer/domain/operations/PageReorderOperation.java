/*
 * Describes a page reorder request whose pattern is held as a multi-valued property, read and
 * written through getValues and setValues, on top of the inherited check-in type, comment and page
 * count. Its constructor replaces the base type name with "viewer_page_reorder".
 */
package com.emc.xcp.rest.core.viewer.domain.operations;

import com.emc.xcp.rest.core.commons.domain.PropertyDO;

import java.util.List;

public class PageReorderOperation extends BasePageOperation {

    protected static final String PAGE_REORDER_PATTERN_PROP_NAME =
            "reorderPattern";

    public PageReorderOperation() {
        setTypeName("viewer_page_reorder");
    }

    /**
     * Get reorder pattern from page reorder operation DO.
     * 
     * @return reorder pattern
     */
    public List<String> getReorderPattern() {
        // Returns null, not an empty list, when no pattern was ever set.
        PropertyDO prop = getProperty(PAGE_REORDER_PATTERN_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValues();
    }

    /**
     * Set reorder pattern to a page reorder operation DO
     */
    public void setReorderPattern(List<String> reorderPattern) {
        PropertyDO prop = getProperty(PAGE_REORDER_PATTERN_PROP_NAME);
        if (prop == null) {
            // The first call creates the property from the list; later calls replace its values in
            // place.
            addProperty(new PropertyDO(PAGE_REORDER_PATTERN_PROP_NAME,
                    reorderPattern));
        } else {
            prop.setValues(reorderPattern);
        }
    }

    @Override
    public PageModOperationType getPageModOperationType() {
        return PageModOperationType.REORDER;
    }

}
