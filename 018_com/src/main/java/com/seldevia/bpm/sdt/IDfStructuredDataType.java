package com.seldevia.bpm.sdt;

/**
 * A structured data type: a named set of typed attributes that process variables can be
 * declared with.
 */
public interface IDfStructuredDataType
{
    public String getName();

    public String getStorageId();

    public String getDisplayName();

    public String getDescription();

    public String getFolder();

    public String getTargetNamespaceUri();

    /**
     * An unknown attribute name is reported by SDTAttributeNotFoundException.
     */
    public IDfStructuredDataTypeAttribute getAttribute(String attrName) throws SDTAttributeNotFoundException;

    public IDfStructuredDataTypeAttribute[] getAttributes();

    public String[] getAttributeNames();
}
