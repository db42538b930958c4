/*
 * A singleton ContextNodeFilter that declares no methods of its own; the private constructor
 * leaves INSTANCE as its only instance.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class DSCOutputFilter implements ContextNodeFilter {
    
    public static final DSCOutputFilter INSTANCE = new DSCOutputFilter();
    
    private DSCOutputFilter() {
        // closed constructor
    }

}
