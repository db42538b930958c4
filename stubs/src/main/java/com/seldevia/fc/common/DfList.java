// Stand-in for the repository client API: a list of values wrapping an ArrayList.
package com.seldevia.fc.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DfList implements IDfList {
    private static final int DF_ANY = 1024;

    private final List<Object> items = new ArrayList<Object>();
    private int elementType;

    public DfList() {
        this(DF_ANY);
    }

    public DfList(int elementType) {
        this.elementType = elementType;
    }

    public DfList(int elementType, int capacity) {
        this(elementType);
        ((ArrayList<Object>) items).ensureCapacity(capacity);
    }

    public DfList(Object[] values) {
        this(DF_ANY);
        items.addAll(Arrays.asList(values));
    }

    public void append(Object value) {
        items.add(value);
    }

    public void appendId(IDfId value) {
        items.add(value);
    }

    public void appendString(String value) {
        items.add(value);
    }

    public int findStringIndex(String value) {
        for (int i = 0; i < items.size(); i++) {
            if (value == null ? items.get(i) == null : value.equals(getString(i))) {
                return i;
            }
        }
        return -1;
    }

    public Object get(int index) {
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    public String getString(int index) {
        Object o = items.get(index);
        return o == null ? null : o instanceof IDfValue ? ((IDfValue) o).asString() : o.toString();
    }

    public IDfValue getValue(int index) {
        Object o = items.get(index);
        return o instanceof IDfValue ? (IDfValue) o : new DfValue(o, elementType == DF_ANY ? IDfValue.DF_STRING : elementType);
    }

    public Object remove(int index) {
        return items.remove(index);
    }

    public void setElementType(int type) {
        elementType = type;
    }

    public void setString(int index, String value) {
        items.set(index, value);
    }

    public String toString() {
        return items.toString();
    }
}
