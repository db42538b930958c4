package com.emc.xcp.datalist.common;

/**
 * This interface defines a data row. Each row may contain multiple expressions. Each expression data object could comes
 * from multiple column.
 * 
 *
 */
public interface IDataRow {
	/**
	 * Return back one specified value by the given object type and the attribute name.
	 * 
	 * @param type			The object type to get value from.
	 * @param sAttrName 	The attribute name to get the value.
	 * @return 				The attribute value
	 */
	public Object getValue(IObjectType type, String sAttrName);
}
