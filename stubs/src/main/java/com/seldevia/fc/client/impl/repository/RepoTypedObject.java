// Stand-in: the in-memory repository behind the repository client API. The typed-object view of a stored object or a
// query result row: reads and writes single and repeating attribute values with conversion to the attribute's type.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class RepoTypedObject implements IDfTypedObject {
    protected RObject o;
    protected RepoSession session;
    protected boolean dirty;

    public RepoTypedObject(RObject o, RepoSession session) {
        this.o = o;
        this.session = session;
    }

    public RObject data() {
        return o;
    }

    static DfException df(RepositoryException e) {
        return new DfException(e.getMessage(), e);
    }

    protected RType.Attr attr(String name) throws DfException {
        RType.Attr a = o.type.attr(name);
        if (a == null && !"r_object_id".equalsIgnoreCase(name)) {
            throw new DfException("DM_API_E_BADATTRNAME: attribute '" + name + "' is not an attribute of " + o.type.name);
        }
        return a == null ? new RType.Attr("r_object_id", RType.ID, false, 16) : a;
    }

    protected Object value(String name, int index) throws DfException {
        attr(name);
        return o.get(name, index);
    }

    protected void put(String name, int index, Object value) throws DfException {
        RType.Attr a = attr(name);
        try {
            if (index < 0) {
                o.set(name, value);
            } else {
                o.set(name, index, value);
            }
        } catch (NumberFormatException e) {
            throw new DfException("DM_API_E_BADVALUE: '" + value + "' is not a value of " + a.name, e);
        } catch (RepositoryException e) {
            throw df(e);
        }
        dirty = true;
    }

    /** A repeating value: at the index of a value or the next one; any other index fails, as the API does. */
    private void putAt(String name, int index, Object value) throws DfException {
        if (index < 0 || index > o.count(attr(name).name)) {
            throw new DfException("DM_API_E_BADATTRINDEX: index " + index + " is out of range for attribute " + name);
        }
        put(name, index, value);
    }

    protected static Object raw(Object v) {
        if (v instanceof IDfId) return ((IDfId) v).getId();
        if (v instanceof IDfTime) return ((IDfTime) v).getDate();
        if (v instanceof IDfValue) {
            IDfValue x = (IDfValue) v;
            switch (x.getDataType()) {
                case IDfValue.DF_BOOLEAN: return x.asBoolean();
                case IDfValue.DF_INTEGER: return x.asInteger();
                case IDfValue.DF_DOUBLE: return x.asDouble();
                case IDfValue.DF_ID: return x.asId().getId();
                case IDfValue.DF_TIME: return x.asTime().getDate();
                default: return x.asString();
            }
        }
        if (v instanceof String) return v;
        return v;
    }

    private static Object text(Object v, int type) {
        // Text given for a time attribute is read in the repository's own pattern first.
        if (type == RType.TIME && v instanceof String && !((String) v).isEmpty()) {
            DfTime t = new DfTime((String) v);
            return t.isValid() && !t.isNullDate() ? t.getDate() : v;
        }
        return v;
    }

    private void add(String name, int index, Object v) throws DfException {
        RType.Attr a = attr(name);
        try {
            if (index < 0) {
                o.append(name, text(raw(v), a.type));
            } else {
                o.insert(name, index, text(raw(v), a.type));
            }
        } catch (RuntimeException e) {
            throw new DfException("DM_API_E_BADVALUE: '" + v + "' is not a value of " + a.name, e);
        }
        dirty = true;
    }

    private int find(String name, Object v) throws DfException {
        RType.Attr a = attr(name);
        return o.list(a.name).indexOf(Values.convert(text(raw(v), a.type), a.type));
    }

    protected static IDfValue dfValue(Object v, int type) {
        switch (type) {
            case RType.ID: return new DfValue(new DfId(Values.str(v)), type);
            case RType.TIME: return new DfValue(new DfTime((Date) v));
            default: return new DfValue(v, type);
        }
    }

    // ---- IDfTypedObject

    public void appendBoolean(String s, boolean b) throws DfException { add(s, -1, b); }
    public void appendDouble(String s, double d) throws DfException { add(s, -1, d); }
    public void appendId(String s, IDfId id) throws DfException { add(s, -1, id); }
    public void appendInt(String s, int i) throws DfException { add(s, -1, i); }
    public void appendString(String s, String s2) throws DfException { add(s, -1, s2); }
    public void appendTime(String s, IDfTime time) throws DfException { add(s, -1, time); }
    public void appendValue(String s, IDfValue value) throws DfException { add(s, -1, value); }

    public void insertBoolean(String s, int i, boolean b) throws DfException { add(s, i, b); }
    public void insertDouble(String s, int i, double d) throws DfException { add(s, i, d); }
    public void insertId(String s, int i, IDfId id) throws DfException { add(s, i, id); }
    public void insertInt(String s, int i, int i2) throws DfException { add(s, i, i2); }
    public void insertString(String s, int i, String s2) throws DfException { add(s, i, s2); }
    public void insertTime(String s, int i, IDfTime time) throws DfException { add(s, i, time); }
    public void insertValue(String s, int i, IDfValue value) throws DfException { add(s, i, value); }

    public int findBoolean(String s, boolean b) throws DfException { return find(s, b); }
    public int findDouble(String s, double d) throws DfException { return find(s, d); }
    public int findId(String s, IDfId id) throws DfException { return find(s, id); }
    public int findInt(String s, int i) throws DfException { return find(s, i); }
    public int findString(String s, String s2) throws DfException { return find(s, s2); }
    public int findTime(String s, IDfTime time) throws DfException { return find(s, time); }
    public int findValue(String s, IDfValue value) throws DfException { return find(s, value); }

    public String dump() throws DfException {
        StringBuilder b = new StringBuilder();
        for (RType.Attr a : o.type.attrs()) {
            b.append(a.name).append(" : ").append(getAllRepeatingStrings(a.name, ", ")).append('\n');
        }
        return b.toString();
    }

    public Enumeration enumAttrs() throws DfException {
        Vector<IDfAttr> v = new Vector<IDfAttr>();
        for (int i = 0; i < getAttrCount(); i++) {
            v.add(getAttr(i));
        }
        return v.elements();
    }

    public int findAttrIndex(String s) throws DfException {
        List<RType.Attr> all = o.type.attrs();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).name.equalsIgnoreCase(s)) {
                return i;
            }
        }
        throw new DfException("DM_API_E_BADATTRNAME: attribute '" + s + "' is not an attribute of " + o.type.name);
    }

    public String getAllRepeatingStrings(String s, String s2) throws DfException {
        StringBuilder b = new StringBuilder();
        List<Object> l = o.list(attr(s).name);
        for (int i = 0; i < l.size(); i++) {
            b.append(i > 0 ? (s2 == null ? "," : s2) : "").append(Values.str(l.get(i)));
        }
        return b.toString();
    }

    static IDfAttr dfAttr(final RType.Attr a) {
        return new IDfAttr() {
            public int getDataType() {
                return a.type;
            }

            public String getName() {
                return a.name;
            }

            public boolean isRepeating() {
                return a.repeating;
            }
        };
    }

    public IDfAttr getAttr(int i) throws DfException {
        return dfAttr(o.type.attrs().get(i));
    }

    public int getAttrCount() throws DfException {
        return o.type.attrs().size();
    }

    public int getAttrDataType(String s) throws DfException {
        return attr(s).type;
    }

    public boolean getBoolean(String s) throws DfException { return getRepeatingBoolean(s, 0); }
    public double getDouble(String s) throws DfException { return getRepeatingDouble(s, 0); }
    public IDfId getId(String s) throws DfException { return getRepeatingId(s, 0); }
    public int getInt(String s) throws DfException { return getRepeatingInt(s, 0); }
    public long getLong(String s) throws DfException { return getRepeatingLong(s, 0); }
    public String getString(String s) throws DfException { return getRepeatingString(s, 0); }
    public IDfTime getTime(String s) throws DfException { return getRepeatingTime(s, 0); }
    public IDfValue getValue(String s) throws DfException { return getRepeatingValue(s, 0); }

    public boolean getRepeatingBoolean(String s, int i) throws DfException {
        return (Boolean) Values.convert(value(s, i), RType.BOOLEAN);
    }

    public double getRepeatingDouble(String s, int i) throws DfException {
        return (Double) Values.convert(value(s, i), RType.DOUBLE);
    }

    public IDfId getRepeatingId(String s, int i) throws DfException {
        return new DfId((String) Values.convert(value(s, i), RType.ID));
    }

    public int getRepeatingInt(String s, int i) throws DfException {
        return (Integer) Values.convert(value(s, i), RType.INTEGER);
    }

    public long getRepeatingLong(String s, int i) throws DfException {
        return getRepeatingInt(s, i);
    }

    public String getRepeatingString(String s, int i) throws DfException {
        return Values.str(value(s, i));
    }

    public IDfTime getRepeatingTime(String s, int i) throws DfException {
        Object v = Values.convert(value(s, i), RType.TIME);
        return v == null ? DfTime.DF_NULLDATE : new DfTime((Date) v);
    }

    public IDfValue getRepeatingValue(String s, int i) throws DfException {
        RType.Attr a = attr(s);
        Object v = value(s, i);
        return dfValue(v == null && a.type != RType.TIME ? RType.defaultValue(a.type) : v, a.type);
    }

    public IDfValue getValueAt(int i) throws DfException {
        return getValue(o.type.attrs().get(i).name);
    }

    public IDfId getObjectId() throws DfException {
        return new DfId(o.id != null ? o.id : o.has("r_object_id") ? o.str("r_object_id") : null);
    }

    public IDfSession getObjectSession() { return session; }
    public IDfSession getOriginalSession() { return session; }
    public IDfSession getSession() throws DfException { return session; }

    public IDfSessionManager getSessionManager() {
        return session == null ? null : session.getSessionManager();
    }

    public void setSessionManager(IDfSessionManager sessionManager) throws DfException {
        // The object stays with the session it was read in; every session reads the same repository.
    }

    public int getValueCount(String s) throws DfException {
        return o.count(attr(s).name);
    }

    public boolean hasAttr(String s) throws DfException {
        return o.has(s);
    }

    public boolean isAttrRepeating(String s) throws DfException {
        return attr(s).repeating;
    }

    public boolean isNull(String s) throws DfException {
        RType.Attr a = attr(s);
        return a.repeating ? o.count(a.name) == 0 : Values.isNull(o.get(a.name));
    }

    public void remove(String s, int i) throws DfException {
        o.remove(attr(s).name, i);
        dirty = true;
    }

    public void removeAll(String s) throws DfException {
        truncate(s, 0);
    }

    public void truncate(String s, int i) throws DfException {
        o.truncate(attr(s).name, i);
        dirty = true;
    }

    public void setBoolean(String s, boolean b) throws DfException { put(s, -1, b); }
    public void setDouble(String s, double d) throws DfException { put(s, -1, d); }
    public Object setDouble(String s, int i) throws DfException { put(s, -1, (double) i); return null; }
    public void setId(String s, IDfId id) throws DfException { put(s, -1, raw(id)); }
    public void setInt(String s, int i) throws DfException { put(s, -1, i); }
    public void setString(String s, String s2) throws DfException { put(s, -1, text(s2, attr(s).type)); }
    public void setTime(String s, IDfTime time) throws DfException { put(s, -1, raw(time)); }
    public void setValue(String s, IDfValue value) throws DfException { put(s, -1, raw(value)); }

    public void setNull(String s) throws DfException {
        RType.Attr a = attr(s);
        o.values.remove(a.name);
        dirty = true;
    }

    public void setRepeatingBoolean(String s, int i, boolean b) throws DfException { putAt(s, i, b); }
    public void setRepeatingDouble(String s, int i, double d) throws DfException { putAt(s, i, d); }
    public void setRepeatingId(String s, int i, IDfId id) throws DfException { putAt(s, i, raw(id)); }
    public void setRepeatingInt(String s, int i, int i2) throws DfException { putAt(s, i, i2); }
    public void setRepeatingString(String s, int i, String s2) throws DfException { putAt(s, i, text(s2, attr(s).type)); }
    public void setRepeatingTime(String s, int i, IDfTime time) throws DfException { putAt(s, i, raw(time)); }
    public void setRepeatingValue(String s, int i, IDfValue value) throws DfException { putAt(s, i, raw(value)); }

    public String toString() {
        return o.id != null ? o.id : o.values.toString();
    }
}
