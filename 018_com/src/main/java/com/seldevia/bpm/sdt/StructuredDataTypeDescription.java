package com.seldevia.bpm.sdt;

/**
 * Name, display name and folder of a structured data type, as listed without loading the type.
 */
public class StructuredDataTypeDescription
{
    /**
     * All three fields are final and set once. Values, null included, are stored as given.
     */
    private final String name;
    private final String displayName;
    private final String folderPath;

    public StructuredDataTypeDescription(String name, String displayName, String folderPath)
    {
        this.name = name;
        this.displayName = displayName;
        this.folderPath = folderPath;
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getFolderPath()
    {
        return folderPath;
    }
}
