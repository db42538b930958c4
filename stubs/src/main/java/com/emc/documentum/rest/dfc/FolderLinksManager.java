// Stand-in for the REST core framework: moves objects between folders.
package com.emc.documentum.rest.dfc;

import com.seldevia.fc.common.DfException;

public interface FolderLinksManager {

    void move(String id, boolean keepOtherLinks, String sourceFolderId, String targetFolderId) throws DfException;
}
