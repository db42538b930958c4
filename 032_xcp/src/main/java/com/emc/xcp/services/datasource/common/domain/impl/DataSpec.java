package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.IDataRow;
import com.emc.xcp.services.datasource.common.domain.IDataSpec;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * generic data source implementation. has all attributes required for a data source specification:
 * fields list (each representing a column), data set (list of map-based rows, each representing a row
 * by mapping each field to its value), and total row count (if there are more than one source page).
 * 
 * This Data Spec assumes the basic requirement that all rows must have identical keys for the same 
 * fields (i.e, each field has the same set and order of data field elements, even if some are null).
 * 
 */
public class DataSpec implements IDataSpec {
    /**
     * Fields and dataSet start null; getRowCount and toString treat null as empty.
     */
    List<String> fields;
	List<IDataRow> dataSet;
	int totalRowCount;
	
	public DataSpec() {
	}
	
	 /**
     * getFields() returns the list of field (column) names which describe the DataSpec structure
     * @return list of field names
     */
	public List<String> getFields() {
		return fields;
	}
    /**
     * setFields sets the column (field) list for this DataSpec
     * @param columns list of field (column) names to set
     */
	public void setFields(final List<String> columns) {
		this.fields = columns;
	}
	/**
     * getDataSet() returns the list of data rows (the dataset) fro this data source
     * @return list of data rows (each represented by a map of column keys to column values)
	 */
	public List<IDataRow> getDataSet() {
		return this.dataSet;
	}
	/**
	 * setDataSet sets a collection of key-value data rows constituting this DataSpec
     * @param data list of key-value dat objects representing data rows 
	 */
    public void setDataSet(final List<IDataRow> data) {
        this.dataSet = data; 
    }
    
    public int getRowCount() {
        // A null data set counts as zero rows instead of throwing.
        return (null != this.dataSet) ? dataSet.size() : 0;
    }
    
    @Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n\t\tFields:\n\t\t");
		if (null != this.fields && this.fields.size() >0)
			sb.append(StringUtils.join(this.fields, ";"));
		// The Data header is written only when there is at least one row.
		if (null != this.dataSet && this.dataSet.size() >0) {
			sb.append("\n\t\tData:\t\t");
		    sb.append(StringUtils.join(this.dataSet, ";"));
		}
		return sb.toString();
	}

	@Override
    public int getTotalRowCount() {
		// Any value of zero or below means no total was supplied, so the count of rows held is
		// used. Example: total 0 with 20 rows gives 20; total 500 with 20 rows gives 500.
		return totalRowCount > 0 ? totalRowCount : getRowCount();
	}
    
	@Override
    public void setTotalRowCount(int totalCount) {
        // Zero or negative values are stored as given but hidden by getTotalRowCount.
        this.totalRowCount=totalCount;
    }
	
}
