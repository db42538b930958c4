/*
 * Wraps one viewer page, built from either a rendition page bean or a thumbnail page bean, as a
 * BaseDO whose page number, content URL and page type live as string properties in the inherited
 * property list. Each constructor feeds the bean's fields through the setters and also derives the
 * object name and id from the page number. The getters read those properties back and parse the
 * numeric ones. Each setter looks its property up first and updates it in place if present, adding
 * it only when absent.
 */
package com.emc.xcp.rest.core.viewer.domain;

import com.emc.xcp.ivf.runtime.dto.DocumentPageBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailPageBean;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;

public class PageDO extends BaseDO {

    protected static final String PAGE_NUMBER_PROP_NAME = "pageNumber";
    protected static final String PAGE_CONTENT_URL_PROP_NAME = "pageContentUrl";
    protected static final String PAGE_TYPE_PROP_NAME = "pageType";

    private static final String PAGE_NAME = "Page: %s";

    /**
     * The int index, not the enum constant, is what gets stored in the pageType property: 0 for a
     * rendition page, 1 for a thumbnail.
     */
    public enum PageType {
        RENDITION(0),
        THUMBNAIL(1);

        private int index;

        PageType(int index) {
            this.index = index;
        }

        public int getPageType() {
            return index;
        }
    }

    public PageDO(DocumentPageBean page) {
        setTypeName("xcp_viewer_page");
        setPageNumber(page.getPageNumber());
        setPageContentUrl(page.getContentUrl());
        setPageType(PageType.RENDITION.getPageType());
        // For page 3 this gives object name "Page: 3" and, on the next line, id "3".
        setObjectName(String.format(PAGE_NAME, page.getPageNumber()));
        setId(String.valueOf(page.getPageNumber()));
    }

    public PageDO(ThumbnailPageBean page) {
        setTypeName("xcp_viewer_page");
        setPageNumber(page.getPgno());
        setPageContentUrl(page.getUrl());
        setPageType(PageType.THUMBNAIL.getPageType());
        setObjectName(String.format(PAGE_NAME, page.getPgno()));
        setId(String.valueOf(page.getPgno()));
    }

    /**
    * Get page number from page DO.
    *
    * @return page number
    */
    public long getPageNumber() {
        // Returns -1 when the property was never set. A value written by setPageNumber always
        // parses back, but any non-numeric value makes Long.parseLong throw NumberFormatException.
        PropertyDO prop = getProperty(PAGE_NUMBER_PROP_NAME);
        if (prop == null) {
            return -1;
        }
        return Long.parseLong(prop.getValue());
    }

    /**
    * Set page number to a page DO
    */
    public void setPageNumber(long pageNumber) {
        PropertyDO prop = getProperty(PAGE_NUMBER_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGE_NUMBER_PROP_NAME, String.valueOf(pageNumber)));
        } else {
            prop.setValue(String.valueOf(pageNumber));
        }
    }

    /**
     * Get page content url
     *
     * @return page content url
     */
    public String getPageContentUrl() {
        PropertyDO prop = getProperty(PAGE_CONTENT_URL_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set page content url to a page DO
     */
    public void setPageContentUrl(String pageContentUrl) {
        PropertyDO prop = getProperty(PAGE_CONTENT_URL_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGE_CONTENT_URL_PROP_NAME, pageContentUrl));
        } else {
            prop.setValue(pageContentUrl);
        }
    }

    /**
     * Get page type
     */
    public int getPageType() {
        // Same pattern as getPageNumber: -1 when the property is absent, otherwise the stored
        // index parsed as an int.
        PropertyDO prop = getProperty(PAGE_TYPE_PROP_NAME);
        if (prop == null) {
            return -1;
        }
        return Integer.parseInt(prop.getValue());
    }

    /**
     * Set page type to a page DO
     */
    public void setPageType(int pageNumber) {
        PropertyDO prop = getProperty(PAGE_TYPE_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGE_TYPE_PROP_NAME, String.valueOf(pageNumber)));
        } else {
            prop.setValue(String.valueOf(pageNumber));
        }
    }

    @Override
    public String toString() {
        // Each name=value pair is padded with a space on both sides, e.g. " pageNumber=3
        // pageContentUrl=null  pageType=1 ". Absent values print as -1 or null.
        StringBuilder sb = new StringBuilder();
        sb.append(" ").append(PAGE_NUMBER_PROP_NAME).append("=").append(getPageNumber()).append(" ");
        sb.append(" ").append(PAGE_CONTENT_URL_PROP_NAME).append("=").append(getPageContentUrl()).append(" ");
        sb.append(" ").append(PAGE_TYPE_PROP_NAME).append("=").append(getPageType()).append(" ");
        return sb.toString();
    }

}
