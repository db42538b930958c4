/*
 * A stateless marker filter. The private constructor limits it to the single INSTANCE.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class WorkQueueFilter implements ContextNodeFilter {
    public static final WorkQueueFilter INSTANCE = new WorkQueueFilter();

    private WorkQueueFilter() {
    }
}
