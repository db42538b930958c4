/*
 * An immutable key/value pair for a class path entry attribute. It compares by value with any
 * IClassPathEntryAttribute implementation, and the copy constructor takes another attribute's
 * current key and value.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IClassPathEntryAttribute;

/**
 * One key="value" attribute of a class path entry.
 */
public class ClassPathEntryAttribute implements IClassPathEntryAttribute {

    private final String key;
    private final String value;

    public ClassPathEntryAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ClassPathEntryAttribute(IClassPathEntryAttribute attribute) {
        this(attribute.getKey(), attribute.getValue());
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality accepts any IClassPathEntryAttribute, not only this class, and compares key and
        // value null-safely.
        if (!(obj instanceof IClassPathEntryAttribute)) {
            return false;
        }
        IClassPathEntryAttribute other = (IClassPathEntryAttribute) obj;
        return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                && (value == null ? other.getValue() == null : value.equals(other.getValue()));
    }

    @Override
    public int hashCode() {
        // Combines key and value so that equal pairs built here hash alike. A null part counts as
        // 0, so ("a", null) hashes to 97*31 = 3007.
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }
}
