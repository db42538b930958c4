/*
 * Turns event reports into DataListEvent objects, hands each one to an optional listener and
 * writes it to the debug log; it also offers millisecond helpers for timing an operation.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDataListEventListener;

import org.apache.log4j.Logger;

public class DataListEventLogger
{
    /**
     * Package-visible; stays null until setEventListener is called, and while null, events are
     * only logged.
     */
    IDataListEventListener m_eventListener;
    private static final Logger LOGGER = Logger.getLogger(DataListEventLogger.class);
    /**
     * Sets the event listener for this logger
     *
     * @param   listener The data list event listener to set
     */
    public void setEventListener (IDataListEventListener listener)
    {
        m_eventListener = listener;
    }

    public void setEvent (IDataListEvent.Event event, String soruce, String message)
    {
        setEvent(event, soruce, message, null);
    }

    /**
     * The event is time-stamped when it is built here; the listener, if any, is called before the
     * debug log line is written.
     */
    public void setEvent (IDataListEvent.Event event, String soruce, String message, DfException exception)
    {
        IDataListEvent dlevent = new DataListEvent(event, soruce, message, exception);

        if (m_eventListener != null) {
            m_eventListener.onEvent(dlevent);
        }
        LOGGER.debug(dlevent.toString());
    }

    public long getEventStartTime ()
    {
        return System.currentTimeMillis();
    }

    /**
     * Expects a value from getEventStartTime; e.g. a start of 1000 ms and a current time of 1250
     * ms gives 250.
     */
    public long getElapsedTime (long time)
    {
        return (System.currentTimeMillis() - time);

    }
}
