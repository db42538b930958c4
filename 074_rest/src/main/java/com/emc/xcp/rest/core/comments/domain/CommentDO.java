package com.emc.xcp.rest.core.comments.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

/**
 * A comment on an object: the commented object's id and type, and what the current user may do with it.
 */
public class CommentDO extends BaseDO {
    private String objectId;
    private String objectType;
    private boolean canEdit;
    private boolean canDelete;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Named canEdit rather than isCanEdit, so JavaBeans introspection sees canEdit as write-only;
     * the same holds for canDelete.
     */
    public boolean canEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean canDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
