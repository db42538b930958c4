package com.emc.xcp.datalist.common;

/**
 * Describes one result column. A column is either backed by a real attribute or is a pseudo
 * attribute, and callers must tell the two apart by a null attribute descriptor.
 */
public interface IColumnDescriptor {
	/**
	 * Returns the value type of the column.
	 * 
	 * @return The value type of the column
	 */
	public Class<?> getDataType();

	/**
	 * Returns the column name. Could be attribute name or column name for
	 * pseudo attribute
	 * 
	 * @return The column name
	 */
	public String getColumnName();

	/**
	 * Returns the attribute descriptor of the column. If the column is normal
	 * attribute, this method returns the attribute descriptor; if the column is
	 * pseudo attribute, this method returns null.
	 * 
	 * @return The attribute descriptor
	 */
	public IAttrDescriptor getAttrDescriptor();

	/**
	 * Returns if the column is treat as repeat attribute
	 * 
	 * @return True if the column is a repeat column;otherwise, returns false.
	 */
	public boolean isRepeating();
}
