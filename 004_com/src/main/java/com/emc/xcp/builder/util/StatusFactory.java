package com.emc.xcp.builder.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Makes status objects for one plug-in.
 */
public class StatusFactory {

    private final String pluginId;

    public StatusFactory(String pluginId) {
        this.pluginId = pluginId;
    }

    /** An error status with the message and the exception that caused it. */
    public IStatus error(Throwable exception, String message) {
        // Tags the status with this factory's plug-in id.
        return new Status(IStatus.ERROR, pluginId, message, exception);
    }
}
