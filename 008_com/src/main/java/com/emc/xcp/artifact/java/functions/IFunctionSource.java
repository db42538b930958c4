package com.emc.xcp.artifact.java.functions;

import com.emc.xcp.builder.expr.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface IFunctionSource {

    /**
     * Shared immutable empty list for sources that define no functions.
     */
    List<Function> EMPTY_FUNCTIONS = Collections.emptyList();

    /**
     * Returns a list of functions defined by this function source
     */
    Collection<Function> getFunctions();

}
