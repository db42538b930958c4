/*
 * Wraps a list of work-queue definitions, storing and returning the list reference exactly as
 * given. It stays null after the no-argument constructor.
 */
package com.emc.xcp.rest.search.domain.workqueue;

import java.util.List;

public class WorkQueueDefinitions {
    /**
     * The wildcard lets a list of any WorkQueueDefinition subtype be passed in directly. Callers
     * can read its elements as WorkQueueDefinition.
     */
    private List<? extends WorkQueueDefinition> definitions;

    public WorkQueueDefinitions(final List<? extends WorkQueueDefinition> definitions) {
        this.definitions = definitions;
    }

    public WorkQueueDefinitions() {
    }

    public List<? extends WorkQueueDefinition> getDefinitions() {
        return definitions;
    }

    public void setDefinitions(final List<? extends WorkQueueDefinition> definitions) {
        this.definitions = definitions;
    }
}
