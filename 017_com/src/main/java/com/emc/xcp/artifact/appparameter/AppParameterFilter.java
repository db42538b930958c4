/*
 * Marker filter with one shared instance, PROCESS_APP_PARAM. No equals is defined, so the context
 * provider matches it by identity, and the private constructor stops other instances being made.
 */
package com.emc.xcp.artifact.appparameter;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class AppParameterFilter implements ContextNodeFilter {
    
    public static final ContextNodeFilter PROCESS_APP_PARAM = new AppParameterFilter("PROCESS_APP_PARAM");

    private String paramType;
    
    private AppParameterFilter(String paramType) {
        this.paramType = paramType;
    }

}
