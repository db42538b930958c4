package com.emc.xcp.services.datasource.common.domain;

import java.util.List;

/**
 * a general interface representing the data specification.
 * represents both the structure and the data itself.
 * 
 * the structure is represented by a list of field names.
 * the data itself is represented by a list of data rows,
 * each row having the same structure: data field values
 * can be accessed by the same keys (as specified in the fields attribute of this specification)
 * 
 * a data source may include total rows not actually returned (multiple data pages)
 * 
 */
public interface IDataSpec {
	/**
	 * getFields() returns the list of field (column) names which describe the DataSpec structure
	 * @return list of field names
	 */
	List<String> getFields();
	/**
	 * setFields sets the column (field) list for this DataSpec
	 * @param fields list of field (column) names to set
	 */
	void setFields(final List<String> fields);
	
	/**
	 * getDataSet() returns the list of data rows (the dataset) fro this data source
	 * @return list of data rows (each represented by a map of column keys to column values)
	 */
	List<IDataRow> getDataSet();
	/**
	 * setDataSet sets a collection of key-value data rows constituting this DataSpec
	 * @param data list of key-value dat objects representing data rows 
	 */
	void setDataSet(final List<IDataRow> data); 
	
	/**
	 * return the number of rows in this data set
	 * @return rows count
	 */
	int getRowCount();
    
    /**
     * return the total row count in the data source, regradless of data paging
     * @return total rows count
     */
	int getTotalRowCount();
	
	/**
	 * set the total rows (regardless of paging) for the data source
	 */
    void setTotalRowCount(int total);

}
