// Stand-in for the collaboration services API: ICalendarEvent.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;

public interface ICalendarEvent {
    int getDuration() throws DfException;

    IDfTime getStartDate() throws DfException;
}
