/*
 * Result row bean extending BaseDO that holds an ordered list of search fields and one TaskDO,
 * both non-null from construction.
 */
package com.emc.xcp.rest.search.model;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;

import java.util.LinkedList;
import java.util.List;

public class SearchResultRow extends BaseDO {
    private List<SearchField> fields = new LinkedList<SearchField>();
    private TaskDO taskDO = new TaskDO();

    public TaskDO getTaskDO() {
        return taskDO;
    }

    public void setTaskDO(TaskDO taskDO) {
        this.taskDO = taskDO;
    }

    public List<SearchField> getSearchFields() {
        return fields;
    }

    public void setSearchFields(List<SearchField> fields) {
        this.fields = fields;
    }

    /**
     * Appends to whichever list is current, so after setSearchFields the field lands in the
     * caller's list.
     */
    public void addSearchField(SearchField field) {
        fields.add(field);
    }
}
