/*
 * Checked exception that keeps the given set of cycle members and returns it unchanged;
 * AdjacencyMatrix's constructor declares it.
 */
package com.emc.xcp.util;

import java.util.Set;

public class DirectedGraphCycleException extends Exception {

    private static final long serialVersionUID = 2275837420969765942L;

    /**
     * Stays null when the constructor receives null.
     */
    private Set<?> m_cycleList = null;

    public <T> DirectedGraphCycleException(Set<?> cycleList) {

        m_cycleList = cycleList;
    }

    public Set<?> getCycleList() {
        return m_cycleList;
    }
}
