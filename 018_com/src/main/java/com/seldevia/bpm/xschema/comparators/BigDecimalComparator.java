/*
 * Compares decimal strings numerically as BigDecimal and wraps any NumberFormatException as
 * ComparatorException.
 */
package com.seldevia.bpm.xschema.comparators;

import java.math.BigDecimal;

/**
 * Specialized comparator for decimal
 */
public class BigDecimalComparator implements DatatypeComparator
{

    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            // compareTo ignores scale, so "2.0" against "2.00" gives 0.
            return new BigDecimal(lhs).compareTo(new BigDecimal(rhs));
        }
        catch (NumberFormatException e)
        {
            throw new ComparatorException(e);
        }
    }
}
