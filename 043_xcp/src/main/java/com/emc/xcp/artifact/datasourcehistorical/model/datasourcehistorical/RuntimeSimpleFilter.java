package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

/**
 * A representation of the model object '<em><b>RuntimeSimpleFilter</b></em>'; adds no features.
 */
public interface RuntimeSimpleFilter extends RuntimeFilter {
} // RuntimeSimpleFilter
