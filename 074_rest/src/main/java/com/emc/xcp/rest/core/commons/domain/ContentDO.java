package com.emc.xcp.rest.core.commons.domain;

import java.io.InputStream;
import java.util.List;

/**
 * Representation of a Documentum Content
 *
 */
public class ContentDO extends BaseDO {

    /**
     * Property name read by hasContent, separate from the size field held below.
     */
    private static final String CONTENT_SIZE = "r_content_size";
    private InputStream content;
    private String contentFormat;
    private String source;
    private String fileName;
    private long size;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public InputStream getContent() {
        return content;
    }

    public void setContent(InputStream content) {
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Null when the a_content_type property was never added; the setter creates it on first use.
     */
    public String getContentType() {
        if (getProperty("a_content_type") != null) {
            return getProperty("a_content_type").getValue();
        }
        return null;
    }

    public void setContentType(String contentType) {
    	if (getProperty("a_content_type") == null) {
            addProperty("a_content_type");
        }
        getProperty("a_content_type").setValue(contentType);
    }

    /**
     * @return the size
     */
    public long getSize() {
        return size;
    }

    /**
     * @param size the size to set
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * @return the content format
     */
    public String getContentFormat() {
        return contentFormat;
    }

    /**
     * @param contentFormat the content format to set
     */
    public void setContentFormat(String contentFormat) {
        this.contentFormat = contentFormat;
    }

    /**
     * Return true if this content is deemed to have content
     *
     * @return true if this content is deemed to have content
     */
    public boolean hasContent() {
        // A missing size property counts as having content; only a numeric size of zero or less
        // reports none.
        if (getProperty(CONTENT_SIZE) != null) {
            // if the content file size has been set to something >0 then we treat this as a content object
            String size = getProperty(CONTENT_SIZE).getValue();
            try {
                int sizeInBytes = Integer.parseInt(size);
                if (sizeInBytes > 0) {
                    return true;
                }
                return false;
            }
            catch (NumberFormatException nfe) {
                // A size that is not an int, such as one past the int range, is treated as content
                // rather than rejected.
                return true;
            }
        }
        return true;
    }

    /**
     * Starts empty rather than null, so getFile never returns null unless null is set.
     */
    private String filePath="";
    
    public String getFile()
    {
    	return filePath;
    }
    
    public void setFile(String tempfile)
    {
    	filePath=tempfile;
    }
    
    
    /**
     * Null, not an empty list, when i_folder_id has not been set on this object.
     */
    public List<String> getFolderId() {
        if (getProperty("i_folder_id") != null) {
            return getProperty("i_folder_id").getValues();
        }
        return null;
    }

    public void setFolderId(List<String> folderId) {
    	if (getProperty("i_folder_id") == null) {
            addProperty("i_folder_id");
        }
        getProperty("i_folder_id").setValues(folderId);
    }
    
	/** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ContentDO.class.getName()).append(":");
        builder.append(super.toString());
        return builder.toString();
    }
}
