// Stand-in for the collaboration services API: ICommentManager2.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface ICommentManager2 {
    ICommentList getComments(ICommentFilter iCommentFilter, String s) throws DfException;

    ITopic getTopic(String s, IDfId id) throws DfException;

    ITopic createTopic(String s, IDfId id, boolean b) throws DfException;
}
