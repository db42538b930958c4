package com.emc.xcp.runtime.provider;

/**
 * Model kinds that a data node can be backed by.
 */
public enum DataModelType {
    /**
     * Represents any type that extends dm_sysobject
     */
    DATA_TYPE,

    /**
     * Represents dm_relation or any of its sub-types
     */
    RELATION,

    /**
     * Represents dm_process
     */
    PROCESS,
}
