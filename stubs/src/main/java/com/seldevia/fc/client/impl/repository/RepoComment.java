// Stand-in: the in-memory repository behind the repository client API. The view of a dmc_comment object: a comment in
// a topic, its body kept as text in content_value.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.services.collaboration.IComment2;
import com.seldevia.services.richtext.IRichText;
import com.seldevia.services.richtext.RichTextFilter;

public class RepoComment extends RepoObject implements IComment2 {
    RepoComment(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    public IRichText getBody() throws DfException {
        return new IRichText() {
            public String getContent(RichTextFilter filter) throws DfException {
                return getString("content_value");
            }

            public void setContent(String content, RichTextFilter filter) throws DfException {
                setString("content_value", content);
            }
        };
    }

    public String getTitle() throws DfException {
        return getString("title");
    }

    public void setTitle(String title) throws DfException {
        setString("title", title);
    }

    /** The comment this one replies to, in the same topic; null for a comment that starts a thread. */
    public IDfId getParentId() throws DfException {
        if (getInt("comment_parentid") == 0) {
            return null;
        }
        return session.getIdByQualification("dmc_comment where any i_folder_id = '" + getFolderId(0).getId()
            + "' and comment_id = " + getInt("comment_parentid"));
    }
}
