/*
 * Abstract base for data source fields, holding a field's type, string length, ordering position
 * and database naming. fieldOrder is the key that DataSourceEventDO sorts fields by. dbTableName
 * also acts as a marker: isPickList reports true exactly when it is non-null.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.FieldType;

public abstract class DataSourceFieldDO extends ArtifactDO {
	
	private static final long serialVersionUID = 8427632643628877483L;

	protected FieldType fieldType;
	
	private int stringTypeLenth;

	protected int fieldOrder;
	
	private String dbTableName = null;
	
	private String businessEventTableName = null;
	
	private String fieldDbName = null;
	
	public void setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
	}

	public FieldType getFieldType() {
		return fieldType;
	}

	public void setFieldOrder(int fieldOrder) {
		this.fieldOrder = fieldOrder;
	}

	public int getFieldOrder() {
		return fieldOrder;
	}

	public String getDbTableName() {
		return dbTableName;
	}

	public void setDbTableName(String dbTableName) {
		this.dbTableName = dbTableName;
	}
	
	/**
	 * Any non-null table name counts as a pick list; setting it back to null turns the flag off.
	 */
	public boolean isPickList(){
		return dbTableName != null;
	}

	public int getStringTypeLenth() {
		return stringTypeLenth;
	}

	public void setStringTypeLength(int stringTypeLenth) {
		this.stringTypeLenth = stringTypeLenth;
	}

	public String getBusinessEventTableName() {
		return businessEventTableName;
	}

	public void setBusinessEventTableName(String businessEventTableName) {
		this.businessEventTableName = businessEventTableName;
	}

	public String getFieldDbName() {
		return fieldDbName;
	}

	public void setFieldDbName(String fieldDbName) {
		this.fieldDbName = fieldDbName;
	}
}
