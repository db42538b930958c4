/*
 * Compares integer strings of any length as BigInteger and turns a NumberFormatException into
 * ComparatorException.
 */
package com.seldevia.bpm.xschema.comparators;

import java.math.BigInteger;

/**
 * Specialized comparator for unsignedLong, integer and combinations
 */
public class BigIntegerComparator implements DatatypeComparator
{

    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            // A fractional value such as "1.0" does not parse and raises the wrapped exception.
            return new BigInteger(lhs).compareTo(new BigInteger(rhs));
        }
        catch (NumberFormatException e)
        {
            throw new ComparatorException(e);
        }
    }
}
