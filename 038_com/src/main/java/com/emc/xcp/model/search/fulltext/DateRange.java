/*
 * Enumerates the range kinds for a date group-by in EMF Enumerator form. Each constant carries an
 * integer value, a name and a literal, and for every constant the name and literal are the same
 * text. Three static lookups map a literal, a name or an integer back to a constant, and each
 * returns null when nothing matches.
 */
package com.emc.xcp.model.search.fulltext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DateRange implements Enumerator {
    NONE(0, "NONE", "NONE"),
    RELATIVEDATES(1, "RELATIVEDATES", "RELATIVEDATES"),
    DAYS(2, "DAYS", "DAYS"),
    WEEKS(3, "WEEKS", "WEEKS"),
    MONTHS(4, "MONTHS", "MONTHS"),
    QUARTERS(5, "QUARTERS", "QUARTERS"),
    YEARS(6, "YEARS", "YEARS");

    public static final int NONE_VALUE = 0;

    public static final int RELATIVEDATES_VALUE = 1;

    public static final int DAYS_VALUE = 2;

    public static final int WEEKS_VALUE = 3;

    public static final int MONTHS_VALUE = 4;

    public static final int QUARTERS_VALUE = 5;

    public static final int YEARS_VALUE = 6;

    private static final DateRange[] VALUES_ARRAY = new DateRange[] {
            NONE, RELATIVEDATES, DAYS, WEEKS, MONTHS, QUARTERS, YEARS,
    };

    /**
     * A read-only view over VALUES_ARRAY, in the same order as the values 0 to 6.
     */
    public static final List<DateRange> VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares against toString(), which returns the literal, and scans in declaration order. The
     * match is exact and case-sensitive: "WEEKS" gives WEEKS, while "weeks", an unknown string or
     * null gives null.
     */
    public static DateRange get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DateRange result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Because name and literal match for every constant, this returns the same constant as
     * get(String) for any input.
     */
    public static DateRange getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DateRange result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Switches on the _VALUE constants, so 4 gives MONTHS. Any value outside 0 to 6, such as 7 or
     * -1, returns null instead of throwing.
     */
    public static DateRange get(int value) {
        switch (value) {
        case NONE_VALUE:
            return NONE;
        case RELATIVEDATES_VALUE:
            return RELATIVEDATES;
        case DAYS_VALUE:
            return DAYS;
        case WEEKS_VALUE:
            return WEEKS;
        case MONTHS_VALUE:
            return MONTHS;
        case QUARTERS_VALUE:
            return QUARTERS;
        case YEARS_VALUE:
            return YEARS;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private DateRange(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }

}
