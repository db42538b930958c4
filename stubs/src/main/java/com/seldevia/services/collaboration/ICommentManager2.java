// Stand-in for the collaboration services API: ICommentManager2.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface ICommentManager2 {
    ICommentList getComments(ICommentFilter iCommentFilter, String docbase) throws DfException;

    ITopic getTopic(String name, IDfId id) throws DfException;

    ITopic createTopic(String name, IDfId id, boolean spanVersions) throws DfException;
}
