/*
 * Groups the mapping used for task lists: package types by name, process variables by name, and
 * work queue definitions. It also holds the string keys for the task and process attributes. The
 * nested interfaces hold dotted names whose first part matches PROCESS_ATTRIBUTE or TASK_OBJECT,
 * such as task.status under task.
 */
package com.emc.xcp.rest.search.domain.mapping;

import com.emc.xcp.rest.search.domain.workqueue.WorkQueueDefinitions;

import java.util.Map;

/**
 * Defines the target class and mapping for task and process.
 */

public class TaskListMapping {
    /**
     * Unlike ObjectType's collections, these maps have no initial value, so the getters return
     * null until a setter runs.
     */
    private Map<String, ObjectType> packages;
    private Map<String, ProcessVariable> processVariables;

    private WorkQueueDefinitions workQueueDefinitions;

    public Map<String, ObjectType> getPackages() {
        return this.packages;
    }

    public void setPackages(Map<String, ObjectType> packages) {
        this.packages = packages;
    }

    public Map<String, ProcessVariable> getProcessVariables() {
        return this.processVariables;
    }

    public void setProcessVariables(Map<String, ProcessVariable> processVariables) {
        this.processVariables = processVariables;
    }

    public WorkQueueDefinitions getWorkQueueDefinitions() {
        return this.workQueueDefinitions;
    }

    public void setWorkQueueDefinitions(WorkQueueDefinitions workQueueDefinitions) {
        this.workQueueDefinitions = workQueueDefinitions;
    }

    /**
     * Top-level keys; the dotted constants below start with the first or the third of these,
     * followed by a dot.
     */
    public static final String PROCESS_ATTRIBUTE = "process";
    public static final String VIEW_ATTRIBUTE = "view";
    public static final String TASK_OBJECT = "task";
    public static final String PACKAGE_OBJECT = "packages";
    public static final String VARIABLES = "variables";

    /**
     * Interface fields are implicitly public, static and final, so these are constants reachable
     * as TaskListMapping.ProcessAttributes.process_name.
     */
    public interface ProcessAttributes {
        static final String process_name = "process.process_name";
        static final String system_name = "process.system_name";
    }

    /**
     * Constant names mostly mirror the text after the prefix, but some differ, such as
     * wq_view_filter for task.workqueue_view_filter and task_subject for task.subject, so search
     * by value as well as by name.
     */
    public interface TaskAttributes {
        static final String id = "task.id";
        static final String status = "task.status";
        static final String priority = "task.priority";
        static final String sender = "task.sender";
        static final String sent_date = "task.sent_date";
        static final String due_date = "task.due_date";
        static final String source_docbase = "task.source_docbase";
        static final String task_name = "task.task_name";
        static final String state = "task.state";
        static final String performer_name = "task.performer_name";
        static final String workqueue_priority = "task.workqueue_priority";
        static final String creation_date = "task.creation_date";
        static final String workqueue_name = "task.workqueue_name";
        static final String view_filter = "task.view_filter";
        static final String processor_name = "task.processor_name";
        static final String wq_view_filter = "task.workqueue_view_filter";
        static final String workqueue_flag = "task.workqueue_flag";
        static final String task_subject = "task.subject";
        static final String activity_system_name = "task.activity_system_name";
        static final String is_delegable = "task.is_delegable";
        static final String is_rejectable = "task.is_rejectable";
        static final String is_repeatable = "task.is_repeatable";
        static final String applicable_actions = "task.applicable_actions";
        static final String workflow_id = "task.workflow_id";
    }

}
