package com.emc.xcp.builder.expr;

import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.List;

/**
 * Source of functions for FunctionRegistry, which queries every registered provider on each
 * lookup.
 */
public interface FunctionDiscovery {

    /**
     * Return all functions for the artifact.
     */
    public List<Function> getFunctions(IArtifactLocator artifactLocator);

}
