// Stand-in: the in-memory repository behind the repository client API. The collaboration services' comment manager,
// installed as the module of its interface's name: an object's topics are dmc_topic folders named by the topic and
// pointing at the object, its comments the dmc_comment objects linked into them.
package com.seldevia.fc.client.impl.repository;

import java.util.Iterator;

import com.seldevia.fc.client.DfMultipleDocbaseModule;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.services.collaboration.CommentFilter;
import com.seldevia.services.collaboration.ICommentFilter;
import com.seldevia.services.collaboration.ICommentList;
import com.seldevia.services.collaboration.ICommentManager;
import com.seldevia.services.collaboration.ICommentManager2;
import com.seldevia.services.collaboration.ITopic;
import com.seldevia.services.richtext.IRichText;

public class RepoCommentManager extends DfMultipleDocbaseModule implements ICommentManager, ICommentManager2, IDfService {

    private RepoSession session(String docbase) throws DfException {
        return RepoSession.of(getSessionManager().getSession(docbase == null ? Repository.get().name() : docbase));
    }

    public ITopic getTopic(String name, IDfId id) throws DfException {
        return (ITopic) session(null).getObjectByQualification("dmc_topic where topic_object_id = '" + id.getId()
            + "' and object_name = '" + name.replace("'", "''") + "'");
    }

    public ITopic createTopic(String name, IDfId id, boolean spanVersions) throws DfException {
        RepoTopic topic = (RepoTopic) session(null).newObject("dmc_topic");
        topic.setObjectName(name);
        topic.setId("topic_object_id", id);
        topic.setBoolean("span_versions", spanVersions);
        topic.save();
        return topic;
    }

    /** The comments of the filter's topic that meet its qualification, in its order. */
    public ICommentList getComments(ICommentFilter filter, String docbase) throws DfException {
        final RepoSession session = session(docbase);
        CommentFilter f = (CommentFilter) filter;
        String dql = "select r_object_id from dmc_comment where any i_folder_id = '" + f.getContainer().getId() + "'"
            + (f.getQualification() == null ? "" : " and (" + f.getQualification() + ")")
            + (f.getOrderBy() == null ? "" : " order by " + f.getOrderBy());
        final Iterator<RObject> rows = session.query(dql).iterator();
        return new ICommentList() {
            private RepoComment comment;

            public boolean next() throws DfException {
                comment = rows.hasNext() ? (RepoComment) session.object(rows.next().str("r_object_id")) : null;
                return comment != null;
            }

            public IDfTypedObject getCommentData() {
                return comment;
            }

            public int getCommentId() throws DfException {
                return comment.getInt("comment_id");
            }

            public int getCommentParentId() throws DfException {
                return comment.getInt("comment_parentid");
            }

            public IRichText getBody() throws DfException {
                return comment.getBody();
            }

            public IDfTime getCreationDate() throws DfException {
                return comment.getCreationDate();
            }

            public String getTitle() throws DfException {
                return comment.getTitle();
            }

            public void close() {
            }
        };
    }
}
