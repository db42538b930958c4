package com.seldevia.bpm.sdt;

import com.seldevia.fc.common.DfException;

/**
 * No structured data type with the specified name (or info object id) exists.
 */
public class SDTNotFoundException extends DfException
{
    private final String sdtName;

    /**
     * Only the name is kept. The id appears only as argument {1} of the message.
     */
    public SDTNotFoundException(String sdtName, String id)
    {
        super( "Structured data type {0} {1} does not exist", new String[] { sdtName, id });
        this.sdtName = sdtName;
    }

    public SDTNotFoundException(String sdtName, String id, String exceptionMessage)
    {
        // The caller's text comes first, with the SDT name and id added as {0} and {1}.
        super( exceptionMessage + ". Structured data type {0} {1} does not exist", new String[] { sdtName, id });
        this.sdtName = sdtName;
    }

    public String getSDTName()
    {
        return sdtName;
    }
}
