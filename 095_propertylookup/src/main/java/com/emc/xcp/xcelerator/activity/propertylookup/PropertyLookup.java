/*
 * Declares a module interface that reads property values from a mapping file, for either one
 * lookup key or an array of keys, under given options.
 */
package com.emc.xcp.xcelerator.activity.propertylookup;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.common.DfException;

public interface PropertyLookup
    extends IDfModule
{
    public abstract String getPropertyValueFromFile(MappingFile mappingfile, LookupKey lookupkey, Options options)
        throws DfException;

    public abstract String[] getPropertyValueFromFile(MappingFile mappingfile, LookupKey lookupkeys[], Options options)
        throws DfException;
}
