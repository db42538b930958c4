/*
 * Contract for a named-value node that can be read, written, extended, checked for changes and
 * saved.
 */
package com.emc.xcp.runtime.bean;

public interface DataBean {

    public void setData(String name, Object value);

    public void addData(String name, Object value);

    public boolean isAttribute(String name);

    public Object getData(String name);

    public boolean hasChanged();

    public boolean save();

}
