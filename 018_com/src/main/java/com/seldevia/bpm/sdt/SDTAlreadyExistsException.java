package com.seldevia.bpm.sdt;

import com.seldevia.fc.common.DfException;

/**
 * A structured data type with the specified name already exists.
 */
public class SDTAlreadyExistsException extends DfException
{
    private final String sdtName;

    public SDTAlreadyExistsException(String sdtName)
    {
        // The name goes in as argument {0}. getSDTName returns it as given.
        super( "Structured data type {0} already exists", new String[] { sdtName });
        this.sdtName = sdtName;
    }

    public String getSDTName()
    {
        return sdtName;
    }
}
