// Stand-in for the collaboration services API: ICommentFilter.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.IDfId;

public interface ICommentFilter {
    void addAttributes(String[] strings);

    void setContainer(IDfId container);

    void setOrderBy(String orderBy);

    void setQualification(String qualification);

    String getQualification();
}
