package com.emc.xcp.util;

import com.emc.xcp.logger.ILogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

/**
 * Date relative utility methods
 */
public abstract class DateUtils {

    /**
     * Check the input full string whether is a valid date string using java locale default style.
     * 
     * @param fullString
     * @return true if a valid date
     */
    public static boolean matches(String fullString) {
        // Null or blank input counts as a match here.
        return matches(fullString, true);
    }

    /**
     * Check the input full string whether is a valid date string using java locale default style.
     * 
     * @param fullString
     * @param allowNull
     * @return true if a valid date
     */
    public static boolean matches(String fullString, boolean allowNull) {
        return matches(fullString, Locale.getDefault(), allowNull);
    }

    /**
     * Check the input full string whether is a valid date string using the given locale style.
     * 
     * @param fullString
     * @return true if a valid date
     */
    public static boolean matches(String fullString, Locale locale, boolean allowNull) {
        // verify if the value is null or empty?
        if ((fullString == null) || (fullString.trim().length() == 0)
            || fullString.equalsIgnoreCase("nulldate") || fullString.equalsIgnoreCase("null")) {
            return allowNull;
        }

        // A match in any date/time style or date-only style of the locale is enough.
        if (getDate(fullString, locale) != null) {
            return true;
        }
        return false;
    }

    /**
     * Check the input full string whether is a valid date string using the given date format list
     * and allow null string.
     * 
     * @param fullString
     * @param dateFormatList
     * @return true if the input date matches the given date format list
     */
    public static boolean matches(String fullString, HashSet<String> dateFormatList) {
        return matches(fullString, dateFormatList, true);
    }

    /**
     * Check the input full string whether is a valid date string using the given date format list.
     * The null value specified by allowNull
     * 
     * @param fullString
     * @param dateFormatList
     * @param allowNull
     * @return true if the input date matches the given date format list
     */
    public static boolean matches(String fullString, HashSet<String> dateFormatList,
        boolean allowNull) {
        boolean res = false;
        Iterator<String> formatList = dateFormatList.iterator();
        // Stops at the first format that matches; the HashSet gives no fixed order of trying.
        while (formatList.hasNext() && (res == false)) {
            String dateFormat = formatList.next();
            res = matches(fullString, dateFormat, allowNull);
        }

        return res;
    }

    /**
     * Check the input full string whether is a valid date string using the given date pattern, and
     * allow null string.
     * 
     * @param dateString
     * @param dateFormat
     * @return true if the input date matches the given date format
     */
    public static boolean matches(String dateString, String dateFormat) {
        return matches(dateString, dateFormat, true);
    }

    /**
     * Check the input full string whether is a valid date string using the given date pattern, 
     * allowNull specifies whether the null value is allowed
     * 
     * @param dateString
     * @param dateFormat
     * @param allowNull
     * @return true if the input date matches the given date format
     */
    public static boolean matches(String dateString, String dateFormat, boolean allowNull) {
        // Unlike the locale overload, "null" and "nulldate" are passed on to parsing here.
        if ((dateString == null) || (dateString.trim().length() == 0)) {
            return allowNull;
        }

        Date date = getDate(dateString, dateFormat);
        if (date != null) {
            return true;
        }
        return false;

    }

    /**
     * Return the date from the input date string base on system default locale and style
     * 
     * @param dateString
     * 
     * @return Date, or null if the string cannot be parsed
     */
    public static Date getDate(String dateString) {
        return getDate(dateString, Locale.getDefault());
    }

    /**
     * Return the date from the input date string base on the given locale
     * 
     * @param dateString
     * @param locale
     * 
     * @return Date, or null if the string cannot be parsed
     */
    public static Date getDate(String dateString, Locale locale) {
        // Every pairing of the four date styles with the four time styles is tried, 16 in all,
        // before any date-only style.
        int[] dateTimeStyles = { DateFormat.SHORT, DateFormat.MEDIUM, DateFormat.LONG, DateFormat.FULL };

        for (int dateStyle : dateTimeStyles) {
            for (int timeStyle : dateTimeStyles) {
                // check the date and time style until one is correct
                try {
                    // DateFormat.parse(String) only needs a prefix to parse, so trailing text
                    // after a valid date and time is ignored.
                    return parseDateByDateTimeInstance(dateString, dateStyle, timeStyle, locale);
                } catch (ParseException pe) {
                    ILogger.INSTANCE.debug("Fail to use getDateTimeInstance("
                        + dateStyle + ", " + timeStyle
                        + ") to parse string ' "
                        + dateString + "' in locale '"
                        + locale.toString() + "'");
                }
            }
        }

        // Date-only styles run after all date-time styles fail and must take up the whole string.
        for (int dateStyle : dateTimeStyles) {
            try {
                return parseDateByDateInstance(dateString, dateStyle, locale);
            } catch (ParseException pe) {
                ILogger.INSTANCE.debug("Fail to use getDateInstance(" + dateStyle
                    + ") to parse string ' " + dateString + "' in locale '"
                    + locale.toString() + "'");
            }
        }

        return null;
    }

