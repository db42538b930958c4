package com.emc.xcp.persistence.documentum;

import com.seldevia.fc.client.IDfPersistentObject;

/**
 * An entity bean held in the entity manager's cache together with the repository object it maps.
 */
public class EntityCacheEntry {
    /**
     * The repository object paired with the entity. Neither side of the pair can be replaced once
     * the entry is made.
     */
    private final IDfPersistentObject persistentObj;
    private final Object entity;

    public EntityCacheEntry(IDfPersistentObject persistentObj, Object entity) {
        this.persistentObj = persistentObj;
        this.entity = entity;
    }

    public IDfPersistentObject getPersistentObj() {
        return persistentObj;
    }

    public Object getEntity() {
        return entity;
    }
}
