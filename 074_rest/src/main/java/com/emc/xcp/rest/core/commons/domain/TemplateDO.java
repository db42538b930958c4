/*
 * Exposes four template properties: content type, DOS extension, description and a signed flag.
 * Each is stored as a BaseDO named property. The getters return null, or false for the flag, when
 * the property is absent. The setters add the property on first use and then set its value.
 */
package com.emc.xcp.rest.core.commons.domain;

/**
 * Representation of Documentum Template Object containing the document
 * properties
 *
 */
public class TemplateDO extends BaseDO {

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

    public String getDosExtension() {
        if (getProperty("dos_extension") != null) {
            return getProperty("dos_extension").getValue();
        }
        return null;
    }

    public void setDosExtension(String dosExtension) {
        if (getProperty("dos_extension") == null) {
            addProperty("dos_extension");
        }
        getProperty("dos_extension").setValue(dosExtension);
    }

    public String getDescription() {
        if (getProperty("description") != null) {
            return getProperty("description").getValue();
        }
        return null;
    }

    public void setDescription(String description) {
        if (getProperty("description") == null) {
            addProperty("description");
        }
        getProperty("description").setValue(description);
    }
    
    /**
     * The flag is stored as the text from String.valueOf, so only "true", ignoring case, reads
     * back as true; other text gives false.
     */
    public boolean isSigned() {
        if (getProperty("a_is_signed") != null) {
            return Boolean.parseBoolean(getProperty("a_is_signed").getValue());
        }
        return false;
    }

    /**
     * Converts the boolean to "true" or "false" so that it can be stored in the same text property
     * that isSigned parses.
     */
    public void setSigned(boolean isSigned) {
        if (getProperty("a_is_signed") == null) {
            addProperty("a_is_signed");
        }
        getProperty("a_is_signed").setValue(String.valueOf(isSigned));
    }
    

}
