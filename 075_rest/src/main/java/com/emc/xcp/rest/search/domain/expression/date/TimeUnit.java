package com.emc.xcp.rest.search.domain.expression.date;

/**
 * Units of date precision and of relative date offsets.
 */
public enum TimeUnit {
    /**
     * Declared finest to coarsest; reordering changes the ordinal() and compareTo results.
     */
    SECOND, MINUTE, HOUR, DAY, WEEK, MONTH, YEAR
}
