/*
 * A Query that adds a task-list mapping and a scope that defaults to ALL_USERS. copy copies the
 * common fields through QueryCloner and shares the mapping reference. equals needs the exact same
 * class, then the base fields, mapping and scope; hashCode folds mapping and scope into the base
 * hash with the same multiplier, 31.
 */
package com.emc.xcp.services.datasource.domain;

import com.emc.xcp.services.datasource.domain.mapping.TaskListMapping;

public class TaskListQuery extends Query {
    public enum Scope {
        WORK_QUEUE,
        USER,
        ALL_USERS

    }

    private TaskListMapping taskListMapping;
    /**
     * Starts as ALL_USERS; setTaskListScope accepts null, which toString then prints as "null" and
     * which hashes as 0.
     */
    private Scope taskListScope = Scope.ALL_USERS;

    @Override
    public TaskListQuery copy() {
        TaskListQuery newQuery = new TaskListQuery();
        QueryCloner.copyCommonFields(this, newQuery);
        newQuery.setTaskListScope(getTaskListScope());
        newQuery.setTaskListMapping(getTaskListMapping());
        return newQuery;
    }

    public TaskListMapping getTaskListMapping() { return taskListMapping; }
    public void setTaskListMapping(TaskListMapping taskListMapping) { this.taskListMapping = taskListMapping; }

    public Scope getTaskListScope() {
        return taskListScope;
    }

    public void setTaskListScope(Scope taskListScope) {
        this.taskListScope = taskListScope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a plain Query or any subclass of TaskListQuery is never
        // equal to this one.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TaskListQuery that = (TaskListQuery) o;

        if (taskListMapping != null ? !taskListMapping.equals(that.taskListMapping) : that.taskListMapping != null)
            return false;
        if (taskListScope != that.taskListScope) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (taskListMapping != null ? taskListMapping.hashCode() : 0);
        result = 31 * result + (taskListScope != null ? taskListScope.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(300);
        buf.append(super.toString());
        buf.append(" [");
        // Only the scope is added after the base output; the mapping is left out of the text.
        buf.append(" taskListScope = ").append(taskListScope);
        buf.append("]");
        return buf.toString();
    }

}
