// Stand-in: the in-memory repository behind the repository client API. The view of a dmc_topic object: the folder of
// the comments on one object; a comment's number counts the topic's comments, its modification tag the topic's changes.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.services.collaboration.IComment;
import com.seldevia.services.collaboration.ITopic;

public class RepoTopic extends RepoObject implements ITopic {
    RepoTopic(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    /** A new comment in this topic, in reply to the comment parentId if given; the caller saves it. */
    public IComment createComment(IDfId parentId) throws DfException {
        int modtag = getInt("last_update_modtag") + 1;
        setInt("last_update_modtag", modtag);
        save();
        RepoComment comment = (RepoComment) session.newObject("dmc_comment");
        comment.setInt("comment_id", session.query("select r_object_id from dmc_comment where any i_folder_id = '"
            + getObjectId().getId() + "'").size() + 1);
        comment.setInt("comment_parentid", parentId == null || parentId.isNull() ? 0 : session.getObject(parentId).getInt("comment_id"));
        comment.setInt("comment_modtag", modtag);
        comment.link(getObjectId().getId());
        return comment;
    }

    public IComment getComment(IDfId id) throws DfException {
        RObject c = Repository.get().object(id.getId());
        return c == null || !c.type.is("dmc_comment") || !c.list("i_folder_id").contains(getObjectId().getId()) ? null
            : (IComment) session.wrap(c);
    }

    public void deleteComment(IDfId id) throws DfException {
        IComment c = getComment(id);
        if (c != null) {
            ((RepoObject) c).destroy();
        }
    }

    public boolean getIsDisabled() throws DfException {
        return getBoolean("is_disabled");
    }

    /** The user has seen the topic as it is now. */
    public void markTopicRead() throws DfException {
        mark(getInt("last_update_modtag"));
    }

    public void markTopicUnRead() throws DfException {
        mark(0);
    }

    /** Keeps the topic's modification tag the user has seen in the user's dmc_readcomment object of this topic. */
    private void mark(int modtag) throws DfException {
        String user = session.getLoginUserName();
        RepoObject read = (RepoObject) session.getObjectByQualification("dmc_readcomment where topic_id = '"
            + getObjectId().getId() + "' and user_name = '" + user.replace("'", "''") + "'");
        if (read == null) {
            read = (RepoObject) session.newObject("dmc_readcomment");
            read.setId("topic_id", getObjectId());
            read.setString("user_name", user);
        }
        read.setInt("topic_viewed_modtag", modtag);
        read.save();
    }
}
