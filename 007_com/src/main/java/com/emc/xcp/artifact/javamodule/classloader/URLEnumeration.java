/*
 * Enumerates a caller's list of URLs in order using an index cursor. The list is kept by
 * reference, and calling nextElement past the end throws the list's IndexOutOfBoundsException.
 */
package com.emc.xcp.artifact.javamodule.classloader;

import java.net.URL;
import java.util.Enumeration;
import java.util.List;

public class URLEnumeration implements Enumeration<URL> {

    private int index;
    private List<URL> urls;

    public URLEnumeration(List<URL> urls) {
        assert urls != null;
        this.urls = urls;
        this.index = 0;
    }

    @Override
    public boolean hasMoreElements() {
        if (this.index < this.urls.size()) {
            return true;
        }
        return false;
    }

    @Override
    public URL nextElement() {
        return this.urls.get(this.index++);
    }

}
