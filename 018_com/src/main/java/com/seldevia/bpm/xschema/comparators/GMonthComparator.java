/*
 * Parses both strings as Castor GMonth values and orders them through the inherited compare, which
 * yields -1, 0 or 1 or throws when indeterminate.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.GMonth;

/**
 * Specialized comparator for g month
 */
public class GMonthComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return compare(new GMonth(lhs), new GMonth(rhs));
        }
        catch (ParseException e)
        {
            // Parse failures reach callers only as ComparatorException.
            throw new ComparatorException(e);
        }
    }

}
