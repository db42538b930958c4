/*
 * A data-resolution config whose only own setting is a query string.
 */
package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;

public interface DQLResolutionConfig extends DataResolutionConfig
{
    String getQuery();

    void setQuery(String query);
}
