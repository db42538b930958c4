package com.emc.xcp.xcelerator.activity.propertylookup;

/**
 * Parameter of a PropertyLookup call: the file that maps lookup keys to property values.
 */
public class MappingFile
{
    /**
     * The path is stored as given and is not resolved here.
     */
    private String path;

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }
}
