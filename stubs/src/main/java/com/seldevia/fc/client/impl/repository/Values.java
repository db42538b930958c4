// Stand-in: the in-memory repository behind the repository client API. Conversion and comparison of attribute values.
package com.seldevia.fc.client.impl.repository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Values {
    public static final String DATE_PATTERN = "MM/dd/yyyy HH:mm:ss";
    private static final String[] PATTERNS = {DATE_PATTERN, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy HH:mm", "MM/dd/yyyy", "dd-MMM-yyyy"};

    private Values() {
    }

    public static Object convert(Object v, int type) {
        switch (type) {
            case RType.BOOLEAN:
                if (v instanceof Boolean) return v;
                if (v instanceof Number) return ((Number) v).intValue() != 0;
                String b = str(v).trim();
                return b.equalsIgnoreCase("true") || b.equalsIgnoreCase("t") || b.equals("1");
            case RType.INTEGER:
                if (v instanceof Number) return ((Number) v).intValue();
                if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
                String i = str(v).trim();
                return i.isEmpty() ? 0 : (int) Double.parseDouble(i);
            case RType.DOUBLE:
                if (v instanceof Number) return ((Number) v).doubleValue();
                String d = str(v).trim();
                return d.isEmpty() ? 0d : Double.parseDouble(d);
            case RType.TIME:
                if (v == null || v instanceof Date) return v;
                return date(str(v));
            case RType.ID:
                String id = str(v);
                return id.isEmpty() ? RObject.NULL_ID : id;
            default:
                return v instanceof Date ? str(v) : str(v);
        }
    }

    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Date) return new SimpleDateFormat(DATE_PATTERN).format((Date) v);
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !Double.isInfinite((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    public static Date date(String s) {
        s = s.trim();
        if (s.isEmpty() || s.equalsIgnoreCase("nulldate")) return null;
        if (s.equalsIgnoreCase("now") || s.equalsIgnoreCase("today")) return new Date();
        for (String p : PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s);
            } catch (ParseException e) {
                // next pattern
            }
        }
        throw new RepositoryException("DM_TIME_E_BAD_TIME: '" + s + "' is not a date");
    }

    public static Date date(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern.replace("mm/dd/yyyy", "MM/dd/yyyy").replace("hh:mi:ss", "HH:mm:ss")).parse(s);
        } catch (ParseException e) {
            return date(s);
        }
    }

    public static boolean isNull(Object v) {
        return v == null || "".equals(v) || RObject.NULL_ID.equals(v);
    }

    /** Orders two values; numbers, booleans and dates by value, everything else as text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Boolean && b instanceof Number) a = ((Boolean) a) ? 1 : 0;
        if (b instanceof Boolean && a instanceof Number) b = ((Boolean) b) ? 1 : 0;
        if (a instanceof Boolean && !(b instanceof Boolean)) b = convert(b, RType.BOOLEAN);
        if (b instanceof Boolean && !(a instanceof Boolean)) a = convert(a, RType.BOOLEAN);
        if (a instanceof Number || b instanceof Number) {
            try {
                return Double.compare(((Number) convert(a, RType.DOUBLE)).doubleValue(), ((Number) convert(b, RType.DOUBLE)).doubleValue());
            } catch (NumberFormatException e) {
                return str(a).compareTo(str(b));
            }
        }
        if (a instanceof Date || b instanceof Date) {
            Date da = (Date) convert(a, RType.TIME), db = (Date) convert(b, RType.TIME);
            return da == null || db == null ? (da == db ? 0 : da == null ? -1 : 1) : da.compareTo(db);
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return str(a).compareTo(str(b));
    }

    public static int typeOf(Object v) {
        if (v instanceof Boolean) return RType.BOOLEAN;
        if (v instanceof Integer || v instanceof Long) return RType.INTEGER;
        if (v instanceof Number) return RType.DOUBLE;
        if (v instanceof Date) return RType.TIME;
        return RType.STRING;
    }
}
