/*
 * Holds the description of one result column: its attribute, column name, Java data type and
 * whether it holds repeating values, all set at construction and read back through getters.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IColumnDescriptor;

public class ColumnDescriptor implements IColumnDescriptor {
    
    private static final long serialVersionUID = -8937200288565250142L;

    private String name;

    private Class<?> type;

    private IAttrDescriptor attr;

    private boolean repeating;

    public ColumnDescriptor (IAttrDescriptor attr, String name, Class<?> type, boolean repeating)
    {
        this.attr = attr;
        this.name = name;
        this.type = type;
        this.repeating = repeating;
    }

    /**
     * Shorthand for a single-valued column; delegates to the full constructor with repeating set
     * to false.
     */
    public ColumnDescriptor (IAttrDescriptor attr, String name, Class<?> type)
    {

        this(attr, name, type, false);
    }

    public Class<?> getDataType ()
    {
        return type;
    }

    public String getColumnName ()
    {
        return name;
    }

    public IAttrDescriptor getAttrDescriptor ()
    {
        return attr;
    }

    public boolean isRepeating ()
    {
        return repeating;
    }

    public String toString ()
    {
        // A null data type prints as the word null instead of a class name, so an untyped column
        // can still be described.
        String typeName = (type == null) ? "null" : type.getName();
        return "Name: " + name + ", Type: " + typeName + ", Attr: " + attr.toString() + ", Repeating: " + repeating;
    }

}
