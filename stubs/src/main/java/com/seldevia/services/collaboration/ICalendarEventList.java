// Stand-in for the collaboration services API: ICalendarEventList.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;

public interface ICalendarEventList {
    void close() throws DfException;

    ICalendarEvent getCurrentEvent() throws DfException;

    boolean next() throws DfException;
}
