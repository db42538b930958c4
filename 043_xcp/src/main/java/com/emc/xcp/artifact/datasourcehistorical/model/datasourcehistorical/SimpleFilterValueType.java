package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

/**
 * A representation of the model object '<em><b>SimpleFilterValueType</b></em>'; adds no features.
 */
public interface SimpleFilterValueType extends FilterValueType {
} // SimpleFilterValueType
