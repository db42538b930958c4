/*
 * Serves localized strings from the resource bundle named after this class, loading it once and
 * caching it in s_resourceBundle.
 */
package com.emc.xcp.services.workflow.common;

import java.util.ResourceBundle;

public class WfCommonResources
{
    public static String getString(String key)
    {
        return getResourceBundle().getString(key);
    }

    /**
     * Synchronized so concurrent first calls load the bundle only once; a missing key makes
     * getString throw MissingResourceException.
     */
    public static synchronized ResourceBundle getResourceBundle()
    {
        if (s_resourceBundle == null)
        {
            s_resourceBundle = ResourceBundle.getBundle(WfCommonResources.class.getName());
        }
        return s_resourceBundle;
    }


    public static final String ACTIVITY_INFO_IGNORE_ATTR = "ACTIVITY_INFO_IGNORE_ATTR";
    public static final String TO_BE_RESOLVED_FROM_PROCESS_DATA = "TO_BE_RESOLVED_FROM_PROCESS_DATA";

    private static ResourceBundle s_resourceBundle = null;
}
