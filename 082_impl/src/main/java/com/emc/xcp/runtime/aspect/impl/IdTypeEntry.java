/*
 * Fixed pairing of an object id with an optional type name, used for either end of a relation. The
 * one-argument constructor leaves the type name null.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.fc.common.IDfId;

public class IdTypeEntry
{
    private final IDfId objectId;
    private final String typeName;

    public IdTypeEntry(IDfId objectId, String typeName)
    {
        this.objectId = objectId;
        this.typeName = typeName;
    }

    public IdTypeEntry(IDfId objectId)
    {
        this.objectId = objectId;
        this.typeName = null;
    }

    public IDfId getObjectId()
    {
        return this.objectId;
    }

    public String getTypeName()
    {
        return this.typeName;
    }
}
