package com.seldevia.bpm.utils;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.services.collaboration.ICalendar;
import com.seldevia.services.collaboration.ICalendarEvent;
import com.seldevia.services.collaboration.ICalendarEventList;
import com.seldevia.services.collaboration.ICalendarQuery;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarUtil {

    public final static String STR_WORKING_HOURS_KEYWORD   = "WorkingHours"; 
    public final static String STR_HOLIDAYS_KEYWORD        = "Holidays";
    public final static int    INT_INCR_DATE_VALUE         = 10;

    /**
     * Returns null when CalendarId or startDfTime is null, the duration is not positive or a query
     * window adds no working time (the calendar has no WorkingHours events left).
     * Otherwise it walks "WorkingHours" events in start order until their total seconds reach the
     * duration. For example, 90 minutes over two 1-hour slots ends 30 minutes into the second
     * slot.
     */
    public static IDfTime computeTimer(IDfSessionManager sMgr, String docbase, IDfId CalendarId, IDfTime startDfTime, int durationInMinutes) 
    throws DfException {
        IDfSession session = sMgr.getSession(docbase);
        IDfTime dueDate = null;
        try {
            // Error checking to see if the parameters are set properly
            if (CalendarId == null || startDfTime == null || durationInMinutes <= 0) {
                return null;
            }
            //Convert start date which is a DFC Time to calendar time. We
            //work with endTime as endTime is a moving effect. The
            //startTime never changes and is hence converted to just Date
            Calendar sCalTime = getCalendarTime(startDfTime);
            // This is the same object as sCalTime, not a copy, so the add below also moves
            // sCalTime; startDfTime stays the fixed reference for the first event.
            Calendar eCalTime = sCalTime;
            boolean foundDueDate = false;
            int durationCovered = 0;
            int durationInSec = durationInMinutes*60;
            //The calendar is queried in windows of INT_INCR_DATE_VALUE
            //days. If the duration is not met within a window, the
            //effective end time is moved forward by another window.
            Calendar rv = new GregorianCalendar();
            IDfTime startQueryTime = getDfTime(sCalTime);
            boolean isFirstEvent = true;
            // The loop stops once enough working time has been covered, or with null once a
            // window adds none, so a calendar with too few WorkingHours events ends it.
            while (!foundDueDate) {
                eCalTime.add(Calendar.DAY_OF_MONTH, INT_INCR_DATE_VALUE);
                IDfTime endQueryTime = getDfTime(eCalTime);
                ICalendar cal = (ICalendar)session.getObject(CalendarId);
                ICalendarQuery query = cal.newQuery();
                query.setQualification("ANY keywords ='" + STR_WORKING_HOURS_KEYWORD + "'");
                query.setDateRange(startQueryTime, endQueryTime, true);
                query.setOrderBy("start_date");
                ICalendarEventList events = query.execute(session);
                // durationCovered carries over between windows, so each window only needs to add
                // the time still missing.
                int lastCovered = durationCovered;
                durationCovered = getDueDate(events, startDfTime, durationInSec, durationCovered, rv, isFirstEvent);
                if (durationCovered == lastCovered) {
                    return null;
                }
                if (durationCovered < durationInSec) {
                    //Set this as the start time as end time has already
                    //been accounted for
                    foundDueDate = false;
                    // The next window starts where this one ended, so no event range is queried
                    // twice.
                    startQueryTime = endQueryTime;
                    isFirstEvent = false;
                } else {
                    foundDueDate = true;
                    dueDate = CalendarUtil.getDfTime(rv);
                }
            }
            
        } finally {
            if (session != null)
                sMgr.release(session);
        }
        return dueDate;
    }

    /**
     * The first event may have begun before the start time. Seconds before the start are dropped,
     * so an hour-long event that started 15 minutes early counts as 2700 seconds.
     */
    private static int checkFirstEventStartTime(ICalendarEvent event, IDfTime startTime) throws DfException {
        IDfTime eventStartTime = null;
        int eventDuration = 0;
        if (event != null) {
            eventDuration = event.getDuration();
            eventStartTime = event.getStartDate();
            //we have to check if the eventStartTime is the same as
            //start time. If not, we have to adjust the event duration
            //by reducing the corresponding seconds
            if (eventStartTime.compareTo(startTime) < 0) {
                long timeDiff = (startTime.getDate().getTime() - eventStartTime.getDate().getTime());
                int diffInSec = (int)(timeDiff/1000);
                eventDuration = Math.max(0, eventDuration - diffInSec);
            }
        }

        return eventDuration;
        
    }

    /**
     * Stores the due time in rv once the total reaches durationInSec and returns the running
     * total. Callers compare that total with durationInSec to see whether rv was set.
     */
    private static int getDueDate(ICalendarEventList eventList, IDfTime startTime, int durationInSec, int durationCovered, Calendar rv, boolean isFirstEvent) 
    throws DfException{
        IDfTime dueDate = null;
        int reminder = 0;
        int currentDuration = 0;
        try {
            while (eventList.next()) {
                ICalendarEvent e = eventList.getCurrentEvent();
                if (isFirstEvent) {
                    currentDuration = checkFirstEventStartTime(e, startTime);
                    isFirstEvent = currentDuration <= 0;
                } else
                    currentDuration = e.getDuration();
                durationCovered += currentDuration;
                if (durationCovered >= durationInSec) {
                    dueDate = e.getStartDate().compareTo(startTime) < 0 ? startTime : e.getStartDate();
                    // The overshoot is trimmed from the last event. Needing 5400s with 7200s
                    // covered leaves 1800s, so the due time is 1800s after that event's start,
                    // or after the start time if the event began before it.
                    reminder = durationCovered - durationInSec;
                    currentDuration -= reminder;
                    rv.setTime(dueDate.getDate());
                    rv.add(Calendar.SECOND, currentDuration);
                    break;
                }
            }            
        } finally {
            eventList.close();
        }
        return durationCovered;
    }

    /**
     * Drops the time of day, so the first query window starts at midnight of the start date.
     */
    private static Calendar getCalendarTime(IDfTime time) {
        Calendar rv = null;
        Calendar calTime = new GregorianCalendar();
        calTime.setTime(time.getDate());
        int bYear = calTime.get(Calendar.YEAR);
        int bMonth = calTime.get(Calendar.MONTH);
        int bDay = calTime.get(Calendar.DAY_OF_MONTH);
        rv = new GregorianCalendar(bYear, bMonth, bDay, 0, 0);
        return rv;
    }
    
     private static IDfTime getDfTime(Calendar cal) {
        IDfClientX cx = new DfClientX();
        // "HH" is the 24-hour field, so afternoon and midnight times keep their hour. The text is
        // read back in the repository's pattern form, where "mm" is the month and "mi" the minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return cx.getTime(sdf.format(cal.getTime()), "yyyy/mm/dd hh:mi:ss");
        
    }
}
