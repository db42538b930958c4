// Stand-in for the collaboration services API: IComment.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.services.richtext.IRichText;

public interface IComment {
    IRichText getBody() throws DfException;

    IDfId getParentId() throws DfException;

    String getTitle() throws DfException;

    void setTitle(String title) throws DfException;
}