    /**
     * Return the date from the input date string base on the given date format
     * 
     * @param dateString
     * @param dateFormat
     * 
     * @return Date, or null if the whole string cannot be parsed
     */
    public static Date getDate(String dateString, String dateFormat) {
        // Throws NullPointerException on a null string; leading and trailing spaces are ignored.
        String testString = dateString.trim();

        ParsePosition pos = new ParsePosition(0);
        // A new SimpleDateFormat per call, so nothing shared between threads; an invalid pattern
        // throws IllegalArgumentException.
        SimpleDateFormat testDateFormat = new SimpleDateFormat(dateFormat);
        Date date = testDateFormat.parse(testString, pos);
        // Rejects both a failed parse (index stays 0) and trailing text, e.g. "2020-01-01x" with
        // "yyyy-MM-dd" stops at 10 of 11 characters.
        if (testString.length() != pos.getIndex()) {
            return null;
        }

        return date;
    }

    /**
     * Get the date instance from parsing the input date string using a list of date format
     * 
     * @param dateString
     * @param dateFormatList
     * 
     * @return Date instance if parsing the input date string is successful
     * 
     */
    public static Date getDate(String dateString, String[] dateFormatList) {
        Date date = null;
        // A null list gives null; the first format that parses the whole string wins.
        for (int i = 0; ((dateFormatList != null) && (i < dateFormatList.length)) && (date == null); i++) {
            // try to match the input string against the format in the list
            String dateFormat = dateFormatList[i];
            date = getDate(dateString, dateFormat);
        }

        return date;
    }
    
    /**
     * Get the date instance from parsing the input date string using a list of date format
     * 
     * @param dateString
     * @param dateFormatList
     * 
     * @return Date instance if parsing the input date string is successful
     * 
     */
    public static Date getDate(String dateString, HashSet<String> dateFormatList) {
        int size = dateFormatList.size();
        String[] dateFormatArray = dateFormatList.toArray(new String[size]);
        return getDate(dateString, dateFormatArray);
    }

    /**
     * Return the default format date string from the given date object using System Default Locale.
     * 
     * @param date
     * @param nullValue
     * @return a date string
     */

    public static String getDateString(Date date, String nullValue) {
        return getDateString(date, nullValue, Locale.getDefault());
    }
    
    /**
     * Return the default format date string from the given date object, server's timezone, and the
     * given locale.
     * 
     * @param date
     * @param nullValue
     * @return a date string
     */
    public static String getDateString(Date date, String nullValue, Locale locale) {
        if (date == null) {
            return nullValue;
        }

        // Output uses the short date style and medium time style of the locale in the default time
        // zone.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, locale);
        return df.format(date);
    }

    /**
     * Return the date string format by the given pattern using server's timezone.
     * 
     * @param date
     * @param dateFormat
     * @param nullValue
     * @return a date string
     */
    public static String getDateString(Date date, String dateFormat, String nullValue) {
        if (date == null) {
            return nullValue;
        }

        // A null or blank pattern falls back to the default locale format.
        if ((dateFormat == null) || (dateFormat.trim().length() == 0)) {
            return getDateString(date, nullValue);
        }

        SimpleDateFormat testDateFormat = new SimpleDateFormat(dateFormat);
        return testDateFormat.format(date);
    }

    /**
     * Compare two dates against each other considering possible null values.
     * 
     * Two dates are equal either if:
     * <ul>
     * <li>Both are null or same object instance
     * <li>Both are non-null and date2 equals date1
     * </ul>
     * 
     * @param date1
     * @param date2
     * @return true if the dates are equal
     */
    public static boolean isEqual(Date date1, Date date2) {
        if (date1 == date2) {
            return true;
        }

        if ((date1 == null) || (date2 == null)) {
            return false;
        }

        return date1.equals(date2);
    }

    private static Date parseDateByDateTimeInstance(
            String dateString,
            int dateStyle,
            int timeStyle,
            Locale locale) throws ParseException {
        return DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale)
            .parse(dateString);
    }

    private static Date parseDateByDateInstance(
            String dateString,
            int dateStyle,
            Locale locale) throws ParseException {
        DateFormat df = DateFormat.getDateInstance(dateStyle, locale);
        ParsePosition pos = new ParsePosition(0);
        Date date = df.parse(dateString, pos);
        // Requires the whole string to be consumed, the same rule as the pattern-based getDate.
        if (dateString.length() != pos.getIndex()) {
            throw new ParseException(
                dateString + " is not valid date format", 0);
        }

        return date;
    }
}
