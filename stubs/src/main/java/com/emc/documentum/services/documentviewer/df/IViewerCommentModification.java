// Stand-in for the REST core framework: the viewer's repository module that moves page comments when pages of a document are deleted or reordered.
package com.emc.documentum.services.documentviewer.df;

import java.util.Map;
import java.util.Set;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IViewerCommentModification {

    void init(IDfSessionManager sessionManager, String repository) throws DfException;

    void deletePageComments(IDfId objectId, IDfId newObjectId, Set<Integer> deletedPages, int pageCount)
            throws ViewerCommentModificationException;

    void reorderPageComments(IDfId objectId, IDfId newObjectId, Map<Integer, Integer> newPageNumbers)
            throws ViewerCommentModificationException;

    void reorderPageComments(IDfId objectId, IDfId newObjectId, String newPageOrder)
            throws ViewerCommentModificationException;
}
