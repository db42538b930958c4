package com.emc.xcp.xcelerator.activity.propertylookup;

/**
 * Parameter of a PropertyLookup call: options of the lookup.
 */
public class Options
{
}
