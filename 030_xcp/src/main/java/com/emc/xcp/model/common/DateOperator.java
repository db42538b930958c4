/*
 * Date comparison operators, each with its expected value count (1 for the comparisons, 2 for
 * BETWEEN, -1 for IN and NOT_IN) and each marked as applicable to repeating values.
 */
package com.emc.xcp.model.common;

public enum DateOperator implements Operator {
    EQUAL(1, true),
    LESS_THAN(1, true),
    GREATER_THAN(1, true),
    LESS_EQUAL(1, true),
    GREATER_EQUAL(1, true),
    BETWEEN(2, true),
    IN(-1, true),
    NOT_IN(-1, true);

    private int m_values;
    private boolean m_isApplicableToRepeating;

    private DateOperator(int values, boolean isApplicableToRepeating) {
        this.m_values = values;
        this.m_isApplicableToRepeating = isApplicableToRepeating;
    }

    @Override
    public int getExpectedValueCount() {
        return this.m_values;
    }

    @Override
    public boolean isApplicableToRepeating() {
        return this.m_isApplicableToRepeating;
    }
}
