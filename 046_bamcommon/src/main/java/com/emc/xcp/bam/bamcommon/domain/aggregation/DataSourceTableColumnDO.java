/*
 * Describes how one field of a data source maps onto a database column: the owning data source
 * URN, the field name and its FieldType, the column name, the column's database type as a string,
 * and the database table name. Every property is a plain get/set pair with no checks.
 */
package com.emc.xcp.bam.bamcommon.domain.aggregation;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.FieldType;

public class DataSourceTableColumnDO {

	private String dataSourceUrn;
	private String fieldName;
	private FieldType fieldType;
	private String columnName;
	private String columnDatabaseType;
	/**
	 * Starts as null until setDbTableName is called.
	 */
	private String dbTableName = null;

	public String getDbTableName() {
		return dbTableName;
	}
	public void setDbTableName(String dbTableName) {
		this.dbTableName = dbTableName;
	}
	public String getDataSourceUrn() {
		return dataSourceUrn;
	}
	public void setDataSourceUrn(String dataSourceUrn) {
		this.dataSourceUrn = dataSourceUrn;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getColumnDatabaseType() {
		return columnDatabaseType;
	}
	public void setColumnDatabaseType(String columnDatabaseType) {
		this.columnDatabaseType = columnDatabaseType;
	}
	public FieldType getFieldType() {
		return fieldType;
	}
	public void setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
	}
	
}
