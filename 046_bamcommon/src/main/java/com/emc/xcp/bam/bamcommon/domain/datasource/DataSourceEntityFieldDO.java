/*
 * Adds the details a field carries when it belongs to a data source entity: the event and entity
 * it is tied to, its column name, and whether it stands for a time granularity or holds several
 * values. Both flags start false and the string links start null until set; no member derives one
 * value from another.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

public class DataSourceEntityFieldDO extends DataSourceFieldDO{

	private static final long serialVersionUID = 8625064145139974147L;
	
	private boolean isTimeGranularity = false;
	
	private String dataSourceEntityId = null;
	
	private String eventName = null;

	private boolean isMultipleValues = false;
	
	private String dbName;

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public boolean isMultipleValues() {
		return isMultipleValues;
	}

	public void setMultipleValues(boolean isMultipleValues) {
		this.isMultipleValues = isMultipleValues;
	}
	
	public void setTimeGranularity(boolean isTimeGranularity) {
		this.isTimeGranularity = isTimeGranularity;
	}

	public boolean isTimeGranularity() {
		return isTimeGranularity;
	}

	public void setDataSourceEntityId(String dataSourceEntityId) {
		this.dataSourceEntityId = dataSourceEntityId;
	}

	public String getDataSourceEntityId() {
		return dataSourceEntityId;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getDbName() {
		return dbName;
	}
}
