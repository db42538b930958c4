/*
 * An external reference identified by an object id string along with its documentum type.
 */
package com.emc.xcp.model.processmodel.common;

public interface DocumentumReference extends ExternalReference
{
    String getObjectId();

    void setObjectId(String objectId);
}
