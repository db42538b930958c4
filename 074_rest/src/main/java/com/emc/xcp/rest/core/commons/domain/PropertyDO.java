/*
 * Holds one named property as either a single value or a list of values. Each two-argument
 * constructor fills one of these and leaves the other null.
 */
package com.emc.xcp.rest.core.commons.domain;

import java.util.List;

/**
 * One named property of a domain object: a single text value, or the values of a repeating property.
 */
public class PropertyDO {
    private String name;
    private String value;
    private List<String> values;

    public PropertyDO() {
    }

    public PropertyDO(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public PropertyDO(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        // Compares names only, so properties named "status" with values "a" and "b" are equal, and
        // a set keeps just one of them.
        if (!(o instanceof PropertyDO)) {
            return false;
        }
        PropertyDO other = (PropertyDO) o;
        return name == null ? other.name == null : name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which matches equals treating two null names as equal.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        // Shows the list when present, else the single value: "tags" with [x, y] prints tags=[x,
        // y].
        return name + "=" + (values != null ? values : value);
    }
}
