/*
 * Describes one data source entity as a node in a tree. It holds naming and storage details (URN,
 * table name, entity type), its own fields, SQL fragments and predefined inputs, and a list of
 * child entities of the same type. Owning event and row objects use getAllChildEntities to walk
 * the whole subtree and collect every entity and field under a root. All other members are plain
 * accessors: no setter checks or derives a value.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts.EntityType;

import java.util.ArrayList;
import java.util.List;

public class DataSourceEntityDO extends ArtifactDO{

	private static final long serialVersionUID = -2554153168906741029L;

	private String entityUrn;

	private String entityName;
	
	private String eventName;

	private String parentId;

	private String dataSourceUrnId;

	private String dbTableName;
	
	private EntityType entityType;

	/**
	 * Direct children only; null means no children, and getAllChildEntities treats that the same
	 * as an empty list.
	 */
	private List<DataSourceEntityDO> childEntities;

	private List<DataSourceEntityFieldDO> entityFields;

	private List<DataSourceEntitySqlDO> entitySql;
	
	/**
	 * Stored flag only, never recomputed from entityFields, so whoever fills the fields must also
	 * set it to keep the two consistent.
	 */
	private boolean hasMultipleValuesFields = false;
	
	private List<DataSourcePredefinedInputDO> predefinedInputs;

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setHasMultipleValuesFields(boolean hasMultipleValuesFields) {
		this.hasMultipleValuesFields = hasMultipleValuesFields;
	}

	public boolean isHasMultipleValuesFields() {
		return hasMultipleValuesFields;
	}

	public String getEntityUrn() {
		return entityUrn;
	}

	public void setEntityUrn(String entityUrn) {
		this.entityUrn = entityUrn;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public List<DataSourceEntityDO> getChildEntities() {
		return childEntities;
	}

	public void setChildEntities(List<DataSourceEntityDO> childEntities) {
		this.childEntities = childEntities;
	}

	public List<DataSourceEntityFieldDO> getEntityFields() {
		return entityFields;
	}

	public void setEntityFields(List<DataSourceEntityFieldDO> entityFields) {
		this.entityFields = entityFields;
	}

	public List<DataSourceEntitySqlDO> getEntitySql() {
		return entitySql;
	}

	public void setEntitySql(List<DataSourceEntitySqlDO> entitySql) {
		this.entitySql = entitySql;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setDataSourceUrnId(String dataSourceUrnId) {
		this.dataSourceUrnId = dataSourceUrnId;
	}

	public String getDataSourceUrnId() {
		return dataSourceUrnId;
	}

	public String getDbTableName() {
		return dbTableName;
	}

	public void setDbTableName(String dbTableName) {
		this.dbTableName = dbTableName;
	}

	/**
	 * Builds a fresh list on each call: first all direct children, then each child's own
	 * descendants from a recursive call, child by child. For root children A and B, where A has A1
	 * and B has B1, the result is [A, B, A1, B1]. A null child list gives an empty list, never
	 * null, and the stored list is not modified.
	 */
	public List<DataSourceEntityDO> getAllChildEntities() {
		List<DataSourceEntityDO> childEntities = new ArrayList<>();
		if (this.childEntities != null) {
			childEntities.addAll(this.childEntities);
			for (DataSourceEntityDO childEntity : this.childEntities) {
				childEntities.addAll(childEntity.getAllChildEntities());
			}
		}
		return childEntities;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public List<DataSourcePredefinedInputDO> getPredefinedInputs() {
		return predefinedInputs;
	}

	public void setPredefinedInputs(List<DataSourcePredefinedInputDO> predefinedInputs) {
		this.predefinedInputs = predefinedInputs;
	}

}
