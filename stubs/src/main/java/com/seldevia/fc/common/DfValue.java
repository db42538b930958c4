// Stand-in for the repository client API: a typed value; text given with a type is converted to that type.
package com.seldevia.fc.common;

public class DfValue implements IDfValue {
    private final Object value;
    private final int type;

    public DfValue(IDfTime time) {
        this(time, DF_TIME);
    }

    public DfValue(Object value, int type) {
        this.type = type;
        this.value = value instanceof String ? parse((String) value, type) : value;
    }

    private static Object parse(String s, int type) {
        switch (type) {
            case DF_BOOLEAN:
                return Boolean.valueOf(s.trim().equalsIgnoreCase("true") || s.trim().equals("1") || s.trim().equalsIgnoreCase("t"));
            case DF_INTEGER:
                return s.trim().length() == 0 ? 0 : Integer.valueOf(s.trim());
            case DF_DOUBLE:
                return s.trim().length() == 0 ? 0d : Double.valueOf(s.trim());
            case DF_ID:
                return new DfId(s);
            case DF_TIME:
                return new DfTime(s);
            default:
                return s;
        }
    }

    public boolean asBoolean() {
        return value instanceof Boolean ? (Boolean) value : value instanceof Number ? ((Number) value).intValue() != 0
            : value != null && (Boolean) parse(value.toString(), DF_BOOLEAN);
    }

    public double asDouble() {
        return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0d : (Double) parse(value.toString(), DF_DOUBLE);
    }

    public IDfId asId() {
        return value instanceof IDfId ? (IDfId) value : new DfId(value == null ? null : value.toString());
    }

    public int asInteger() {
        return value instanceof Number ? ((Number) value).intValue() : value instanceof Boolean ? ((Boolean) value ? 1 : 0)
            : value == null ? 0 : (Integer) parse(value.toString(), DF_INTEGER);
    }

    public String asString() {
        if (value instanceof IDfTime) {
            return ((IDfTime) value).isNullDate() ? "" : value.toString();
        }
        return value == null ? "" : value.toString();
    }

    public IDfTime asTime() {
        return value instanceof IDfTime ? (IDfTime) value : value instanceof java.util.Date ? new DfTime((java.util.Date) value)
            : value == null ? DfTime.DF_NULLDATE : new DfTime(value.toString());
    }

    public IDfList asList() {
        return value instanceof IDfList ? (IDfList) value : new DfList(new Object[] {this});
    }

    public int getDataType() {
        return type;
    }

    public boolean equals(Object o) {
        return o instanceof IDfValue && ((IDfValue) o).getDataType() == type && asString().equals(((IDfValue) o).asString());
    }

    public int hashCode() {
        return asString().hashCode();
    }

    public String toString() {
        return asString();
    }
}
