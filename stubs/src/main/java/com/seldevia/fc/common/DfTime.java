// Stand-in for the repository client API: a time wrapping a Date; patterns in the repository's form (mm/dd/yyyy hh:mi:ss).
package com.seldevia.fc.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DfTime implements IDfTime {
    private static final String DEFAULT_PATTERN = "mm/dd/yyyy hh:mi:ss";
    public static final DfTime DF_NULLDATE = new DfTime((Date) null);

    private final Date date;
    private final boolean valid;

    public DfTime() {
        this(new Date());
    }

    public DfTime(Date date) {
        this.date = date;
        this.valid = true;
    }

    public DfTime(String value) {
        this(value, DEFAULT_PATTERN);
    }

    public DfTime(String value, String pattern) {
        this(value, new SimpleDateFormat(toJavaPattern(pattern)));
    }

    public DfTime(String value, DateFormat format) {
        Date d = null;
        boolean ok = true;
        if (value != null && value.trim().length() > 0) {
            try {
                d = format.parse(value.trim());
            } catch (ParseException e) {
                ok = false;
            }
        }
        this.date = d;
        this.valid = ok;
    }

    static String toJavaPattern(String pattern) {
        String[][] map = {{"month", "MMMM"}, {"yyyy", "yyyy"}, {"mon", "MMM"}, {"sss", "SSS"}, {"yy", "yy"}, {"mm", "MM"},
            {"dd", "dd"}, {"hh", "HH"}, {"mi", "mm"}, {"ss", "ss"}};
        StringBuilder out = new StringBuilder();
        String p = pattern == null ? DEFAULT_PATTERN : pattern;
        outer:
        for (int i = 0; i < p.length();) {
            for (String[] m : map) {
                if (p.regionMatches(true, i, m[0], 0, m[0].length())) {
                    out.append(m[1]);
                    i += m[0].length();
                    continue outer;
                }
            }
            char c = p.charAt(i++);
            out.append(Character.isLetter(c) ? "'" + c + "'" : String.valueOf(c));
        }
        return out.toString();
    }

    public String asString(String pattern) {
        return date == null ? "" : new SimpleDateFormat(toJavaPattern(pattern)).format(date);
    }

    public int compareTo(IDfTime other) {
        Date o = other == null ? null : other.getDate();
        if (date == null || o == null) {
            return date == o ? 0 : date == null ? -1 : 1;
        }
        return Integer.signum(date.compareTo(o));
    }

    public Date getDate() {
        return date;
    }

    public boolean isNullDate() {
        return date == null;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean equals(Object o) {
        return o instanceof IDfTime && compareTo((IDfTime) o) == 0;
    }

    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }

    public String toString() {
        return asString(DEFAULT_PATTERN);
    }
}
