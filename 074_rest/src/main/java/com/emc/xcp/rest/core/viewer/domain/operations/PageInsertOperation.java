package com.emc.xcp.rest.core.viewer.domain.operations;

import com.emc.xcp.rest.core.commons.domain.PropertyDO;

/**
 * Source object and insert position are both passed through as strings without validation.
 */
public class PageInsertOperation extends BasePageOperation {

    protected static final String SRC_OBJ_ID_PROP_NAME = "sourceObjectId";
    protected static final String INSERT_AT_PAGE_PROP_NAME = "insertAtPage";

    /**
     * Replaces the base type name, since the base constructor has already set it.
     */
    public PageInsertOperation() {
        setTypeName("viewer_page_insert");
    }

    /**
     * Get source object id from page insert operation DO.
     * 
     * @return source object id
     */
    public String getSourceObjectId() {
        PropertyDO prop = getProperty(SRC_OBJ_ID_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set source object id to a page insert operation DO
     */
    public void setSourceObjectId(String sourceObjectId) {
        PropertyDO prop = getProperty(SRC_OBJ_ID_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(SRC_OBJ_ID_PROP_NAME, sourceObjectId));
        } else {
            prop.setValue(sourceObjectId);
        }
    }

    /**
     * Get insert at page from page insert operation DO.
     * 
     * @return insert at page
     */
    public String getInsertAtPage() {
        PropertyDO prop = getProperty(INSERT_AT_PAGE_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set insert at page to a page insert operation DO
     */
    public void setInsertAtPage(String insertAtPage) {
        PropertyDO prop = getProperty(INSERT_AT_PAGE_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(INSERT_AT_PAGE_PROP_NAME, insertAtPage));
        } else {
            prop.setValue(insertAtPage);
        }
    }

    @Override
    public PageModOperationType getPageModOperationType() {
        return PageModOperationType.INSERT;
    }

}
