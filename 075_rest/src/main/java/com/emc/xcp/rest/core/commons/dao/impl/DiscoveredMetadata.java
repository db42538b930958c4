package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

/**
 * Fills in the discovered metadata properties of an object from annotations stored in the
 * repository.
 */
public interface DiscoveredMetadata {

    /**
     * Modifies the provided <code>BaseDO</code> representation of a Persistent Object by adding discovered
     * property values.
     * @param object Persistent Object representation with other property values in place.
     * @return <code>BaseDO</code> representation passed in, but with discovered metadata values added
     */
    BaseDO addDiscoveredMetadata(BaseDO object);
}
