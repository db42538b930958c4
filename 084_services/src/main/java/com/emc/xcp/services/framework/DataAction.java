package com.emc.xcp.services.framework;

public interface DataAction<T, I> {

    /**
     * Executes an operation on the given context, and associated transient input data.
     * 
     * @param context
     *        the context the action runs against
     * @param input
     *        data applicable to the implementation of this action.
     */
    void execute(T context, I input);

}
