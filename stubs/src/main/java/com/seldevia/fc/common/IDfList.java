// Stand-in for the repository client API: a list of values with an element type.
package com.seldevia.fc.common;

public interface IDfList {
    void append(Object value);

    void appendId(IDfId value);

    void appendString(String attrName);

    int findStringIndex(String value);

    Object get(int index) throws DfException;

    int getCount();

    String getString(int index);

    IDfValue getValue(int index) throws DfException;

    Object remove(int index);

    void setElementType(int type);

    void setString(int index, String value);
}
