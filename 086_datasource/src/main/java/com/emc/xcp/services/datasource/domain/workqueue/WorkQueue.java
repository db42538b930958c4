package com.emc.xcp.services.datasource.domain.workqueue;

/**
 * A resolved work queue: its repository name and, where known, the label it is listed under.
 */
public class WorkQueue {
    /**
     * Fixed at construction. The label stays null until setLabel is called, since not every queue
     * has one.
     */
    private final String name;
    private String label;

    public WorkQueue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
