package com.seldevia.bpm.xschema.comparators;

/**
 * Base comparator interface to compare XML schema data types.
 */
public interface DatatypeComparator
{
    /**
     * Compare two values associated with a XSchema Data Type
     * @param lhs left hand side.
     * @param rhs right hand side.
     * @return
     *    a negative value if left hand side is less than right hand side;
     *    0 if equal; or
     *    a positive value if left hand side is greater than right hand side.
     * @throws ComparatorException
     *    Here are some notable cases:
     *    Syntax error when parsing the strings
     *    String cannot be converted to a type
     *    Comparison yields an indeterminate result
     */
    int compare(String lhs, String rhs) throws ComparatorException;

}
