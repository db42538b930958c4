package com.emc.xcp.rest.core.commons.domain;

/**
 * A lightweight content object: content whose parent is the shareable object it belongs to.
 */
public class LWContentDO extends ContentDO {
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
