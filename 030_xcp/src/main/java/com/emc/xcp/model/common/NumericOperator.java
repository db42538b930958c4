/*
 * Lists numeric comparison operators for the Operator interface, each fixing an expected operand
 * count and whether it applies to repeating attributes. BETWEEN expects 2, IN and NOT_IN carry -1,
 * the rest expect 1, and only NOT_EQUAL reports false for repeating.
 */
package com.emc.xcp.model.common;

public enum NumericOperator implements Operator {
    EQUAL (1, true),
    NOT_EQUAL (1, false),
    GREATER_THAN (1, true),
    LESS_THAN (1, true),
    GREATER_EQUAL (1, true),
    LESS_EQUAL(1, true),
    BETWEEN(2, true),
    IN(-1, true),
    NOT_IN(-1, true);
    
    private int m_values;
    private boolean m_isApplicableToRepeating;

    private NumericOperator(int values, boolean isApplicableToRepeating) {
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
