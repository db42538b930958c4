/*
 * Contract for listing named bundles and opening resources inside one.
 */
package com.emc.documentum.ui.model;

import java.io.InputStream;

public interface BundleFinder 
{
    Iterable<String> enumerateBundles();
    
    InputStream loadContent(final String bundleName, final String path);
}
