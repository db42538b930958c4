/*
 * Holds a data source definition: rows of events, where each event has a root entity with child
 * entities, together with computed, aggregation and calculation fields and runtime filters. Its
 * methods flatten the event tree into lists of entities, events or entity fields, and group
 * aggregation fields by calculation level. They also sort fields by field order and derive the
 * events type from row and event counts, caching it. Methods that loop over eventsRows or
 * aggrFields need those lists set first, because they loop without a null check.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * DataSourceDO
 * 
 */
public class DataSourceDO extends ArtifactDO {
	
	private static final long 			serialVersionUID 		= -2363790858781665803L;
	private	String 						namespace 				= null;		
	/**
	 * May be null; both computed-field getters treat null as empty.
	 */
	private List<DataSourceComputedFieldDO> 
										computedFields; 
	
	private List<DataSourceAggrFieldDO>	aggrFields 				= null;	
	// List that holds all calculation fields for the data source.
	private List<DataSourceCalculationFieldDO> 
										calculationFields 		= null;
	private List<DataSourceEventsRowDO> eventsRows 				= null;	
	private DataSourceConsts.DataSourceEventsType 		eventsType 				= null;
	// Events filtration criteria during runtime.
	private List<DataSourceRuntimeFilterDO>
										runtimeFilters 			= null;
	
	public String getNamespace() {
		return namespace;
	}
	
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	
	public void setComputedFields(List<DataSourceComputedFieldDO> computedFields) {
		this.computedFields = computedFields;
	}
	
	public List<DataSourceComputedFieldDO> getComputedFields() {
		// When unset, returns a new empty list that is not stored, so adding to it changes
		// nothing.
		return computedFields == null ? new ArrayList<DataSourceComputedFieldDO>() : computedFields;
	}
	
	/**
	 * Filters by exact level. With fields at levels 0, 1 and 0, asking for level 0 returns the
	 * first and third.
	 */
	public List<DataSourceComputedFieldDO> getComputedFields(int calculationLevel){
		List<DataSourceComputedFieldDO> computedFieldsPerLevel = new ArrayList<>();
		if(computedFields != null){
			for(DataSourceComputedFieldDO field : computedFields){
				if(field.getCalculationLevel() == calculationLevel){
					computedFieldsPerLevel.add(field);
				}
			}
		}
		
		return computedFieldsPerLevel;
	}
	
	/**
	 * @param aggrFields the aggregation fields to set
	 */
	
	public void setAggrFields(List<DataSourceAggrFieldDO> aggrFields) {
		this.aggrFields = aggrFields;
	}

	/**
	 * @return the aggregationFields
	 */
	public List<DataSourceAggrFieldDO> getAggrFields() {
		return aggrFields;
	}
	
	/**
	 * With fields at levels 1, 2 and 2 the max is 2, so the last two are returned. If no level is
	 * above 0, the level-0 fields are returned.
	 */
	public List<DataSourceAggrFieldDO> getMaxLevelAggrFields(){
		List<DataSourceAggrFieldDO> maxLevelAggrFields = new ArrayList<>();
		int maxSummaryLevel = getMaxAggregationLevel();
		for(DataSourceAggrFieldDO aggrField : aggrFields){
			int fieldCalcLevel = aggrField.getCalculationLevel();
			if(maxSummaryLevel == fieldCalcLevel){
				maxLevelAggrFields.add(aggrField);
			}
		}
		return maxLevelAggrFields;
	}
	
	/**
	 * Starts at 0, so an empty list gives 0 and negative levels never become the max.
	 */
	public int getMaxAggregationLevel(){
		int maxSummaryLevel = 0;
		for(DataSourceAggrFieldDO aggrField : aggrFields){
			if(aggrField.getCalculationLevel() > maxSummaryLevel){
				maxSummaryLevel = aggrField.getCalculationLevel();
			}
		}
		return maxSummaryLevel;
	}
	
