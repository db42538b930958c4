// Stand-in for the collaboration services API: ITopic.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface ITopic {
    void deleteComment(IDfId id) throws DfException;

    IComment createComment(IDfId id) throws DfException;

    IComment getComment(IDfId id) throws DfException;

    boolean getIsDisabled() throws DfException;

    void markTopicRead() throws DfException;

    void markTopicUnRead() throws DfException;
}
