/*
 * Builds a date formatter and calendars fixed to UTC, so parsed and converted dates agree on one
 * time zone regardless of the server's default.
 */
package com.emc.xcp.services.datasource.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    public static SimpleDateFormat getDefaultDateFormat(Locale locale) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The Z
        // pattern letter expects an RFC 822 offset such as +0000.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
        dateFormat.setTimeZone(org.apache.commons.lang.time.DateUtils.UTC_TIME_ZONE);
        return dateFormat;
    }
    
    public static Calendar getCalendar(Date date, Locale locale) {
        // With the calendar in UTC, its field values describe the instant as UTC.
        GregorianCalendar cal = new GregorianCalendar(org.apache.commons.lang.time.DateUtils.UTC_TIME_ZONE, locale);
        cal.setTime(date);
        return cal;
    }

}
