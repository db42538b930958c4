package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

/**
 * A representation of the model object '<em><b>RuntimePicklistFilter</b></em>'; adds no features.
 */
public interface RuntimePicklistFilter extends RuntimeFilter {
} // RuntimePicklistFilter
