/*
 * Groups the events of one data source together with a join statement. getAllEntities and
 * getAllFields concatenate each event's own results in list order and keep any duplicates.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

import java.util.ArrayList;
import java.util.List;

public class DataSourceEventsRowDO {

	private String dataSourceUrn = null;

	private List<DataSourceEventDO> events = null;

	private String joinSqlStatement = null;

	public String getDataSourceUrn() {
		return dataSourceUrn;
	}

	public void setDataSourceUrn(String dataSourceUrn) {
		this.dataSourceUrn = dataSourceUrn;
	}

	public List<DataSourceEventDO> getEvents() {
		return events;
	}

	public void setEvents(List<DataSourceEventDO> events) {
		this.events = events;
	}

	public String getJoinSqlStatement() {
		return joinSqlStatement;
	}

	public void setJoinSqlStatement(String joinSqlStatement) {
		this.joinSqlStatement = joinSqlStatement;
	}

	/**
	 * Requires events to be set first; a null list makes the loop throw a NullPointerException,
	 * and the same holds for getAllFields.
	 */
	public List<DataSourceEntityDO> getAllEntities() {
		List<DataSourceEntityDO> allEntities = new ArrayList<>();

		for (DataSourceEventDO event : events)
			allEntities.addAll(event.getAllEntities());

		return allEntities;
	}

	public List<DataSourceEntityFieldDO> getAllFields() {
		List<DataSourceEntityFieldDO> allEntities = new ArrayList<>();

		for (DataSourceEventDO event : events)
			allEntities.addAll(event.getAllFields());

		return allEntities;
	}
	
}
