package com.emc.xcp.rest.core.viewer.domain;

import com.emc.xcp.ivf.runtime.dto.SearchHitBean;
import com.emc.xcp.ivf.runtime.dto.SearchHitWithPositionInfoBean;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;

/**
 * A full-text search hit; every position and size value is kept as an unparsed string property.
 */
public class SearchHitDO extends BaseDO {

    protected static final String HEIGHT_PROP_NAME = "ftHeight";
    protected static final String WIDTH_PROP_NAME = "ftWidth";
    protected static final String XPOS_PROP_NAME = "ftxPos";
    protected static final String YPOS_PROP_NAME = "ftyPos";
    protected static final String TEXT_PROP_NAME = "ftText";
    protected static final String PAGE_HEIGHT_PROP_NAME = "ftPageHeight";
    protected static final String PAGE_WIDTH_PROP_NAME = "ftPageWidth";
    protected static final String PAGE_NUMBER_PROP_NAME = "ftPageNumber";

    /**
     * Get height from search hit DO.
     * 
     * @return height
     */
    public String getHeight() {
        PropertyDO prop = getProperty(HEIGHT_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set height to a search hit DO
     */
    public void setHeight(String height) {
        PropertyDO prop = getProperty(HEIGHT_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(HEIGHT_PROP_NAME, height));
        } else {
            prop.setValue(height);
        }
    }

    /**
     * Get width from search hit DO.
     * 
     * @return width
     */
    public String getWidth() {
        PropertyDO prop = getProperty(WIDTH_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set width to a search hit DO
     */
    public void setWidth(String width) {
        PropertyDO prop = getProperty(WIDTH_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(WIDTH_PROP_NAME, width));
        } else {
            prop.setValue(width);
        }
    }

    /**
     * Get x position from search hit DO.
     * 
     * @return x position
     */
    public String getxPos() {
        PropertyDO prop = getProperty(XPOS_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set x position to a search hit DO
     */
    public void setxPos(String xPos) {
        PropertyDO prop = getProperty(XPOS_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(XPOS_PROP_NAME, xPos));
        } else {
            prop.setValue(xPos);
        }
    }

    /**
     * Get y position from search hit DO.
     * 
     * @return y position
     */
    public String getyPos() {
        PropertyDO prop = getProperty(YPOS_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set y position to a search hit DO
     */
    public void setyPos(String yPos) {
        PropertyDO prop = getProperty(YPOS_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(YPOS_PROP_NAME, yPos));
        } else {
            prop.setValue(yPos);
        }
    }

    /**
     * Get text from search hit DO.
     * 
     * @return text
     */
    public String getText() {
        PropertyDO prop = getProperty(TEXT_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set text to a search hit DO
     */
    public void setText(String text) {
        PropertyDO prop = getProperty(TEXT_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(TEXT_PROP_NAME, text));
        } else {
            prop.setValue(text);
        }
    }

    /**
     * Get page height from search hit DO.
     * 
     * @return page height
     */
    public String getPageHeight() {
        PropertyDO prop = getProperty(PAGE_HEIGHT_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set page height to a search hit DO
     */
    public void setPageHeight(String pageHeight) {
        PropertyDO prop = getProperty(PAGE_HEIGHT_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGE_HEIGHT_PROP_NAME, pageHeight));
        } else {
            prop.setValue(pageHeight);
        }
    }

    /**
     * Get page width from search hit DO.
     * 
     * @return page width
     */
    public String getPageWidth() {
        PropertyDO prop = getProperty(PAGE_WIDTH_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set page width to a search hit DO
     */
    public void setPageWidth(String pageWidth) {
        PropertyDO prop = getProperty(PAGE_WIDTH_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGE_WIDTH_PROP_NAME, pageWidth));
        } else {
            prop.setValue(pageWidth);
        }
    }

    /**
     * Get page number from search hit DO.
     * 
     * @return page number
     */
    public String getPageNumber() {
        PropertyDO prop = getProperty(PAGE_NUMBER_PROP_NAME);
        if (prop == null) {
            return null;
        }
        return prop.getValue();
    }

    /**
     * Set page number to a search hit DO
     */
    public void setPageNumber(String pageNumber) {
        PropertyDO prop = getProperty(PAGE_NUMBER_PROP_NAME);
        if (prop == null) {
            addProperty(new PropertyDO(PAGE_NUMBER_PROP_NAME, pageNumber));
        } else {
            prop.setValue(pageNumber);
        }
    }

    /**
     * Default constructor.
     */
    public SearchHitDO() {
    }

    /**
     * Constructor with search hit bean parameter
     */
    public SearchHitDO(SearchHitBean bean) {
        setTypeName("xcp_search_hit");

        // The subtype check must come first, because the subtype is also a SearchHitBean and would
        // otherwise lose its position data.
        if (bean instanceof SearchHitWithPositionInfoBean) {
            SearchHitWithPositionInfoBean positionInfoBean =
                    (SearchHitWithPositionInfoBean) bean;
            setHeight(positionInfoBean.getHeight());
            setWidth(positionInfoBean.getWidth());
            setxPos(positionInfoBean.getxPos());
            setyPos(positionInfoBean.getyPos());
            setText(positionInfoBean.getText());
            setPageHeight(positionInfoBean.getPageHeight());
            setPageWidth(positionInfoBean.getPageWidth());
            setPageNumber(positionInfoBean.getPageNumber());
        } else {
            setPageNumber(bean.getPageNumber());
        }
    }
}
