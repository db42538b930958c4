package com.seldevia.bpm.xschema.comparators;

/**
 * Specialized comparator for long, int, short and byte and their unsigned variations except unsignedLong
 */
public class LongComparator implements DatatypeComparator
{

    /**
     * Does not check the declared width, so for example "300" is accepted for byte. Values beyond
     * the long range throw.
     */
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            return Long.valueOf(lhs).compareTo(Long.valueOf(rhs));
        }
        catch (NumberFormatException e)
        {
            throw new ComparatorException(e);
        }
    }
}
