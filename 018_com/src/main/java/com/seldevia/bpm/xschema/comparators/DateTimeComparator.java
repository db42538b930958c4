package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;
import java.util.StringTokenizer;

import org.exolab.castor.types.Date;
import org.exolab.castor.types.Time;

/**
 * Specialized comparator for dateTime
 */
public class DateTimeComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{

    /**
     * When both values give a time zone, compares the instants they name; otherwise compares the
     * date part first and looks at the time part only when the dates are equal.
     */
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);


        try
        {
            return new DateTime(lhs).compareTo(new DateTime(rhs));
        }
        catch (ParseException e)
        {
            throw new ComparatorException(e);
        }
    }

    private class DateTime
    {
        private Date date;
        private Time time;
        private long instant;

        /**
         * Splits on "T": the first token is the date and the second the time. Extra tokens are
         * ignored, and input without a "T" throws because the time is missing.
         */
        public DateTime(String s) throws ParseException, ComparatorException
        {
            StringTokenizer t = new StringTokenizer(s, "T");
            if (t.hasMoreTokens())
            {
                date = new Date(t.nextToken());
            }
            if (t.hasMoreTokens())
            {
                time = new Time(t.nextToken());
            }

            if (date == null || time == null)
            {
                throw new ComparatorException("Missing date or time component for dateTime");
            }
            instant = new org.exolab.castor.types.DateTime(date + "T" + time).toLong();
        }

        public int compareTo(DateTime rhs) throws ComparatorException
        {
            // The time's zone can move the date too, so zoned values compare by instant.
            if (this.time.isUTC() && rhs.time.isUTC())
            {
                return Long.compare(this.instant, rhs.instant);
            }
            int dateResult = compare(this.date, rhs.date);
            if (dateResult == 0)
            {
                return compare(this.time, rhs.time);
            }
            else
            {
                return dateResult;
            }
        }

    }
}
