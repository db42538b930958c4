/*
 * Parses both strings as Castor GYearMonth values and orders them through the inherited compare,
 * which returns -1, 0 or 1 or throws when the result is indeterminate.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.GYearMonth;

/**
 * Specialized comparator for g year and month
 */
public class GYearMonthComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return compare(new GYearMonth(lhs), new GYearMonth(rhs));
        }
        catch (ParseException e)
        {
            // Parse failures reach callers only as ComparatorException.
            throw new ComparatorException(e);
        }
    }

}
