package com.emc.xcp.rest.core.viewer.domain.operations;

import com.emc.xcp.rest.core.commons.domain.PropertyDO;

import java.util.List;

/**
 * Extract stores its pages as a multi-valued property, read and written with getValues/setValues
 * instead of getValue.
 */
public class PageExtractOperation extends BasePageOperation {

    protected static final String PAGES_PROP_NAME = "pages";
    protected static final String DEL_PAGES_PROP_NAME = "bDeletePages";
    protected static final String NEW_DOC_INFO_PROP_NAME = "newDocumentInfo";

    public PageExtractOperation() {
        setTypeName("viewer_page_extract");
    }

    /**
     * Get pages from page extract operation DO.
     * 
     * @return pages
     */
    public List<String> getPages() {
        PropertyDO prop = getProperty(PAGES_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValues();
    }

    /**
     * Set pages to a page extract operation DO
     */
    public void setPages(List<String> pages) {
        PropertyDO prop = getProperty(PAGES_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGES_PROP_NAME, pages));
        } else {
            prop.setValues(pages);
        }
    }

    /**
     * Get new document info from page extract operation DO.
     * 
     * @return new document info
     */
    public String getNewDocumentInfo() {
        PropertyDO prop = getProperty(NEW_DOC_INFO_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set new document info to a page extract operation DO
     */
    public void setNewDocumentInfo(String newDocInfo) {
        PropertyDO prop = getProperty(NEW_DOC_INFO_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(NEW_DOC_INFO_PROP_NAME, newDocInfo));
        } else {
            prop.setValue(newDocInfo);
        }
    }

    /**
     * Get delete pages info from page extract operation DO.
     * 
     * @return isDeletePages
     */
    public boolean isDeletePages() {
        // False when unset; any text other than "true" (case-insensitive) is also read as false.
        PropertyDO prop = getProperty(DEL_PAGES_PROP_NAME);
        if (prop == null) {
            return false;
        }
        return Boolean.parseBoolean(prop.getValue());
    }

    /**
     * Set delete pages info to a page extract operation DO
     */
    public void setDeletePages(boolean bDeletePages) {
        PropertyDO prop = getProperty(DEL_PAGES_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(DEL_PAGES_PROP_NAME, String.valueOf(bDeletePages)));
        } else {
            prop.setValue(String.valueOf(bDeletePages));
        }
    }

    @Override
    public PageModOperationType getPageModOperationType() {
        return PageModOperationType.EXTRACT;
    }

}
