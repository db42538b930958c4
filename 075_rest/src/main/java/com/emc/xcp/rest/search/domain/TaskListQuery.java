package com.emc.xcp.rest.search.domain;

import com.emc.xcp.rest.search.domain.mapping.TaskListMapping;

/**
 * TaskListQuery represents the search parameters for taskListQueries.
 */
public class TaskListQuery extends Query {

    private TaskListMapping taskListMapping;

    /**
     * Creates and returns a copy of this object.
     * 
     * @return a copy of this object
     */
    @Override
    public TaskListQuery copy() {
        // Copies fields one by one; the mapping is shared by reference, so a change to the mapping
        // object shows in both queries.
        TaskListQuery newQuery = new TaskListQuery();
        QueryCloner.copyCommonFields(this, newQuery);
        // Overwrites the ALL_USERS default set by the constructor, so the copy keeps the original
        // scope.
        newQuery.setTaskListScope(getTaskListScope());
        // refs
        newQuery.setTaskListMapping(getTaskListMapping());
        // primitives
        newQuery.setReturnCount(getReturnCount());
        return newQuery;
    }

    /**
     * @return the taskListMapping
     */
    public TaskListMapping getTaskListMapping() {
        return taskListMapping;
    }

    /**
     * @param taskListMapping the taskListMapping to set
     */
    public void setTaskListMapping(TaskListMapping taskListMapping) {
        this.taskListMapping = taskListMapping;
    }

    /**
     * @return the taskListScope
     */
    public Scope getTaskListScope() {
        return taskListScope;
    }

    /**
     * @param taskListScope the taskListScope to set
     */
    public void setTaskListScope(Scope taskListScope) {
        this.taskListScope = taskListScope;
    }

    /**
     * The scope is an enum, so comparing it with != is the same as equals; a null mapping only
     * matches another null mapping.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TaskListQuery that = (TaskListQuery) o;

        if (taskListMapping != null ? !taskListMapping.equals(that.taskListMapping) : that.taskListMapping != null) return false;
        if (taskListScope != that.taskListScope) return false;

        return true;
    }

    /**
     * Uses the same fields as equals, so equal queries give equal hash codes.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (taskListMapping != null ? taskListMapping.hashCode() : 0);
        result = 31 * result + (taskListScope != null ? taskListScope.hashCode() : 0);
        return result;
    }

    /**
     * Converts this search object to a human readable string.
     *
     * @return human readable string
     */
    public String toString() {
        // The mapping is left out of this string, though equals compares it.
        StringBuilder buf = new StringBuilder(300);
        buf.append(super.toString());
        buf.append(" [");
        buf.append(" taskListScope = ").append(taskListScope);
        buf.append("]");
        return buf.toString();
    }

    public enum Scope {
        WORKQUEUE,
        CURRENT_USER,
        ALL_USERS
    }

    /**
     * Specifies the scope of the search.
     */
    private Scope taskListScope;

    /**
     * java bean default constructor
     */
    public TaskListQuery() {
        // A new query searches ALL_USERS unless the scope is set.
        taskListScope = Scope.ALL_USERS;
    }
}
