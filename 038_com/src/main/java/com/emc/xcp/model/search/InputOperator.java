package com.emc.xcp.model.search;

import com.emc.xcp.model.common.Operator;

/**
 * Possible operators for inputs to a search.
 */
public enum InputOperator implements Operator {
    /**
     * The user should be allowed to select the value of the input.
     */
    ALLOW_USER_SELECTION(0, true);

    /**
     * Returned by getExpectedValueCount; ALLOW_USER_SELECTION expects zero values.
     */
    private int m_values;
    /**
     * Returned by isApplicableToRepeating; ALLOW_USER_SELECTION sets it to true.
     */
    private boolean m_isApplicableToRepeating;

    private InputOperator(int values, boolean isApplicableToRepeating) {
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
