/*
 * Represents one class path library: its path plus an ordered list of attributes, which toString
 * prints as path;key="value" pairs. The copy constructor rebuilds each attribute as a new
 * ClassPathEntryAttribute. equals and hashCode both combine the inherited map contents, the
 * attribute list and the path, so they stay consistent.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IClassPathEntry;
import com.emc.xcp.artifactmanager.IClassPathEntryAttribute;
import com.emc.xcp.artifactmanager.IClassPathEntryAttributes;

import java.util.LinkedHashMap;

public class ClassPathEntry extends LinkedHashMap<String, String> implements IClassPathEntry {

    private static final long serialVersionUID = -3338121203470517090L;

    private String libraryPath;
    /**
     * Created empty for every instance, so getAttributes never returns null.
     */
    private IClassPathEntryAttributes attributes = new ClassPathEntryAttributes();

    public ClassPathEntry(final String libraryPath) {

        setLibraryPath(libraryPath);
    }

    /**
     * Only the path and attributes are carried over; the inherited map of the copy starts empty.
     */
    public ClassPathEntry(IClassPathEntry entry) {
        setLibraryPath(entry.getLibraryPath());

        for (IClassPathEntryAttribute attr : entry.getAttributes()) {
            getAttributes().add(new ClassPathEntryAttribute(attr));
        }
    }

    public String getLibraryPath() {
        return libraryPath;
    }

    protected void setLibraryPath(final String libraryPath) {

        this.libraryPath = libraryPath;
    }

    public IClassPathEntryAttributes getAttributes() {
        return attributes;
    }

    /**
     * Creates an attribute without adding it; callers add it through getAttributes() if it should
     * belong to this entry.
     */
    public IClassPathEntryAttribute newAttribute(String key, String value) {
        return new ClassPathEntryAttribute(key, value);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((attributes == null) ? 0 : attributes.hashCode());
        result = prime * result + ((libraryPath == null) ? 0 : libraryPath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // super.equals accepts any Map with equal contents, so this check rejects maps that are
        // not entries.
        if (!(obj instanceof ClassPathEntry))
            return false;
        ClassPathEntry other = (ClassPathEntry) obj;
        if (attributes == null) {
            if (other.attributes != null)
                return false;
        } else if (!attributes.equals(other.attributes))
            return false;
        if (libraryPath == null) {
            if (other.libraryPath != null)
                return false;
        } else if (!libraryPath.equals(other.libraryPath))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Example: path lib/a.jar with attribute x=y prints lib/a.jar;x="y".
        final StringBuilder builder = new StringBuilder(libraryPath.toString());

        for (IClassPathEntryAttribute attr : getAttributes()) {
            builder.append(';');
            builder.append(attr.getKey());
            builder.append('=');
            builder.append('"');
            builder.append(attr.getValue());
            builder.append('"');
        }

        return builder.toString();
    }

}
