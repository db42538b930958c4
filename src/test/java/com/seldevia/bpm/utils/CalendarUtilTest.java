package com.seldevia.bpm.utils;

import static org.junit.Assert.assertNull;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.services.collaboration.ICalendar;
import com.seldevia.services.collaboration.ICalendarEventList;
import com.seldevia.services.collaboration.ICalendarQuery;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class CalendarUtilTest {

    /** A calendar without WorkingHours events: no due date, and the call ends. */
    @Test(timeout = 10000)
    public void calendarWithoutWorkingHoursGivesNoDueDate() throws Exception {
        final Object events = stub((p, m, a) -> m.getName().equals("next") ? false : null, ICalendarEventList.class);
        final Object query = stub((p, m, a) -> m.getName().equals("execute") ? events : null, ICalendarQuery.class);
        final Object calendar = stub((p, m, a) -> query, ICalendar.class, IDfPersistentObject.class);
        final Object session = stub((p, m, a) -> calendar, IDfSession.class);
        IDfSessionManager sMgr = (IDfSessionManager) stub((p, m, a) -> m.getName().equals("getSession") ? session : null,
                IDfSessionManager.class);
        assertNull(CalendarUtil.computeTimer(sMgr, "repository", new DfId("0c00000000000001"), new DfTime(), 60));
    }

    private static Object stub(InvocationHandler handler, Class<?>... types) {
        return Proxy.newProxyInstance(CalendarUtilTest.class.getClassLoader(), types, handler);
    }
}
