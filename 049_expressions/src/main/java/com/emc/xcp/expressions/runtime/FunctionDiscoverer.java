package com.emc.xcp.expressions.runtime;

import java.util.List;

/**
 * An implementation of this interface is responsible for providing a list of java classes from which the expression
 * engine will look for functions that can be used in the expression.
 *
 */
public interface FunctionDiscoverer {

    /**
     * Each class is scanned for its own declared methods carrying XcpFunction.
     */
    public List<Class> getFunctionClasses();
}
