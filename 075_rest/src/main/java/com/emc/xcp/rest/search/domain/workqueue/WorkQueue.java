package com.emc.xcp.rest.search.domain.workqueue;

/**
 * A resolved work queue: its name in the repository and an optional display label.
 */
public class WorkQueue {
    private final String name;
    private String label;

    public WorkQueue(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Example: label "Claims" and name "wq_claims" print "Claims(wq_claims)"; without a label,
        // only the name prints.
        return label == null ? name : label + "(" + name + ")";
    }
}
