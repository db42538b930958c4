package com.seldevia.bpm.xschema.comparators;

import org.exolab.castor.types.DateTimeBase;

/**
 * Common method for the date-time comparators
 */
abstract class AbstractDateTimeBaseComparator
{
    /**
     * Converts the library's ordering codes (0 less, 1 equal, 2 greater) into the usual -1/0/1
     * contract. Any other code, such as an indeterminate result from partial time zone
     * information, throws.
     */
    @SuppressWarnings("deprecation")
    protected int compare(DateTimeBase lhs, DateTimeBase rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        switch (lhs.compareTo(rhs))
        {
            case DateTimeBase.LESS_THAN:     // less than
                return -1;
            case DateTimeBase.EQUALS:     // equal
                return 0;
            case DateTimeBase.GREATER_THAN:     // greater than
                return 1;
            default:
                // undefined comparison or unknown error occurred
                throw new ComparatorException("Comparison is indeterminate");
        }
    }

}
