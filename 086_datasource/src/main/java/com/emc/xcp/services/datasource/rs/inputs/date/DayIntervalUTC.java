/*
 * Turns one date string into the first and last instant of its day, both reformatted as strings
 * with the locale's default date format. All the work happens in the constructor. It overwrites
 * the hour digits with zeros in the text, parses the string and clears minutes, seconds and
 * milliseconds. It then computes the end as one day later minus one millisecond. The getters only
 * return the stored strings.
 */
package com.emc.xcp.services.datasource.rs.inputs.date;

import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.domain.expression.date.TimeUnit;
import com.emc.xcp.services.datasource.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Calculate DayInterval for particular date.
 */
public class DayIntervalUTC {

    private String start;
    private String end;
    
    /**
     * Input variable locale.
     */
    private Locale locale;

    /**
     * Constructs the day interval.
     */
    public DayIntervalUTC(String utcDate, Locale locale) {
        this.locale = locale;
        // A null or blank input skips all parsing and leaves start and end null.
        if (!StringUtils.isBlank(utcDate)) {
            utcDate = setZeroHours(utcDate);
            SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(locale);
            Date date;
            try {
                date = dateFormat.parse(utcDate);
            } catch (ParseException e) {
                // Parse failures surface as IllegalArgumentException, with the ParseException kept
                // as the cause.
                throw new IllegalArgumentException("date format is invalid.", e);
            }
            // The hours are already zeroed in the string, so clearing minutes, seconds and
            // milliseconds yields the day start.
            Date dayStart = midnightUTC(date);
            Date dayEnd = lastDayMinuteUTC(dayStart);
            // Both bounds are formatted with the same format object used for parsing, so they come
            // back in the input's textual form.
            start = dateFormat.format(dayStart);
            end = dateFormat.format(dayEnd);
        }
    }

    /**
     * Zeroes the hour digits by position, assuming the input follows the pattern below. HH sits at
     * index 13 of the pattern, and minus the two quotes that gives 11, so characters 11 and 12 are
     * replaced, turning "...T17:45..." into "...T00:45...".
     */
    private String setZeroHours(String utcDate) {
        int hoursIndex = "yyyy-MM-dd'T'HH:mm:ss.SSSZ".indexOf("HH"); // hours
                                                                     // index
        // the two quote characters of the pattern do not appear in the date string
        hoursIndex -= 2;
        StringBuilder zeroHoursUtcDate = new StringBuilder(utcDate.length());
        for (int i = 0; i < utcDate.length(); i++) {
            if (i != hoursIndex && i != hoursIndex + 1) {
                zeroHoursUtcDate.append(utcDate.charAt(i));
            } else {
                zeroHoursUtcDate.append('0');
            }
        }
        return zeroHoursUtcDate.toString();
    }

    /**
     * Returns the last millisecond of the day, 23:59:59.999 after the given day start.
     */
    private Date lastDayMinuteUTC(Date dayStart) {
        Date oneMoreDay = org.apache.commons.lang.time.DateUtils.addDays(dayStart, 1);
        return org.apache.commons.lang.time.DateUtils.addMilliseconds(oneMoreDay, -1);
    }

    /**
     * Sets the minutes, seconds and milliseconds of the given date to zero.
     */
    private Date midnightUTC(Date date) {
        Calendar cal = DateUtils.getCalendar(date, this.locale);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    private void checkPrecision(TimeUnit precision) {
        if (!isPrecisionSupported(precision)) {
            throw new IllegalArgumentException("Precision is not supported:" + precision);
        }
    }

    private boolean isPrecisionSupported(TimeUnit precision) {
        return PRECISIONS.contains(precision);
    }

    private void checkOperator(SimpleValueOperator operator) {
        if (!isOperatorSupported(operator)) {
            throw new IllegalArgumentException("Operator is not supported:" + operator);
        }
    }

    private boolean isOperatorSupported(SimpleValueOperator operator) {
        return OPERATORS.contains(operator);
    }

    private static final List<SimpleValueOperator> OPERATORS = Arrays.asList(SimpleValueOperator.EQUAL,
            SimpleValueOperator.GREATER_EQUAL, SimpleValueOperator.GREATER_THAN, SimpleValueOperator.LESS_EQUAL,
            SimpleValueOperator.LESS_THAN);

    private static final List<TimeUnit> PRECISIONS = Arrays.asList(TimeUnit.DAY, TimeUnit.SECOND);

    /**
     * @return the start
     */
    public String getStart() {
        return start;
    }

    /**
     * @return the end
     */
    public String getEnd() {
        return end;
    }
}
