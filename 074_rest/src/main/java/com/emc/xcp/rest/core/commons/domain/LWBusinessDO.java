package com.emc.xcp.rest.core.commons.domain;

/**
 * A lightweight business object: its parent is the shareable object it belongs to.
 */
public class LWBusinessDO extends BaseDO {
    /**
     * Id of the shareable parent object; null until set.
     */
    private String parentId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
