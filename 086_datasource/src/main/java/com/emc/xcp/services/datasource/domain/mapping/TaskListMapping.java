/*
 * Defines the dotted attribute names used for task lists and holds the package types and process
 * variables, each keyed by name. The nested constant groups build every name by prefixing a base
 * object name, so task fields read "task.<field>" and process fields read "process.<field>". Both
 * maps stay null until their setters are called.
 */
package com.emc.xcp.services.datasource.domain.mapping;

import java.util.Map;

public class TaskListMapping {

    /**
     * Prefix for each ProcessAttributes constant; for example, process_name becomes
     * "process.process_name".
     */
    public static final String PROCESS_ATTRIBUTE = "process";
    public static final String VIEW_ATTRIBUTE = "view";
    /**
     * Prefix for each TaskAttributes constant, so changing it renames all of them; id is
     * "task.id".
     */
    public static final String TASK_OBJECT = "task";
    public static final String PACKAGE_OBJECT = "packages";
    public static final String VARIABLES = "variables";

    /**
     * Null until setPackages runs. The getter returns the stored map itself, so changes made
     * through it reach this mapping.
     */
    private Map<String, ObjectType> packages;
    private Map<String, ProcessVariable> processVariables;

    public static interface TaskAttributes {
        public static final String id = TASK_OBJECT + ".id";
        public static final String status = TASK_OBJECT + ".status";
        public static final String priority = TASK_OBJECT + ".priority";
        public static final String sender = TASK_OBJECT + ".sender";
        public static final String sent_date = TASK_OBJECT + ".sent_date";
        public static final String due_date = TASK_OBJECT + ".due_date";
        public static final String source_docbase = TASK_OBJECT + ".source_docbase";
        public static final String task_name = TASK_OBJECT + ".task_name";
        public static final String state = TASK_OBJECT + ".state";
        public static final String performer_name = TASK_OBJECT + ".performer_name";
        public static final String workqueue_priority = TASK_OBJECT + ".workqueue_priority";
        public static final String creation_date = TASK_OBJECT + ".creation_date";
        public static final String workqueue_name = TASK_OBJECT + ".workqueue_name";
        public static final String view_filter = TASK_OBJECT + ".view_filter";
        public static final String processor_name = TASK_OBJECT + ".processor_name";
        /**
         * The constant name and its text differ: the value is "task.workqueue_view_filter".
         */
        public static final String wq_view_filter = TASK_OBJECT + ".workqueue_view_filter";
        public static final String workqueue_flag = TASK_OBJECT + ".workqueue_flag";
        /**
         * The value is "task.subject", not "task.task_subject".
         */
        public static final String task_subject = TASK_OBJECT + ".subject";
        public static final String activity_system_name = TASK_OBJECT + ".activity_system_name";
        public static final String is_delegable = TASK_OBJECT + ".is_delegable";
        public static final String is_rejectable = TASK_OBJECT + ".is_rejectable";
        public static final String is_repeatable = TASK_OBJECT + ".is_repeatable";
    }

    public static interface ProcessAttributes {
        public static final String process_name = PROCESS_ATTRIBUTE + ".process_name";
        public static final String system_name = PROCESS_ATTRIBUTE + ".system_name";
    }

    public Map<String, ObjectType> getPackages() {
        return packages;
    }

    public void setPackages(Map<String, ObjectType> packages) {
        this.packages = packages;
    }

    public Map<String, ProcessVariable> getProcessVariables() {
        return processVariables;
    }

    public void setProcessVariables(Map<String, ProcessVariable> processVariables) {
        this.processVariables = processVariables;
    }

}
