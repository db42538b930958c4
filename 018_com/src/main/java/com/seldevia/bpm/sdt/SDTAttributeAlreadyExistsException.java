package com.seldevia.bpm.sdt;

import com.seldevia.fc.common.DfException;

/**
 * An attribute with the specified name already exists in the SDT.
 * 
 */
public class SDTAttributeAlreadyExistsException extends DfException 
{
    private final String sdtName;
    private final String attrName;
    
    public SDTAttributeAlreadyExistsException(String sdtName, String attrName)
    {
        // In the message, {0} is the SDT name and {1} the attribute name, matching the order of
        // the array.
        super( "Attribute {1} already exists in structured data type {0} ", new String[] { sdtName, attrName});
        this.sdtName = sdtName;
        this.attrName = attrName;
    }
    
    public SDTAttributeAlreadyExistsException(String sdtName, String attrName, String exceptionMessage)
    {
        // The caller's text comes first, with the SDT and attribute names added as {0} and {1}.
        super( exceptionMessage + ". For SDT {0} containg Attribute" + "{1}", new String[] { sdtName, attrName});
        this.sdtName = sdtName;
        this.attrName = attrName;
    }        

    /**
     * Get the name of the SDT containing the attribute
     */
    public String getSDTName()
    {
        return sdtName;
    }
    
    /**
     * Get the name of the attribute which already exists
     */
    public String getAttributeName()
    {
        return attrName;
    }
}
