/*
 * Loads localized java.properties bundles through a BundleFinder, scoped to one bundle name and
 * optional path, before deferring to ResourceBundle.Control's default lookup. newBundle turns the
 * base name and locale into a resource name under locales/, asks the finder for that content and
 * wraps any stream in a PropertyResourceBundle.
 */
package com.emc.documentum.ui.model;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

final class BundleResourceControl extends ResourceBundle.Control
{
    BundleResourceControl(BundleFinder finder, String bundleName, String path)
    {
        this.m_finder = finder;
        this.m_bundleName = bundleName;
        this.m_path = path;
    }

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale,
            String format, ClassLoader loader, boolean reload)
            throws IllegalAccessException, InstantiationException, IOException
    {
        // Other formats such as java.class skip the finder and go straight to the default lookup.
        if (format.equals("java.properties"))
        {
            String resBundleName = toBundleName(baseName, locale);
            String resourceName = null;
            // A null or empty path both mean no subfolder under locales/.
            if (m_path != null && m_path.length() > 0)
            {
                // For example, path ui with bundle name messages_fr gives
                // locales/ui/messages_fr.properties.
                resourceName = String.format("locales/%s/%s.properties", m_path, resBundleName);
            }
            else
            {
                resourceName = String.format("locales/%s.properties", resBundleName);
            }
            // A null stream is treated as not found and only logged.
            InputStream stream = m_finder.loadContent(m_bundleName, resourceName);
            if (stream != null)
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug("Found properties resource : " + resourceName);
                }
                try
                {
                    return new PropertyResourceBundle(stream);
                }
                finally
                {
                    // Closed even when parsing throws, since the bundle has already read all
                    // properties by this point.
                    stream.close();
                }
            }
            else
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug("Could not find properties resource : " + resourceName);
                }
            }
        }

        // Fall back to the default lookup when the finder has no matching resource
        return super.newBundle(baseName, locale, format, loader, reload);

    }

    private static Logger logger = Logger.getLogger(BundleResourceControl.class);

    private BundleFinder m_finder;
    private String m_bundleName;
    private String m_path;
}
