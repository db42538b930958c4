package com.seldevia.bpm.sdt;

import com.seldevia.fc.common.DfException;

/**
 * The SDT has no attribute with the specified name.
 */
public class SDTAttributeNotFoundException extends DfException
{
    private final String sdtName;
    private final String attrName;

    public SDTAttributeNotFoundException(String sdtName, String attrName)
    {
        // Placeholder {0} matches sdtName and {1} matches attrName, following the array order.
        // Both names are also kept in fields for the getters.
        super( "Attribute {1} does not exist in structured data type {0} ", new String[] { sdtName, attrName});
        this.sdtName = sdtName;
        this.attrName = attrName;
    }

    public String getSDTName()
    {
        return sdtName;
    }

    public String getAttributeName()
    {
        return attrName;
    }
}
