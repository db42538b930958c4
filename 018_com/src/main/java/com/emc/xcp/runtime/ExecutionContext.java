package com.emc.xcp.runtime;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.runtime.provider.DataProvider;

import java.util.List;

/**
 * An ExecutionContext object provides access to a {@link com.seldevia.fc.client.IDfSession}
 * object and {@link com.emc.xcp.runtime.provider.DataProvider} objects.
 */
public interface ExecutionContext {

    /**
     * Get the session instance of this context.
     * @return an {@link IDfSession} instance.
     */
    IDfSession getSession();

    /**
     * Get the data providers available in this context.
     * @return a list of {@link DataProvider} instances.
     */
    List<DataProvider> getDataProviders();
}
