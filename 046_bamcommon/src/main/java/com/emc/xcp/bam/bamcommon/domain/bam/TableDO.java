/*
 * Describes one database table: its name, column types, primary-key, not-null and dependent-table
 * names, named foreign keys, index definitions, and temporary and sequence flags. The constructor
 * creates empty collections so the add methods work at once. The setters replace a collection with
 * the caller's own object, and the getters hand back the live collection. Foreign keys and indexes
 * are kept in private inner types and read by name: first list the names with getForeignKeyNames
 * or getIndexes, then look each one up.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TableDO {

	
	private String tableName = null;
	
	// Column name and column type
	private Map<String, String> columns = null;
	
	// Primary Key columns
	private List<String> columnsPK = null;
	
	
	//Not Null nullable columns
	private List<String> columnsNN = null;
	
	/**
	 * Table names added through addDependencyName, in call order; duplicates are kept.
	 */
	private List<String> dependentTables = null;
	
	// Foreign Key columns
	private Map<String, ForeignKeyDO> columnsFK = null;
	
	// Index definitions
	private List<IndexDO> columnsIndexes = null;
	
	/**
	 * Both flags start false and are only changed through their setters.
	 */
	private boolean isTemporary = false; 
	
	private boolean isSequence = false;
	

	/**
	 * LinkedHashMap keeps columns in addColumn call order. The foreign-key map is a HashMap, so
	 * foreign-key names come back in no set order.
	 */
	public TableDO() {		
		columns = new LinkedHashMap<>();
		columnsPK = new LinkedList<>();
		columnsNN = new LinkedList<>();
		columnsFK = new HashMap<>();
		columnsIndexes = new LinkedList<>();
		dependentTables = new LinkedList<>();
	}
	
	public List<String> getDependentTables() {
		return dependentTables;
	}

	public void setDependentTables(List<String> dependentTables) {
		this.dependentTables = dependentTables;
	}

	public boolean isSequence() {
		return isSequence;
	}

	public void setSequence(boolean isSequence) {
		this.isSequence = isSequence;
	}

	public List<String> getColumnsNN() {
		return columnsNN;
	}

	public void setColumnsNN(List<String> columnsNN) {
		this.columnsNN = columnsNN;
	}

	public void addNotNullableColunm (String column) {
		this.columnsNN.add(column);
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Map<String, String> getColumns() {
		return columns;
	}

	public void setColumns(Map<String, String> columns) {
		this.columns = columns;
	}

	public List<String> getColumnsPK() {
		return columnsPK;
	}

	public void setColumnsPK(List<String> columnsPK) {
		this.columnsPK = columnsPK;
	}

	/**
	 * Reads the same list as getColumnsIndexes; both setter pairs replace one shared field.
	 */
	public List<IndexDO> getColumnsIndex() {
		return columnsIndexes;
	}

	public void setColumnsIndex(List<IndexDO> columnsIndex) {
		this.columnsIndexes = columnsIndex;
	}

	public void setColumnsFK(Map<String, ForeignKeyDO> columnsFK) {
		this.columnsFK = columnsFK;
	}

	public Map<String, ForeignKeyDO> getColumnsFK() {
		return columnsFK;
	}

	public List<IndexDO> getColumnsIndexes() {
		return columnsIndexes;
	}

	public void setColumnsIndexes(List<IndexDO> columnsIndexes) {
		this.columnsIndexes = columnsIndexes;
	}

	public boolean isTemporary() {
		return isTemporary;
	}

	public void setTemporary(boolean isTemporary) {
		this.isTemporary = isTemporary;
	}

	/**
	 * A null name or type is ignored. Adding an existing name replaces its type but keeps the
	 * column's first position.
	 */
	public void addColumn(String column, String type) {
		if(column !=null && type != null) {
			this.columns.put(column, type);
		}
	}
	
	/**
	 * No duplicate check; the list order is the call order.
	 */
	public void addPrimaryKey(String primaryKey) {
		this.columnsPK.add(primaryKey);
	}
		
	/**
	 * Appends to the list created in the constructor or given to setDependentTables.
	 */
	public void addDependencyName(String dependencyName) {
		this.dependentTables.add(dependencyName);
	}
	
	/**
	 * Builds a new list of index names in insertion order, so changing it does not change the
	 * table.
	 */
	public List<String> getIndexes() {
		List<String> indexes = new LinkedList<String>();
		for (IndexDO f : columnsIndexes) {
			indexes.add(f.getIndexName());
		}
		return indexes;
	}
	
	/**
	 * Scans every index and keeps the last name match, returning null when none matches. indexName
	 * must not be null, because equals is called on it.
	 */
	public String getIndexFields(String indexName) {
		String indexFields = null;
		for (IndexDO f : columnsIndexes) {
			if (indexName.equals(f.getIndexName())) {
				indexFields = f.getIndexFields();
			}
		}
		return indexFields;
	}
	
	/**
	 * Duplicates are found by the exact column string, not by name. addIndex("IX1","A,B") then
	 * addIndex("IX2","A,B") keeps only IX1, while "A, B" counts as different. The same name with
	 * other columns is added again.
	 */
	public void addIndex(String indexName,String indexColumns) {
		for (IndexDO indexDO : columnsIndexes) {			
			if (indexColumns.equals(indexDO.getIndexFields())) {
				return;
			}
		}
		IndexDO colIndexDO = new IndexDO();		
		colIndexDO.setIndexName(indexName);
		colIndexDO.setIndexFields(indexColumns);
		columnsIndexes.add(colIndexDO);
	}
	
	/**
	 * Copies the key set, so editing the returned list leaves the foreign keys unchanged.
	 */
	public List<String> getForeignKeyNames() {		
		List<String> fkNamesList = new LinkedList<>();
		fkNamesList.addAll(columnsFK.keySet());
		return fkNamesList;		
	}
	
	/**
	 * fkName must be a key from getForeignKeyNames; an unknown name gives null from the map, and
	 * calling on it throws NullPointerException.
	 */
	public String getForeignKeyCols(String fkName) {
		return columnsFK.get(fkName).getFkCols();		
	}
	
	public String getForeignKeyReferences(String fkName) {
		return columnsFK.get(fkName).getFkReferences();		
	}
	
	/**
	 * A second call with the same name replaces the earlier foreign key.
	 */
	public void addFK(String name, String fkCols, String fkReferences) {
		ForeignKeyDO fkDO = new ForeignKeyDO();
		fkDO.setFkCols(fkCols);
		fkDO.setFkReferences(fkReferences);
		columnsFK.put(name, fkDO);
	}
	
	/**
	 * Column list and referenced target of one foreign key, reachable only through TableDO's
	 * name-based methods.
	 */
	private class ForeignKeyDO
	{
		private String fkCols = null;		
		private String fkReferences = null;
		
		public String getFkCols() {
			return fkCols;
		}
		public void setFkCols(String fkCols) {
			this.fkCols = fkCols;
		}		
		public String getFkReferences() {
			return fkReferences;
		}
		public void setFkReferences(String fkReferences) {
			this.fkReferences = fkReferences;
		}		
	}
	
	/**
	 * Name and column string of one index; addIndex compares indexFields to skip duplicates.
	 */
	private class IndexDO
	{
		private String indexName = null;
		private String indexFields = null;
		
		public String getIndexName() {
			return indexName;
		}
		public void setIndexName(String indexName) {
			this.indexName = indexName;
		}
		public String getIndexFields() {
			return indexFields;
		}
		public void setIndexFields(String indexFields) {
			this.indexFields = indexFields;
		}
	}
	

}
