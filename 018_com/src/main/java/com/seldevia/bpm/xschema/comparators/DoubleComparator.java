/*
 * Compares float and double lexical values as Double, recognizing the schema spellings INF, -INF
 * and NaN before falling back to the Double parser.
 */
package com.seldevia.bpm.xschema.comparators;

/**
 * Specialized comparator for float and double
 */
public class DoubleComparator implements DatatypeComparator
{
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        try
        {
            // Double.compareTo ranks NaN above every value, including infinity, and equal to
            // itself, so "NaN" against "INF" gives 1.
            return getDouble(lhs).compareTo(getDouble(rhs));
        }
        catch (NumberFormatException e)
        {
            throw new ComparatorException(e);
        }
    }

    private Double getDouble(String s)
    {
        if ("INF".equals(s))
        {
            return new Double(Double.POSITIVE_INFINITY);

        }
        else if ("-INF".equals(s))
        {
            return new Double(Double.NEGATIVE_INFINITY);

        }
        else if ("NaN".equals(s))
        {
            return new Double(Double.NaN);
        }
        else
        {
            return new Double(s);
        }
    }

}
