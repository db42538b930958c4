package com.emc.xcp.services.datasource.domain.workqueue;

/**
 * A work queue given directly by its name.
 */
public class SimpleQueueName implements WorkQueueDefinition {
    /**
     * The queue name itself, with no parameter lookup in between.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
