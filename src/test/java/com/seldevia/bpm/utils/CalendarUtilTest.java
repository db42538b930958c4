/*
 * Tests CalendarUtil.computeTimer with dynamic-proxy stubs in place of a repository. The helper
 * chains the stubs in this order: getSession on the session manager returns the session. Every
 * method of the session returns the calendar, and every method of the calendar returns the query.
 * The query's execute returns the event list given by each test. That list's next() decides how
 * many WorkingHours events the utility sees.
 */
package com.seldevia.bpm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.services.collaboration.ICalendar;
import com.seldevia.services.collaboration.ICalendarEvent;
import com.seldevia.services.collaboration.ICalendarEventList;
import com.seldevia.services.collaboration.ICalendarQuery;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class CalendarUtilTest {

    /** A calendar without WorkingHours events: no due date, and the call ends. */
    @Test(timeout = 10000)
    public void calendarWithoutWorkingHoursGivesNoDueDate() throws Exception {
        // next() always returns false, so the list looks empty. The timeout fails the test if
        // computeTimer keeps looping instead of returning null.
        Object events = stub((p, m, a) -> m.getName().equals("next") ? false : null, ICalendarEventList.class);
        assertNull(computeTimer(events, new Date(), 60));
    }

    /** 90 minutes of working hours from 09:00 end at 10:30 the same day. */
    @Test
    public void dueDateIsWithinTheWorkingHours() throws Exception {
        // The event's getDuration returns 7200, and every other method returns 09:00 on the same
        // day.
        final Date nine = new GregorianCalendar(2024, Calendar.MARCH, 4, 9, 0).getTime();
        final Object event = stub((p, m, a) -> m.getName().equals("getDuration") ? (Object) 7200 : new DfTime(nine),
                ICalendarEvent.class);
        final boolean[] read = new boolean[1];
        // The first call to next() finds read[0] false, sets it, and returns true. Every later
        // call returns false, so exactly one event is read. Any other method returns that event.
        Object events = stub((p, m, a) -> m.getName().equals("next") ? !read[0] && (read[0] = true) : event,
                ICalendarEventList.class);
        // The start, 08:00, lies before the working hours, so the 90 minutes count from 09:00 and
        // end at 10:30.
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 4, 10, 30).getTime(),
                computeTimer(events, new GregorianCalendar(2024, Calendar.MARCH, 4, 8, 0).getTime(), 90).getDate());
    }

    private static IDfTime computeTimer(final Object events, Date start, int minutes) throws DfException {
        final Object query = stub((p, m, a) -> m.getName().equals("execute") ? events : null, ICalendarQuery.class);
        final Object calendar = stub((p, m, a) -> query, ICalendar.class, IDfPersistentObject.class);
        final Object session = stub((p, m, a) -> calendar, IDfSession.class);
        IDfSessionManager sMgr = (IDfSessionManager) stub((p, m, a) -> m.getName().equals("getSession") ? session : null,
                IDfSessionManager.class);
        return CalendarUtil.computeTimer(sMgr, "repository", new DfId("0c00000000000001"), new DfTime(start), minutes);
    }

    /**
     * One proxy can implement several interfaces at once, as the calendar stub needs for ICalendar
     * and IDfPersistentObject.
     */
    private static Object stub(InvocationHandler handler, Class<?>... types) {
        return Proxy.newProxyInstance(CalendarUtilTest.class.getClassLoader(), types, handler);
    }
}
