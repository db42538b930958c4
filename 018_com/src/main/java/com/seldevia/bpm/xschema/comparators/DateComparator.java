/*
 * Parses both strings as Castor Date values and lets the inherited compare map the result to -1, 0
 * or 1, throwing when the order is indeterminate.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.Date;

/**
 * Specialized comparator for date
 */
public class DateComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{

    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return compare(new Date(lhs), new Date(rhs));
        }
        catch (ParseException e)
        {
            throw new ComparatorException(e);
        }
    }
}
