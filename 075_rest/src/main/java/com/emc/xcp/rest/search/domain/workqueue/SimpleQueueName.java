/*
 * Gives a work queue definition as the queue name alone; the name is stored as given and also
 * serves as its printed form, so toString returns null when no name is set.
 */
package com.emc.xcp.rest.search.domain.workqueue;

/**
 * Work queue definition given directly by the queue name.
 */
public class SimpleQueueName implements WorkQueueDefinition {
    private String name;

    public SimpleQueueName() {
    }

    public SimpleQueueName(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
