package com.emc.xcp.rest.core.viewer.domain.operations;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;

/**
 * Common base of all page-modification requests; subclasses override the type name set here and
 * identify themselves through getPageModOperationType.
 */
public abstract class BasePageOperation extends BaseDO {

    protected static final String CHECK_IN_TYPE_PROP_NAME = "checkInType";
    protected static final String COMMENT_PROP_NAME = "comment";
    protected static final String PAGE_COUNT_PROP_NAME = "pageCount";

    public enum PageModOperationType {
        DELETE, EXTRACT, INSERT, REORDER, ROTATE
    }

    /**
     * The numeric code, not the enum name, is stored in the checkInType property.
     */
    public enum CheckInType {
        CURRENT(0),
        MINOR(1),
        MAJOR(2);

        private int checkIn;

        CheckInType(int checkIn) {
            this.checkIn = checkIn;
        }

        public int getCheckInType() {
            return checkIn;
        }
    }

    public BasePageOperation() {
        setTypeName("viewer_page_op");
    }

    /**
     * Get checkin type from page operation DO.
     * 
     * @return checkin type
     */
    public int getCheckInType() {
        // Returns -1 when unset, which matches no CheckInType code.
        PropertyDO prop = getProperty(CHECK_IN_TYPE_PROP_NAME);
        if (prop == null) {
            return -1;
        }
        return Integer.parseInt(prop.getValue());
    }

    /**
     * Set checkin type to a page operation DO
     */
    public void setCheckInType(int checkInType) {
        PropertyDO prop = getProperty(CHECK_IN_TYPE_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(CHECK_IN_TYPE_PROP_NAME, String.valueOf(checkInType)));
        } else {
            prop.setValue(String.valueOf(checkInType));
        }
    }

    /**
     * Get comment from page operation DO.
     * 
     * @return comment
     */
    public String getComment() {
        PropertyDO prop = getProperty(COMMENT_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set comment to a page operation DO
     */
    public void setComment(String comment) {
        PropertyDO prop = getProperty(COMMENT_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(COMMENT_PROP_NAME, comment));
        } else {
            prop.setValue(comment);
        }
    }

    /**
     * Get page count from page operation DO
     */
    public String getPageCount() {
        PropertyDO prop = getProperty(PAGE_COUNT_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set page count to a page operation DO
     */
    public void setPageCount(String pageCount) {
        PropertyDO prop = getProperty(PAGE_COUNT_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGE_COUNT_PROP_NAME, pageCount));
        } else {
            prop.setValue(pageCount);
        }
    }

    /**
     * Get page mod operation type.
     */
    public abstract PageModOperationType getPageModOperationType();
}
