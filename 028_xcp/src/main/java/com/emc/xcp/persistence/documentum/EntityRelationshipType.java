package com.emc.xcp.persistence.documentum;

/**
 * Cardinality of a relationship between two entity classes.
 */
public enum EntityRelationshipType {
    /**
     * ONE_TO_MANY and MANY_TO_ONE name the same link seen from its two ends.
     */
    ONE_TO_ONE, ONE_TO_MANY, MANY_TO_ONE, MANY_TO_MANY
}
