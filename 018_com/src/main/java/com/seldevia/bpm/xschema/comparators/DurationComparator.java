/*
 * Parses both strings as Castor Duration values and derives -1, 0 or 1 from its equal and
 * isGreater checks. Parse errors are wrapped as ComparatorException.
 */
package com.seldevia.bpm.xschema.comparators;

import java.text.ParseException;

import org.exolab.castor.types.Duration;

/**
 * Specialized comparator for duration
 */
public class DurationComparator implements DatatypeComparator
{

    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            Duration left = new Duration(lhs);
            Duration right = new Duration(rhs);
            // Equality is tested first, and any pair that is neither equal nor greater falls
            // through to -1.
            if (left.equal(right))
            {
                return 0;
            }
            else if (left.isGreater(right))
            {
                return 1;

            }
            else
            {
                return -1;
            }
        }
        catch (ParseException e)
        {
            throw new ComparatorException(e);
        }

    }
}
