// Stand-in for the REST core framework: a named attribute value of a repository object model (a List when repeating).
package com.emc.documentum.rest.model;

import java.util.List;

public class Attribute<T> {

    private final String name;
    private T value;
    private final boolean readOnly;

    public Attribute(String name, T value) {
        this(name, value, false);
    }

    public Attribute(String name, T value, boolean readOnly) {
        this.name = name;
        this.value = value;
        this.readOnly = readOnly;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public boolean isRepeating() {
        return value instanceof List;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
