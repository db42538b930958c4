package com.emc.xcp.services.datasource.common.domain;

/**
 * general interface representing a data column (field)
 */
public interface IColumn {
	/**
	 * returns name of the column
	 * @return column name
	 */
	String getName();
	/**
	 * sets the name of a column
	 * @param fieldName name to set for the column
	 */
	void setName(String fieldName);
	
	/**
	 * getType returns this column's value type class (type of values/objects in cells of this column)
	 * @return the type class for this column
	 */
	Class<?> getType();
	/**
	 * setType sets this column's value type class 
	 * @param fieldType type class to set for this column
	 */
	void setType(Class<?> fieldType);
	
	/**
	 * Whether cells of this column hold several values rather than one.
	 */
	boolean isRepeating();
	void setRepeating(boolean isRepeating);
	
}