	public boolean hasAggregationLevel(){
		if(aggrFields == null || aggrFields.isEmpty()){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Sorts the given list in place by ascending field order and returns that same list.
	 * Collections.sort is stable, so equal orders keep their relative order.
	 */
	public List<DataSourceFieldDO> getFieldsSortedByOrderId(List<DataSourceFieldDO > list){		
		Comparator<DataSourceFieldDO> c = new Comparator<DataSourceFieldDO>() {
			@Override
			public int compare(DataSourceFieldDO field1, DataSourceFieldDO field2) {
				return (field1.getFieldOrder() - field2.getFieldOrder());
			}
		};
		Collections.sort(list, c);
		return list;
	}
	
	
	/**
	 * Sorts the new list built by getAllDataSourceEntityFields, so the stored entities are not
	 * reordered.
	 */
	public List<DataSourceEntityFieldDO> getAllEntitiesFieldsSortedByOrderId(){
		List<DataSourceEntityFieldDO> finalList = getAllDataSourceEntityFields();
		
		Comparator<DataSourceEntityFieldDO> c = new Comparator<DataSourceEntityFieldDO>() {
			@Override
			public int compare(DataSourceEntityFieldDO field1, DataSourceEntityFieldDO field2) {
				return (field1.getFieldOrder() - field2.getFieldOrder());
			}
		};
		Collections.sort(finalList, c);
		return finalList;
	}
	
	public List<DataSourceFieldDO> getBasicStepDatasourceFieldsSortedByOrderId(){
		List<DataSourceFieldDO> finalList = getBasicStepDataSourceFields();
		Comparator<DataSourceFieldDO> c = new Comparator<DataSourceFieldDO>() {
			@Override
			public int compare(DataSourceFieldDO field1, DataSourceFieldDO field2) {
				return (field1.getFieldOrder() - field2.getFieldOrder());
			}
		};
		Collections.sort(finalList, c);
		return finalList;
	}
	
	/**
	 * Counts up from 1 and stops at the first level with no fields. With levels 1, 1, 2 and 4 the
	 * result is {1, 2}, since empty level 3 ends the loop before 4. Level-0 fields are never
	 * included. LinkedHashMap keeps the levels in ascending order.
	 */
	public Map<Integer, List<DataSourceFieldDO>> getAggregationLevels(){
		Map<Integer, List<DataSourceFieldDO>> aggregationLevels = new LinkedHashMap<Integer, List<DataSourceFieldDO>>();

		if(hasAggregationLevel()){
			List<DataSourceAggrFieldDO> allAggrFields = getAggrFields();
			




            int aggregationLevel = 1;
            while(true){
            	List<DataSourceFieldDO> aggregationLevelFields = new ArrayList<>();
            	
            	for(DataSourceAggrFieldDO aggrField : allAggrFields){
            		if(aggrField.getCalculationLevel() == aggregationLevel){
                    	aggregationLevelFields.add(aggrField);
                    }
                }
            	
            	if(aggregationLevelFields.isEmpty()){
                	break;
                }else{
                	aggregationLevels.put(aggregationLevel, aggregationLevelFields);
                }
            	aggregationLevel++;
            }
		}
		
		return aggregationLevels;
	}
	
	/**
	 * Unlike getAggregationLevels, this does not check hasAggregationLevel, so aggrFields must be
	 * set.
	 */
	public List<DataSourceAggrFieldDO> getAggregationLevelFields(int calculationLevel){
		List<DataSourceAggrFieldDO> fields = new ArrayList<DataSourceAggrFieldDO>();
		List<DataSourceAggrFieldDO> allAggrFields = getAggrFields();
		for(DataSourceAggrFieldDO aggrField : allAggrFields){
    		if(aggrField.getCalculationLevel() == calculationLevel){
            	fields.add(aggrField);
            }
        }
		return fields;
	}
	
	/**
	 * Walks rows, then events, collecting each root entity's fields and then those of its child
	 * entities, in that order.
	 */
	public List<DataSourceEntityFieldDO> getAllDataSourceEntityFields() {
		List<DataSourceEntityFieldDO> allFields = new ArrayList<>();
		

		for(DataSourceEventsRowDO eventsRow : eventsRows){
			List<DataSourceEventDO> eventsList = eventsRow.getEvents();
			for(DataSourceEventDO eventDO : eventsList){
				DataSourceEntityDO rootEntity = eventDO.getRootEntity();
				List<DataSourceEntityFieldDO> entityFields = rootEntity.getEntityFields();
				allFields.addAll(entityFields);
				// An event whose root has no child entities, null or empty, adds only the root's
				// fields.
				if(rootEntity.getAllChildEntities() == null || rootEntity.getAllChildEntities().isEmpty()){
					continue;
				}
				List<DataSourceEntityDO> childEntities = rootEntity.getAllChildEntities();
				for(DataSourceEntityDO entity : childEntities){
					allFields.addAll(entity.getEntityFields());
				}
			}
		}
		
		return allFields;
	}
	

	
	/**
	 * Each root is added before its children. getAllChildEntities must return a list here, because
	 * addAll of null throws.
	 */
	public List<DataSourceEntityDO> getAllEntities(){
		ArrayList<DataSourceEntityDO> allEntities = new ArrayList<DataSourceEntityDO>();
		for(DataSourceEventsRowDO eventsRow : eventsRows){
			List<DataSourceEventDO> eventsList = eventsRow.getEvents();
			for(DataSourceEventDO eventDO : eventsList){
				DataSourceEntityDO rootEntity = eventDO.getRootEntity();
				allEntities.add(rootEntity);
				allEntities.addAll(rootEntity.getAllChildEntities());
			}
		}
		return allEntities;
	}
	
	/**
	 * Events are returned in row order, then in each row's own order.
	 */
	public List<DataSourceEventDO> getEvents(){
		List<DataSourceEventDO> allEvents = new ArrayList<>();
		for(DataSourceEventsRowDO eventsRow : eventsRows){
			allEvents.addAll(eventsRow.getEvents());
		}
		return allEvents;
	}

	/**
	 * @return the eventsRows
	 */
	public List<DataSourceEventsRowDO> getEventsRows() {
		return eventsRows;
	}
	
	public void setEventsRows(List<DataSourceEventsRowDO> eventsRows) {
		this.eventsRows = eventsRows;
	}

	/**
	 * @return the eventsType
	 */
	public DataSourceConsts.DataSourceEventsType getEventsType() {
		// Derived once and cached. With more than one row, it checks whether any row holds more than one event. With
		// zero rows it stays null, so it is recomputed on every call. Throws if eventsRows is
		// null.
		if(eventsType == null){
			if(getEventsRows().size() > 1){
				
				// Becomes true if any row has more than one event. Rows holding 1, 2 and 1 events
				// give MULTI_ROWS_MULTI_EVENTS.
				boolean multiEventsRow = false;
				for(DataSourceEventsRowDO eventsRow : getEventsRows()){
					if(eventsRow.getEvents().size() > 1){
						multiEventsRow = true;
					}
				}
				if(multiEventsRow){
					eventsType = DataSourceConsts.DataSourceEventsType.MULTI_ROWS_MULTI_EVENTS;
				}else{
					eventsType = DataSourceConsts.DataSourceEventsType.MULTI_ROWS_SINGLE_EVENT;
				}
			
			}else if(getEventsRows().size() > 0){
				// A single row with 3 events gives SINGLE_ROW_MULTI_EVENTS; 1 or 0 events gives
				// SINGLE_ROW_SINGLE_EVENT.
				if(getEventsRows().get(0).getEvents().size() > 1){
					eventsType = DataSourceConsts.DataSourceEventsType.SINGLE_ROW_MULTI_EVENTS;
				}else{
					eventsType = DataSourceConsts.DataSourceEventsType.SINGLE_ROW_SINGLE_EVENT;
				}
			}
		}
		
		return eventsType;
	}
	
	/**
	 * A value set here is returned as-is by getEventsType. setEventsRows does not clear it, so a
	 * cached type outlives a change of rows.
	 */
	public void setEventsType(DataSourceConsts.DataSourceEventsType eventsType) {
		this.eventsType = eventsType;
	}
	
	/**
	 * @return the runtimeFilters
	 */
	public List<DataSourceRuntimeFilterDO> getRuntimeFilters() {
		return runtimeFilters;
	}

	/**
	 * @param runtimeFilters the runtimeFilters to set
	 */
	public void setRuntimeFilters(List<DataSourceRuntimeFilterDO> runtimeFilters) {
		this.runtimeFilters = runtimeFilters;
	}
	
	/**
	 * @return the calculationFields
	 */
	public List<DataSourceCalculationFieldDO> getCalculationFields() {
		return calculationFields;
	}

	/**
	 * @param calculationFields the calculationFields to set
	 */
	public void setCalculationFields(
			List<DataSourceCalculationFieldDO> calculationFields) {
		this.calculationFields = calculationFields;
	}

	/**
	 * Basic-step fields are every entity field plus the computed fields at level 0. Aggregation
	 * and calculation fields are left out.
	 */
	public List<DataSourceFieldDO> getBasicStepDataSourceFields() {
		List<DataSourceFieldDO> allFields = new ArrayList<>();
		
		allFields.addAll(getAllDataSourceEntityFields());
		
		allFields.addAll(getComputedFields(0));
		
		return allFields;
	}

}
