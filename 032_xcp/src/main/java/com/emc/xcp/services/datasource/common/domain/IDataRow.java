package com.emc.xcp.services.datasource.common.domain;

import java.util.Map;

/**
 * a general interface representing a single row of data.
 * field values are accessible by their keys
 * 
 */
public interface IDataRow {

	/**
	 * getDataRow: extract the map-based representation of this row
	 * @return Map-based representation of this row
	 */
	Map<String, Object> getDataRow();

	/**
	 * setDataRow: set the map-based representation of this row 
	 */
	void setDataRow(Map<String, Object> dataRow);

	/**
	 * set the value for a given field 
	 * @param key name of the data field (key) to set
	 * @param data data to set for the field
	 */
	void setField(final String key, final Object data);

	/**
	 * retrieves the value for a field by its key
	 * @param key name of the data field (key) to retrieve
	 * @return data object
	 */
	Object getField(final String key);
}
