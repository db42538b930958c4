// Stand-in for the collaboration services API: ICalendar.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;

public interface ICalendar {
    ICalendarQuery newQuery() throws DfException;
}
