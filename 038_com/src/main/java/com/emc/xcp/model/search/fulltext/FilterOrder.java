/*
 * Enumerates the orderings a filter can use: none, frequency, or value ascending or descending.
 * Each constant follows the EMF Enumerator form and carries an integer value, a name and a
 * literal, and the literal is identical to the name. Static lookups map a literal, a name or a
 * value back to a constant, or to null when nothing matches.
 */
package com.emc.xcp.model.search.fulltext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FilterOrder implements Enumerator {
    NONE(0, "NONE", "NONE"),
    FREQUENCY(1, "FREQUENCY", "FREQUENCY"),
    VALUE_ASCENDING(2, "VALUE_ASCENDING", "VALUE_ASCENDING"),
    VALUE_DESCENDING(3, "VALUE_DESCENDING", "VALUE_DESCENDING");

    public static final int NONE_VALUE = 0;

    public static final int FREQUENCY_VALUE = 1;

    public static final int VALUE_ASCENDING_VALUE = 2;

    public static final int VALUE_DESCENDING_VALUE = 3;

    private static final FilterOrder[] VALUES_ARRAY = new FilterOrder[] {
            NONE,
            FREQUENCY,
            VALUE_ASCENDING,
            VALUE_DESCENDING,
    };

    /**
     * A read-only view over VALUES_ARRAY, ordered by value from 0 to 3.
     */
    public static final List<FilterOrder> VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches on toString(), which returns the literal. The match is exact and case-sensitive, and
     * null or unknown text returns null.
     */
    public static FilterOrder get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FilterOrder result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * All four names equal their literals, so this gives the same result as get(String).
     */
    public static FilterOrder getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FilterOrder result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Maps 0 to 3 onto the constants, so 2 gives VALUE_ASCENDING. Anything else returns null
     * rather than throwing.
     */
    public static FilterOrder get(int value) {
        switch (value) {
        case NONE_VALUE:
            return NONE;
        case FREQUENCY_VALUE:
            return FREQUENCY;
        case VALUE_ASCENDING_VALUE:
            return VALUE_ASCENDING;
        case VALUE_DESCENDING_VALUE:
            return VALUE_DESCENDING;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private FilterOrder(int value, String name, String literal) {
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
