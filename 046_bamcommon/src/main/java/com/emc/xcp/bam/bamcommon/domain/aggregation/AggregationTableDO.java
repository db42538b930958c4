/*
 * Describes one aggregation table: the data source URN it belongs to, its table name, its
 * AggregationTablesType granularity, its columns, a calculation level and a merge statement. It
 * only stores these values; nothing here checks them or builds the statement.
 */
package com.emc.xcp.bam.bamcommon.domain.aggregation;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts;

import java.util.List;

public class AggregationTableDO {
	
	private String dataSourceUrn;
	private String tableName;
	private DataSourceConsts.AggregationTablesType tableType;
	private List<AggregationTableColumnDO> columns;
	/**
	 * Defaults to 0 until setTableCalculationLevel is called.
	 */
	private int tableCalculationLevel;
	private String mergeStatement;
	
	public String getDataSourceUrn() {
		return dataSourceUrn;
	}
	public void setDataSourceUrn(String dataSourceUrn) {
		this.dataSourceUrn = dataSourceUrn;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public List<AggregationTableColumnDO> getColumns() {
		return columns;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show through getColumns.
	 */
	public void setColumns(List<AggregationTableColumnDO> columns) {
		this.columns = columns;
	}
	public void setTableType(DataSourceConsts.AggregationTablesType tableType) {
		this.tableType = tableType;
	}
	public DataSourceConsts.AggregationTablesType getTableType() {
		return tableType;
	}
	public int getTableCalculationLevel() {
		return tableCalculationLevel;
	}
	public void setTableCalculationLevel(int calculationLevel) {
		this.tableCalculationLevel = calculationLevel;
	}
	public String getMergeStatement() {
		return mergeStatement;
	}
	public void setMergeStatement(String mergeStatement) {
		this.mergeStatement = mergeStatement;
	}
	
}
