// Stand-in for the repository client API: ICommentFilter.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.IDfId;

public interface ICommentFilter {
    void addAttributes(String[] strings);

    void setContainer(IDfId id);

    void setOrderBy(String s);

    void setQualification(String s);

    String getQualification();
}
