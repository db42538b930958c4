package com.emc.xcp.services.datasource.domain.expression.date;

/**
 * Unit of a date precision or of a relative date offset.
 */
public enum TimeUnit {
    /**
     * Only these two units exist; any other unit needs a new constant.
     */
    DAY, SECOND
}
