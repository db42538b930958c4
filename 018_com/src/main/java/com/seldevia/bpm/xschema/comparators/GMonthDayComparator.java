/*
 * Parses both strings as Castor GMonthDay values and orders them through the inherited compare,
 * which yields -1, 0 or 1 or throws when indeterminate.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.GMonthDay;

/**
 * Specialized comparator for g month and day
 */
public class GMonthDayComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return compare(new GMonthDay(lhs), new GMonthDay(rhs));
        }
        catch (ParseException e)
        {
            // Parse failures reach callers only as ComparatorException.
            throw new ComparatorException(e);
        }
    }

}
