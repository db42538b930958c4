/*
 * Carries a repository object id plus two flags that state whether the id must name a folder or a
 * content object; DctmObjectIdValidator reads these flags.
 */
package com.emc.xcp.rest.core.validation;

import javax.validation.constraints.NotNull;

/**
 * Class-level constraint: Bean Validation runs DctmObjectIdValidator on the whole object, so the
 * flags and the id are checked together.
 */
@ValidObjectId
public class ObjectId {

    public ObjectId(String id) {
        this.id = id;
    }

    /**
     * The first flag sets isFolder and the second sets isContent, so new ObjectId(id, false, true)
     * marks a content id. Any further flags are ignored, and with none both stay false.
     */
    public ObjectId(String id, boolean... params) {
        this.id = id;
        if (params != null) {
            if (params.length > 0)
                setFolder(params[0]);
            if (params.length > 1)
                setContent(params[1]);
        }
    }

    boolean isFolder = false;

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public boolean isContent() {
        return isContent;
    }

    public void setContent(boolean isContnt) {
        isContent = isContnt;
    }

    boolean isContent = false;

    /**
     * The validator returns true for a null id, so this annotation is what rejects null.
     */
    @NotNull
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
