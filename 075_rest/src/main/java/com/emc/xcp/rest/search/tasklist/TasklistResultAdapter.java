/*
 * Turns real-time data-list rows into a SearchResult, one result row per data row, reading the
 * query's columns in order. Each column's mapping path is resolved through the AttributeMapper to
 * the object type and attribute to read. Most values become SearchFields. Process name, task type
 * and task id are also copied into a TaskDO, and workflow id and task actions go only into the
 * TaskDO. After all columns are read, the task type name is rewritten using the process name, and
 * the TaskDO is attached to the row.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.process.domain.ActionDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.rest.search.commons.IResultAdapter;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.model.SearchResultRow;
import com.emc.xcp.rest.search.realtime.DataListResults;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.tasklist.impl.TaskListObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class TasklistResultAdapter implements IResultAdapter<DataListResults, AttributeMapper> {

    private static final Logger LOGGER = LoggerFactory.getLogger(TasklistResultAdapter.class);
    
    @Override
    public SearchResult adapt(DataListResults realtimeResults, AttributeMapper mapper, Query query, DebugOutput debug) {
    	
        Iterator<IDataRow> results = realtimeResults.getRows();
        Assert.isInstanceOf(Iterator.class, results);
        SearchResult ret = new SearchResult();
        // The total comes from the result set itself, not from the number of rows iterated here.
        ret.setTotal(realtimeResults.getTotal());
        List<SearchResultRow> rows = new Vector<SearchResultRow>();
        List<Column> columns = query.getColumns();
        while (results.hasNext()) {
            IDataRow iDataRow = results.next();
            SearchResultRow row = new SearchResultRow();
            List<SearchField> fields = new Vector<SearchField>();
            TaskDO taskDO = new TaskDO();
            for (Column column : columns) {
                String property = column.getProperty();
                IAttrDescriptor descriptor = mapper.getAttributeDescriptor(property);
                Object value = iDataRow.getValue(descriptor.getType(), descriptor.getAttr());
                if(descriptor.getAttr().equals(CommonFields.PROCESS_SYSTEM_NAME.getName())) {
                	fields.add(getSearchField(column, value));
                	taskDO.setProcessName(value.toString());
                } else if(descriptor.getAttr().equals(CommonFields.WORKFLOW_ID.getName())) {
                	taskDO.setProcessInstanceId(value.toString());
                } else if(descriptor.getAttr().equals(CommonFields.TASK_SYSTEM_NAME.getName())) {
                	fields.add(getSearchField(column, value));
                	String typeName = value.toString();
                	taskDO.setTypeName(typeName);
                } else if(descriptor.getAttr().equals(CommonFields.ID.getName()) && descriptor.getType().equals(TaskListObjectType.getTaskListObjectType(1))) {
                	taskDO.setId(value.toString());
                	fields.add(getSearchField(column, value));
                } else if(descriptor.getAttr().equals(CommonFields.TASK_ACTIONS.getName())) {
                	List<ActionDO> applicableActions = new ArrayList<ActionDO>();
                	// Actions may arrive as a List or as a single value; either way, each becomes
                	// an ActionDO carrying one action property.
                	if(value instanceof List) {
                		List<String> taskActions = (List<String>)value;
                		for (String action : taskActions) {
                			applicableActions.add(getActionDO(action));
                		}
                	} else {
                		applicableActions.add(getActionDO(value.toString()));
                	}
                	taskDO.setApplicableActions(applicableActions);
                } else {
                	fields.add(getSearchField(column, value));
                }

            }
            row.setSearchFields(fields);
            
            //rewrite the type name in the taskDO bean as namespace plus task type
            postProcessTaskTypeName(taskDO);
            
            row.setTaskDO(taskDO);
            rows.add(row);
            
        }
        ret.setSearchResultRows(rows);
        return ret;
    }

    /**
     * Example: type ns_proc1_review with process ns_proc1 gives the namespace ns followed by
     * _review, so ns_review. If the process name does not occur in the type name, substringAfter
     * returns an empty string and only the namespace remains.
     */
    private void postProcessTaskTypeName(TaskDO taskDO) {
    	String typeName = taskDO.getTypeName();
    	String procesName = taskDO.getProcessName();
    	
    	//workaround: the namespace prefix followed by the part after the process name
    	String namespace = StringUtils.substringBefore(typeName, "_");
    	String actualTypeName  = namespace + StringUtils.substringAfter(typeName, procesName);
    	
    	taskDO.setTypeName(actualTypeName);
		
	}

	private ActionDO getActionDO(String action) {
		ActionDO actionDO = new ActionDO();
        actionDO.addProperty("action").setValue(action);
        return actionDO;
	}

	/**
	 * Copies the column's metadata. A List value is stored whole and forces repeating to true,
	 * even when the column is not marked repeating. Any other value, including null, is wrapped in
	 * a one-element list.
	 */
	private SearchField getSearchField(Column column, Object value) {
        SearchField field = new SearchField();
        field.setLabel(column.getLabel());
        field.setName(column.getName());
        field.setOutputName(column.getOutputName());
        field.setRepeating(column.isRepeating());
        field.setType(DataType.getDataType(column.getType()));
        if (value instanceof List) {
        	LOGGER.debug("set repeating value to filed" + field.getName() + ":" + value);
        	field.setValues((List) value);
        	field.setRepeating(true);
        } else {
        	field.setValues(Arrays.asList(value));
        }
        return field;
    }
    
}
