// Stand-in for the repository client API: ICalendar.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;

public interface ICalendar {
    ICalendarQuery newQuery() throws DfException;
}
