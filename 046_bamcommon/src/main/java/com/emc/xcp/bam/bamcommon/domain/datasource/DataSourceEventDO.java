/*
 * Describes one data source event: its identifiers and names, a root entity whose subtree holds
 * the event's data, an insert statement, a temporary table name and a trigger type. The three
 * aggregate methods flatten that tree by combining the root with rootEntity.getAllChildEntities,
 * so rootEntity must be set before any of them is called. getAllEntities yields entities,
 * getAllFields yields their fields in tree order, and getAllEntitiesFieldsSortedByOrderId yields
 * the same fields reordered by fieldOrder.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.model.common.EventTriggerTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataSourceEventDO extends ArtifactDO {

	private static final long serialVersionUID = -3698692178820159982L;

	private String dataSourceUrnId = null;

	private String applicationNameSpace = null;

	private String eventName = null;
	
	private String eventFQN = null;

	private String sourceArtifactName = null;

	private DataSourceEntityDO rootEntity;

	private int rootEntitySeqId = 0;

	private String insertStatement = null;

	private String temporaryDataTable;
	
	private EventTriggerTypes eventTriggerType;

	public String getDataSourceUrnId() {
		return dataSourceUrnId;
	}

	public void setDataSourceUrnId(String dataSourceUrnId) {
		this.dataSourceUrnId = dataSourceUrnId;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setApplicationNameSpace(String applicationNameSpace) {
		this.applicationNameSpace = applicationNameSpace;
	}

	public String getApplicationNameSpace() {
		return applicationNameSpace;
	}

	public void setSourceArtifactName(String sourceArtifactName) {
		this.sourceArtifactName = sourceArtifactName;
	}

	public String getSourceArtifactName() {
		return sourceArtifactName;
	}

	public DataSourceEntityDO getRootEntity() {
		return rootEntity;
	}

	public void setRootEntity(DataSourceEntityDO rootEntity) {
		this.rootEntity = rootEntity;
	}

	public int getRootEntitySeqId() {
		return rootEntitySeqId;
	}

	public void setRootEntitySeqId(int rootEntitySeqId) {
		this.rootEntitySeqId = rootEntitySeqId;
	}

	public String getInsertStatement() {
		return insertStatement;
	}

	public void setInsertStatement(String insertStatement) {
		this.insertStatement = insertStatement;
	}

	public String getTemporaryDataTable() {
		return temporaryDataTable;
	}

	public void setTemporaryDataTable(String temporaryDataTable) {
		this.temporaryDataTable = temporaryDataTable;
	}


	/**
	 * Gathers the root's fields, then each descendant's fields, and sorts them ascending by
	 * fieldOrder. Collections.sort is stable, so fields with equal order keep their gathering
	 * order. Example: root fields with orders 3 and 1 and a child field with order 2 come back as
	 * 1, 2, 3.
	 */
	public List<DataSourceEntityFieldDO> getAllEntitiesFieldsSortedByOrderId() {
		List<DataSourceEntityFieldDO> allFields = new ArrayList<>();

		List<DataSourceEntityFieldDO> entityFields = rootEntity.getEntityFields();
		allFields.addAll(entityFields);

		if (rootEntity.getAllChildEntities() != null || !rootEntity.getAllChildEntities().isEmpty()) {
			List<DataSourceEntityDO> childEntities = rootEntity.getAllChildEntities();
			for (DataSourceEntityDO entity : childEntities) {
				allFields.addAll(entity.getEntityFields());
			}
		}

		Comparator<DataSourceEntityFieldDO> c = new Comparator<DataSourceEntityFieldDO>() {
			public int compare(DataSourceEntityFieldDO field1, DataSourceEntityFieldDO field2) {
				return field1.getFieldOrder() - field2.getFieldOrder();
			}
		};

		Collections.sort(allFields, c);

		return allFields;

	}

	/**
	 * Returns fields unsorted: root fields first, then each descendant's fields in the order
	 * getAllChildEntities lists the entities. A null root field list is skipped.
	 */
	public List<DataSourceEntityFieldDO> getAllFields() {
		List<DataSourceEntityFieldDO> fields = new ArrayList<>();
		
		if(rootEntity.getEntityFields() != null)
			fields.addAll(rootEntity.getEntityFields());
		
		List<DataSourceEntityDO> allChildEntities = rootEntity.getAllChildEntities();
		for (DataSourceEntityDO entityDO : allChildEntities) {
			fields.addAll(entityDO.getEntityFields());
		}
		
		return fields;
	}

	/**
	 * The root always comes first, followed by every descendant in getAllChildEntities order.
	 */
	public List<DataSourceEntityDO> getAllEntities() {
		List<DataSourceEntityDO> entities = new ArrayList<>();

		entities.add(rootEntity);
		entities.addAll(rootEntity.getAllChildEntities());

		return entities;
	}

	public String getEventFQN() {
		return eventFQN;
	}

	public void setEventFQN(String eventFQN) {
		this.eventFQN = eventFQN;
	}

	public EventTriggerTypes getEventTriggerType() {
		return eventTriggerType;
	}

	public void setEventTriggerType(EventTriggerTypes eventTriggerType) {
		this.eventTriggerType = eventTriggerType;
	}

}
