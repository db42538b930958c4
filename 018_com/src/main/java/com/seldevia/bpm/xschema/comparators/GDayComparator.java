/*
 * Parses both strings as Castor GDay values and orders them through the inherited compare, which
 * returns -1, 0 or 1 or throws when indeterminate.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.GDay;

/**
 * Specialized comparator for g day
 */
public class GDayComparator extends AbstractDateTimeBaseComparator implements DatatypeComparator
{
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return compare(new GDay(lhs), new GDay(rhs));
        }
        catch (ParseException e)
        {
            // ParseException is wrapped so callers handle one exception type.
            throw new ComparatorException(e);
        }
    }

}
