/*
 * Parses both strings as Castor GYear values and orders them through the inherited compare, which
 * returns -1, 0 or 1 or throws when indeterminate.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.GYear;

/**
 * Specialized comparator for g year
 */
public class GYearComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return compare(new GYear(lhs), new GYear(rhs));
        }
        catch (ParseException e)
        {
            // ParseException is wrapped so callers handle one exception type.
            throw new ComparatorException(e);
        }
    }

}
