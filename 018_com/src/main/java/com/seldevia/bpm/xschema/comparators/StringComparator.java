/*
 * Orders values with String.compareTo by UTF-16 code unit, so "Z" precedes "a" and results may lie
 * outside -1 to 1.
 */
package com.seldevia.bpm.xschema.comparators;

/**
 * Specialized comparator for string types
 */
public class StringComparator implements DatatypeComparator
{

    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        return lhs.compareTo(rhs);
    }
}
