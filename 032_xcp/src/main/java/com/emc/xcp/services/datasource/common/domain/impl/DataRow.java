/*
 * Wraps a String-keyed map as a single data row. The no-argument constructor starts with an empty
 * HashMap, setField and getField write and read that map directly, and toString joins its entries
 * with a tab-pipe-tab separator.
 */
package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.IDataRow;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DataRow implements IDataRow {
    Map<String, Object> dataRow;
    
    public DataRow() {
        dataRow = new HashMap<String, Object>();
    }
    
    /**
     * Keeps the caller's map itself rather than a copy, so later changes made through either
     * reference show up in both.
     */
    public DataRow(Map<String, Object> dataRow) {
        this.dataRow = dataRow;
    }
    /**
     * getDataRow: extract the map-based representation of this row
     * @return Map-based representation of this row
     */
    public Map<String, Object> getDataRow() {
        return this.dataRow;
    }
    /**
     * setDataRow: set the map-based representation of this row 
     */
    public void setDataRow(Map<String, Object> dataRow) {
        this.dataRow = dataRow; 
    }

    /**
     * Needs a non-null map: after construction with null or setDataRow(null), this put throws
     * NullPointerException.
     */
    public void setField(final String key, final Object data) {
        dataRow.put(key, data);
    }
    
    public Object getField(final String key) {
        return dataRow.get(key);
    }
    
 	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n\t\t");
		// A null or empty map prints only the newline and tabs; otherwise each entry appears as
		// key=value, e.g. "a=1\t|\tb=2".
		if (null != this.dataRow && this.dataRow.size() >0)
			sb.append(StringUtils.join(this.dataRow.entrySet(), "\t|\t"));
		return sb.toString();
	}
}
