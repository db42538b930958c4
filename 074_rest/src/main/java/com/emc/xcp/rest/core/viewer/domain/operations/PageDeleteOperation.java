/*
 * Describes a page delete request: the inherited check-in type, comment and page count properties
 * plus a "pages" string property. The base constructor runs first and sets "viewer_page_op", so
 * this constructor's type name replaces it.
 */
package com.emc.xcp.rest.core.viewer.domain.operations;

import com.emc.xcp.rest.core.commons.domain.PropertyDO;

public class PageDeleteOperation extends BasePageOperation {

    protected static final String PAGES_PROP_NAME = "pages";

    public PageDeleteOperation() {
        setTypeName("viewer_page_delete");
    }

    /**
     * Get pages from page delete operation DO.
     * 
     * @return pages
     */
    public String getPages() {
        PropertyDO prop = getProperty(PAGES_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set pages to a page delete operation DO
     */
    public void setPages(String pages) {
        PropertyDO prop = getProperty(PAGES_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGES_PROP_NAME, pages));
        } else {
            prop.setValue(pages);
        }
    }

    /**
     * Always DELETE, letting code that holds a BasePageOperation tell this subtype apart.
     */
    @Override
    public PageModOperationType getPageModOperationType() {
        return PageModOperationType.DELETE;
    }
}
