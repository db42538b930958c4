package com.emc.xcp.runtime.model.impl.action;

/**
 * IllegalActionExcpection class. Thrown when unable to create an action.
 */
public class IllegalActionExcpection extends RuntimeException {

    /**
     * The message is built from clazz.getName(), so a null class argument throws
     * NullPointerException instead.
     */
    public IllegalActionExcpection(final Class clazz) {
        super("Unable to create an action instance for " + clazz.getName());
    }
}
