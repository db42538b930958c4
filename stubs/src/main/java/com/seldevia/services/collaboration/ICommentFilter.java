// Stand-in for the repository client API: ICommentFilter.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface ICommentFilter {
    void addAttributes(String[] strings) throws DfException;

    void setContainer(IDfId id) throws DfException;

    void setOrderBy(String s) throws DfException;

    void setQualification(String s) throws DfException;

    String getQualification() throws DfException;
}
