/*
 * Exposes java.util.Date operations as Date-category expression functions, all working in the JVM
 * default time zone. The getters and adders each go through one Calendar helper, so a null date
 * gives 0 from a getter and null from an adder, while the difference functions throw on null.
 * getMonth and createDate both count months from zero, as Calendar does, so a value read by one
 * can be passed to the other.
 */
package com.emc.xcp.expressions.examples;

import com.emc.xcp.expressions.XcpFunction;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFunctions {

    @XcpFunction(name = "getDay", category = "Date")
    public static int getDay(Date date) {
        return getDateValueInternal(date, Calendar.DAY_OF_MONTH);
    }

    @XcpFunction(name = "getMonth", category = "Date")
    public static int getMonth(Date date) {
        // Calendar.MONTH is zero-based, so January gives 0 and December gives 11.
        return getDateValueInternal(date, Calendar.MONTH);
    }

    @XcpFunction(name = "getYear", category = "Date")
    public static int getYear(Date date) {
        return getDateValueInternal(date, Calendar.YEAR);

    }
    @XcpFunction(name = "getHour", category = "Date")
    public static int getHour(Date date) {
        // Calendar.HOUR_OF_DAY is the 24-hour field (0 to 23), so 15:00 gives 15.
        return getDateValueInternal(date, Calendar.HOUR_OF_DAY);
    }
    @XcpFunction(category = "Date")
    public static int getMinute(Date date) {
        return getDateValueInternal(date, Calendar.MINUTE);

    }

    @XcpFunction(category = "Date")
    public static Date addDays(Date date, int amount) {
        return setDateValueInternal(date, Calendar.DAY_OF_MONTH, amount);
    }
    @XcpFunction(name = "addHours", category = "Date")
    public static Date addHours(Date date, int amount) {
        // Calendar.add on HOUR moves by whole hours and carries into the day, so 23:00 plus 2
        // gives 01:00 on the next day.
        return setDateValueInternal(date, Calendar.HOUR, amount);
    }
    @XcpFunction(category = "Date")
    public static Date addMinutes(Date date, int amount) {
        return setDateValueInternal(date, Calendar.MINUTE, amount);
    }
    @XcpFunction(category = "Date")
    public static Date addSeconds(Date date, int amount) {
        return setDateValueInternal(date, Calendar.SECOND, amount);
    }

    @XcpFunction(category = "Date")
    public static Date createDate(int year, int month, int date, int hour, int minutes, int seconds) {
        // The calendar starts at the current moment and set leaves milliseconds untouched, so two
        // calls with the same arguments can differ below one second.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date, hour, minutes, seconds);
        return calendar.getTime();

    }

    @XcpFunction(category = "Date")
    public static Date createDate(int year, int month, int date) {
        // Only the date fields are set, so the hour, minute, second and millisecond are those of
        // the moment of the call.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date);
        return calendar.getTime();
    }

    @XcpFunction(category = "Date")
    public static Date stringToDate(String date, String pattern) {
        // Locale.ENGLISH makes month and day names in the pattern match English text whatever the
        // default locale is; an invalid pattern throws here, outside the try, so that error is not
        // wrapped.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date parsedDate;
        try {
            parsedDate = format.parse(date);
        } catch (Throwable t) {
            throw new RuntimeException("Could not execute StringToDate function for Date:" +
                    date + " with Pattern:" + pattern, t);
        }
        return parsedDate;
    }

    @XcpFunction(category = "Date")
    public static int differenceDays(Date date1, Date date2) {
        return difference(date1, date2, ChronoUnit.DAYS);
    }
    @XcpFunction(category = "Date")
    public static int differenceHours(Date date1, Date date2) {
        return difference(date1, date2, ChronoUnit.HOURS);
    }
    @XcpFunction(category = "Date")
    public static int differenceMinutes(Date date1, Date date2) {
        return difference(date1, date2, ChronoUnit.MINUTES);
    }

    @XcpFunction(name = "differenceSeconds", category = "Date")
    public static int differenceSeconds(Date date1, Date date2) {
        return difference(date1, date2, ChronoUnit.SECONDS);
    }

    @XcpFunction(name = "today")
    public static Date today() {
        Date now = now();
        Calendar calendar = Calendar.getInstance();
        // The calendar already holds the current moment, so setting the same year, month and day
        // leaves the time of day as it was.
        calendar.set(getYear(now), getMonth(now), getDay(now));
        return calendar.getTime();
    }

    @XcpFunction(name = "now")
    public static Date now() {
        return new Date();
    }

    private static int getDateValueInternal(Date date, int format) {
        if (date == null) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        today.setTime(date);
        return today.get(format);
    }

    /**
     * Whole units elapsed from date2 to date1. Both are cut to the unit first, so the time below it (such as the
     * milliseconds createDate keeps) does not count; days are counted on the calendar, over daylight-saving changes.
     */
    private static int difference(Date date1, Date date2, ChronoUnit unit) {
        // Uses the same default zone as the Calendar helpers; after truncation, 00:10 against
        // 23:50 on the day before counts as 1 day. The result is negative when date1 is the
        // earlier date.
        ZoneId zone = ZoneId.systemDefault();
        return (int) unit.between(Instant.ofEpochMilli(date2.getTime()).atZone(zone).truncatedTo(unit),
                Instant.ofEpochMilli(date1.getTime()).atZone(zone).truncatedTo(unit));
    }

    private static Date setDateValueInternal(Date date, int format, int amount) {
        if (date== null){
            return null;
        }
        Calendar today = Calendar.getInstance();
        today.setTime(date);
        // add carries overflow into larger fields and a negative amount subtracts, so the 31st
        // plus one day lands on the 1st of the next month.
        today.add(format, amount);
        return today.getTime();
    }
}
