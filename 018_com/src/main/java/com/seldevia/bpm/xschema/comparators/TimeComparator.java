/*
 * Parses both strings as Castor Time values and orders them through the inherited compare, which
 * yields -1, 0 or 1 and throws on an indeterminate result.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.Time;

/**
 * Specialized comparator for the time datatype
 */
public class TimeComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{

    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return compare(new Time(lhs), new Time(rhs));
        }
        catch (ParseException e)
        {
            // Parse errors reach callers only as ComparatorException.
            throw new ComparatorException(e);
        }
    }
}
