package com.emc.xcp.model.search;

import com.emc.xcp.model.common.FormInput;

/**
 * An input for the object ID of a folder, with the option of
 * recursively searching nested folders.
 */

public interface FolderIDFormInput extends FormInput {
    /**
     * True when folders nested under the given folder are searched as well.
     */
    boolean isIsRecursive();

    void setIsRecursive(boolean value);

}
