package com.emc.xcp.rest.core.commons.domain;

import com.emc.documentum.rest.paging.Page;

/**
 * The list of lightweight objects, paginated. <br>
 */
public class LWInstanceCollection extends InstanceCollection {

    /**
     * Constructor
     *
     * @param typeName documentum object type name
     * @param page     page obj
     */
    public LWInstanceCollection(String typeName, Page<? extends BaseDO> page) {
        // Adds no state; the subtype itself marks the collection as lightweight.
        super(typeName, page);
    }
}
