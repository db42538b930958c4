// Stand-in for the collaboration services API: ICalendarQuery.
package com.seldevia.services.collaboration;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;

public interface ICalendarQuery {
    ICalendarEventList execute(IDfSession session) throws DfException;

    void setDateRange(IDfTime time, IDfTime time2, boolean b) throws DfException;

    void setOrderBy(String orderBy) throws DfException;

    void setQualification(String qualification) throws DfException;
}
