/*
 * Carries a query result as a list of RowDO rows and a list of DataSetColumnDO columns. It also
 * holds a calculation level, the total number of matching rows, and a flag for whether a limit cut
 * the rows off. getSize and getTotalRowsCount derive their values from the rows list.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

import java.io.Serializable;
import java.util.List;

public class DataSetDO implements Serializable{

	private static final long serialVersionUID = 7239651403874485793L;
	private List<RowDO> rows = null;
	private List<DataSetColumnDO> columns = null;
	/**
	 * Stays -1 until setDataSetCalculationLevel is called.
	 */
	private int dataSetCalculationLevel = -1;
	private int totalRowsCount = 0;
	private boolean isLimited = false;
	
	@Override
	public String toString() {
		return "DataSetDO [rows.size()=" + rows.size() + "{" + rows.toString() + "}" + ", columns.size()=" + columns.size() + "{" + columns.toString()
				+ "}" + ", dataSetCalculationLevel=" + dataSetCalculationLevel + "]";
	}
	public void setRows(List<RowDO> rows) {
		this.rows = rows;
	}
	public List<RowDO> getRows() {
		return rows;
	}
	
	public void setColumns(List<DataSetColumnDO> columns) {
		this.columns = columns;
	}
	public List<DataSetColumnDO> getColumns() {
		return columns;
	}
	
	public int getSize(){
		if(rows != null){
			return rows.size();
		}
		else return 0;
	}

	public void setDataSetCalculationLevel(int dataSetCalculationLevel) {
		this.dataSetCalculationLevel = dataSetCalculationLevel;
	}

	public int getDataSetCalculationLevel() {
		return dataSetCalculationLevel;
	}
	/**
	 * 
	 * @return Number of total rows that fits query criteria, never less than the number of rows held.
	 */
	public int getTotalRowsCount() {
		// If the stored count is below the number of rows held, it is raised to match and kept.
		// For example, a stored 5 with 10 rows returns 10, and the field becomes 10.
		if (totalRowsCount < getSize()) {
			totalRowsCount = getSize();
		}

		return totalRowsCount;
	}

	
	public void setTotalRowsCount(int totalRowsCount) {
		this.totalRowsCount = totalRowsCount;
	}

	/**
	 * @return true if the result set was truncated by limit parameter
	 */

	public boolean isLimited() {
		return isLimited;
	}
	
	public void setLimited(boolean isLimited){
		this.isLimited=isLimited;
	}
	
}
