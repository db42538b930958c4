/*
 * Describes a data source table by its data source URN, table name, list of
 * DataSourceTableColumnDO columns and an insert statement, all stored as given.
 */
package com.emc.xcp.bam.bamcommon.domain.aggregation;

import java.util.List;

public class DataSourceTableDO {

	private String dataSourceUrn;
	private String tableName;
	private List<DataSourceTableColumnDO> columns;
	private String insertStatement;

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
	public List<DataSourceTableColumnDO> getColumns() {
		return columns;
	}
	/**
	 * Stores the list reference rather than a copy, so getColumns returns that same list.
	 */
	public void setColumns(List<DataSourceTableColumnDO> columns) {
		this.columns = columns;
	}
	public String getInsertStatement() {
		return insertStatement;
	}
	public void setInsertStatement(String insertStatement) {
		this.insertStatement = insertStatement;
	}
	
	
	
		
}
