package com.emc.xcp.persistence.documentum;

/**
 * State of an entity toward the entity manager: not yet persisted, managed, detached or removed.
 */
public enum EntityType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    NEW, MANAGED, DETACHED, REMOVED
}
