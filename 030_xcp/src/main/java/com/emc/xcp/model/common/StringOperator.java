/*
 * Each constant stores an expected operand count and a repeating-applicability flag, both set once
 * in its constructor and exposed through Operator. IN and NOT_IN carry -1 and the rest expect 1.
 * NOT_EQUAL and DOES_NOT_CONTAIN are the only ones not applicable to repeating.
 */
package com.emc.xcp.model.common;

//enum for operators on string data types
public enum StringOperator implements Operator
{
    EQUAL (1, true),
    NOT_EQUAL (1, false),
    BEGINS_WITH(1, true),
    ENDS_WITH(1, true),
    CONTAIN(1, true),
    DOES_NOT_CONTAIN(1, false),
    IN(-1, true),
    NOT_IN(-1, true);
    
    private int m_values;
    private boolean m_isApplicableToRepeating;

    private StringOperator(int values, boolean isApplicableToRepeating) {
        m_values = values;
        m_isApplicableToRepeating = isApplicableToRepeating;
    }

    @Override
    public int getExpectedValueCount() {
        return m_values;
    }

    @Override
    public boolean isApplicableToRepeating() {
        return m_isApplicableToRepeating;
    }
}
