// Stand-in for the collaboration services API: ICommentList.
package com.seldevia.services.collaboration;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.services.richtext.IRichText;

public interface ICommentList {
    IDfTypedObject getCommentData() throws DfException;

    int getCommentParentId() throws DfException;

    void close() throws DfException;

    IRichText getBody() throws DfException;

    int getCommentId() throws DfException;

    IDfTime getCreationDate() throws DfException;

    String getTitle() throws DfException;

    boolean next() throws DfException;
}
