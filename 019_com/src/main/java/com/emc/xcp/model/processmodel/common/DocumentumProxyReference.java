/*
 * An external reference that adds a fetch query string to the inherited documentum type.
 */
package com.emc.xcp.model.processmodel.common;

public interface DocumentumProxyReference extends ExternalReference
{
    String getFetchQuery();

    void setFetchQuery(String fetchQuery);
}
