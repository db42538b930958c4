/*
 * Compares boolean lexical values by mapping each one to true or false through a fixed set of
 * accepted spellings, ranking true above false.
 */
package com.seldevia.bpm.xschema.comparators;

import java.util.HashSet;
import java.util.Set;

/**
 * Specialized comparator for boolean datatype
 */
public class BooleanComparator implements DatatypeComparator
{
    public int compare(String lhs, String rhs) throws ComparatorException
    {
        assert (lhs != null);
        assert (rhs != null);

        // Equal truth values give 0 even across spellings, so "1" against "true" is 0; otherwise
        // the side that is true gives 1.
        if (valueOf(lhs) == valueOf(rhs))
        {
            return 0;
        }
        else if (valueOf(lhs))
        {
            return 1;
        }
        else
        {
            return -1;
        }
    }

    private boolean valueOf(String s) throws ComparatorException
    {
        // Anything outside the set, such as "TRUE" or padded text, throws instead of being read as
        // false.
        if (values.contains(s))
        {
            return "true".equals(s) || "1".equals(s);
        }
        else
        {
            throw new ComparatorException("Error parsing boolean value [" + s + "]");
        }
    }

    private static Set values = new HashSet();

    static
    {
        values.add("true");
        values.add("false");
        values.add("1");
        values.add("0");
    }

}
