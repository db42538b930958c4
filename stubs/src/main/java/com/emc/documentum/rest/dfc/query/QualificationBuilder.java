// Stand-in for the REST core framework: builds a DQL where-clause from conditions.
package com.emc.documentum.rest.dfc.query;

import java.util.List;

public class QualificationBuilder {

    private final StringBuilder text = new StringBuilder();

    /** Appends the condition, its %s filled with the value escaped for a DQL string literal. */
    public QualificationBuilder condition(String format, String value) {
        text.append(String.format(format, escape(value)));
        return this;
    }

    public QualificationBuilder and() {
        text.append(" and ");
        return this;
    }

    /** Opens a parenthesis. */
    public QualificationBuilder p() {
        text.append('(');
        return this;
    }

    /** Closes a parenthesis. */
    public QualificationBuilder q() {
        text.append(')');
        return this;
    }

    /** Appends the condition once per value, joined by "or". */
    public QualificationBuilder or(String format, List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            text.append(i > 0 ? " or " : "").append(String.format(format, escape(values.get(i))));
        }
        return this;
    }

    public String build() {
        return text.toString().trim();
    }

    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
