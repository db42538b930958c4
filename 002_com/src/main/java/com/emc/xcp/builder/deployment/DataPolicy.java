package com.emc.xcp.builder.deployment;

/**
 * What a deployment does with data already in the repository: CLEAN removes it, MAINTAIN keeps it,
 * MINIMAL keeps it where it can and removes only what no longer fits the model.
 */
public enum DataPolicy {
    /**
     * Declaration order fixes the ordinal values, so reorder only if nothing relies on them.
     */
    CLEAN, MAINTAIN, MINIMAL
}
