/*
 * Turns a date string into the start and end of its day, kept as strings in the locale's default
 * date format. The constructor zeroes the hour digits in the text, parses it, clears minutes,
 * seconds and milliseconds to get the start, and takes one millisecond before the next day as the
 * end. The operator and precision lists back two check methods that reject anything outside them
 * with IllegalArgumentException.
 */
package com.emc.xcp.rest.search.inputs.date;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.date.TimeUnit;
import com.emc.xcp.rest.search.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class DayIntervalUTC {

    private String start;
    private String end;
    private Locale locale;

    public DayIntervalUTC(String utcDate, Locale locale) {
        this.locale = locale;
        // For a null or blank date nothing is computed and both bounds stay null.
        if (!StringUtils.isBlank(utcDate)) {
            utcDate = setZeroHours(utcDate);
            SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(locale);
            Date date;
            try {
                date = Utils.stringToDate(utcDate);
            } catch (ParseException e) {
                // Parse failures surface as IllegalArgumentException with the parse exception as
                // its cause.
                throw new IllegalArgumentException("date format is invalid.", e);
            }
            Date dayStart = midnightUTC(date);
            Date dayEnd = lastDayMinuteUTC(dayStart);
            this.start = dateFormat.format(dayStart);
            this.end = dateFormat.format(dayEnd);
        }
    }

    private String setZeroHours(String utcDate) {
        // indexOf finds HH at 13 in the pattern; taking off the two quote characters around T
        // gives 11, the hour position in the value, so 2011-02-14T01:00:00.000-03:00 becomes
        // 2011-02-14T00:00:00.000-03:00.
        int hoursIndex = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ".indexOf("HH");
        // zero the hours of a string in the format '2011-02-14T01:00:00.000-03:00'
        hoursIndex -= 2;
        StringBuilder zeroHoursUtcDate = new StringBuilder(utcDate.length());
        for (int i = 0; i < utcDate.length(); i++) {
            // Characters are copied one by one and only positions 11 and 12 are replaced, so the
            // length is unchanged.
            if (i != hoursIndex && i != (hoursIndex + 1)) {
                zeroHoursUtcDate.append(utcDate.charAt(i));
            } else {
                zeroHoursUtcDate.append('0');
            }
        }
        return zeroHoursUtcDate.toString();
    }

    private Date lastDayMinuteUTC(Date dayStart) {
        // Adding a day and then taking off one millisecond gives the last millisecond of the day
        // that starts at dayStart.
        Date oneMoreDay = org.apache.commons.lang.time.DateUtils.addDays(dayStart, 1);
        return org.apache.commons.lang.time.DateUtils.addMilliseconds(oneMoreDay, -1);
    }

    private Date midnightUTC(Date date) {
        Calendar cal = DateUtils.getCalendar(date, locale);
        // Minutes, seconds and milliseconds are cleared here; hours were zeroed in the string.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public void checkPrecision(TimeUnit precision) {
        if (!isPrecisionSupported(precision)) {
            throw new IllegalArgumentException("Precision is not supported:" + precision);
        }
    }

    private boolean isPrecisionSupported(TimeUnit precision) {
        return PRECISIONS.contains(precision);
    }

    public void checkOperator(SimpleValueOperator operator) {
        if (!isOperatorSupported(operator)) {
            throw new IllegalArgumentException("Operator is not supported:" + operator);
        }
    }

    private boolean isOperatorSupported(SimpleValueOperator operator) {
        return OPERATORS.contains(operator);
    }

    /**
     * NOT_EQUAL is not in this list.
     */
    private static final List<SimpleValueOperator> OPERATORS = Arrays.asList(
            SimpleValueOperator.EQUAL, SimpleValueOperator.GREATER_EQUAL,
            SimpleValueOperator.GREATER_THAN, SimpleValueOperator.LESS_EQUAL,
            SimpleValueOperator.LESS_THAN);
    private static final List<TimeUnit> PRECISIONS = Arrays.asList(TimeUnit.DAY,
            TimeUnit.SECOND);

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
