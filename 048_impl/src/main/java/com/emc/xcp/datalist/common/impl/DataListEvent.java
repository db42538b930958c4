package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IDataListEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * A data list event with its source, message, time and optional exception
 *
 */
public class DataListEvent implements IDataListEvent
{
    /**
     * Millisecond precision plus zone offset, e.g. "2000-01-01 10:00:00:123 +0100".
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS Z";

    private Event m_event;
    private String m_eventSource;
    private String m_eventMsg;
    private Date m_eventTime;
    private DfException m_eventException = null;

    /**
     * Initializes the data list event
     *
     * @param  event The event to set for the data list event
     * @param  source The event source
     * @param  msg A message associated to the event
     */
    public DataListEvent (Event event, String source, String msg)
    {
        this(event, source, msg, null);
    }

    /**
     * Initializes the data list event
     *
     * @param  event The event to set for the data list event
     * @param  source The event source
     * @param  msg The message associated to the event
     * @param  exception An exception that occured
     */
    public DataListEvent (Event event, String source, String msg, DfException exception)
    {
        init(event, source, msg, exception);
    }

    private void init (Event event, String source, String msg, DfException exception)
    {
        m_event = event;
        m_eventSource = source;
        m_eventMsg = msg;
        // The time is taken at construction, so it records when the event was created.
        m_eventTime = Calendar.getInstance().getTime();
        m_eventException = exception;
    }

    /**
     * Returns the data list event
     * @return the event
     */
    public Event getEvent ()
    {
        return m_event;
    }

    public DfException getEventException ()
    {
        return m_eventException;
    }

    /**
     * Returns the event message
     * @return the event message
     */
    public String getEventMessage ()
    {
        return m_eventMsg;
    }

    /**
     * Returns the event source
     * @return the event source
     */
    public String getEventSource ()
    {
        return m_eventSource;
    }

    /**
     * Returns the event time
     * @return the event time
     */
    public Date getEventTime ()
    {
        return m_eventTime;
    }

    private String timeNow ()
    {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        // Formats in the default zone that Calendar.getInstance() returns.
        sdf.setTimeZone(cal.getTimeZone());
        return sdf.format(getEventTime());
    }

    /**
     * Checks if given object is equal to this dataList event
     *
     * @param obj the object to compare with this dataList event
     * @return <code>true</code> if they are equal else returns <code>false</code>
     */

    public boolean equals (Object obj)
    {
        if (!(obj instanceof DataListEvent)) {
            return false;
        }

        DataListEvent other = (DataListEvent) obj;

        // Time and exception are left out, so the same event, source and message raised twice
        // compare equal; event, source and message must not be null.
        if (!getEvent().equals(other.getEvent())) {
            return false;
        }

        if (!getEventSource().equals(other.getEventSource())) {
            return false;
        }

        if (!getEventMessage().equals(other.getEventMessage())) {
            return false;
        }

        return true;
    }

    /**
     * returns the hashcode of this instance
     *
     * @return int
     */

    public int hashCode ()
    {
        // Uses the same three fields as equals, which keeps hashes consistent with it.
        return getEvent().hashCode() + getEventSource().hashCode() + getEventMessage().hashCode();
    }

    /**
     * Returns the string representation of this instance
     *
     * @return String
     */

    public String toString ()
    {
        String date = timeNow();

        StringBuffer buffer = new StringBuffer(120);
        buffer.append("IDataListEvents(").append(m_event).append("): ");
        buffer.append("[").append(m_eventSource).append("] ");
        buffer.append("returned [").append(m_eventMsg).append("] ");
        buffer.append("at [").append(date).append("]");
        if (m_eventException != null) {
            // An attached exception adds its stack trace on new lines after the summary.
            buffer.append("\n").append(m_eventException.getStackTraceAsString());
        }

        return buffer.toString();
    }
}
