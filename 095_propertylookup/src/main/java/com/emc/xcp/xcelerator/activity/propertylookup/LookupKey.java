package com.emc.xcp.xcelerator.activity.propertylookup;

/**
 * Parameter of a PropertyLookup call: one key looked up in the mapping file.
 */
public class LookupKey
{
    /**
     * The key looked up in the file given by MappingFile.
     */
    private String key;

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }
}
