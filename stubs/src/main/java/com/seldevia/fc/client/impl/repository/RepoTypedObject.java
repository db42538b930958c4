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

    private int find(String name, Object value) throws DfException {
        RType.Attr a = attr(name);
        return o.list(a.name).indexOf(Values.convert(text(raw(value), a.type), a.type));
    }

    protected static IDfValue dfValue(Object v, int type) {
        switch (type) {
            case RType.ID: return new DfValue(new DfId(Values.str(v)), type);
            case RType.TIME: return new DfValue(new DfTime((Date) v));
            default: return new DfValue(v, type);
        }
    }

    // ---- IDfTypedObject

    public void appendBoolean(String attrName, boolean value) throws DfException { add(attrName, -1, value); }
    public void appendDouble(String attrName, double value) throws DfException { add(attrName, -1, value); }
    public void appendId(String attrName, IDfId id) throws DfException { add(attrName, -1, id); }
    public void appendInt(String attrName, int value) throws DfException { add(attrName, -1, value); }
    public void appendString(String attrName, String value) throws DfException { add(attrName, -1, value); }
    public void appendTime(String attrName, IDfTime time) throws DfException { add(attrName, -1, time); }
    public void appendValue(String attrName, IDfValue value) throws DfException { add(attrName, -1, value); }

    public void insertBoolean(String attrName, int index, boolean value) throws DfException { add(attrName, index, value); }
    public void insertDouble(String attrName, int index, double value) throws DfException { add(attrName, index, value); }
    public void insertId(String attrName, int index, IDfId id) throws DfException { add(attrName, index, id); }
    public void insertInt(String attrName, int index, int value) throws DfException { add(attrName, index, value); }
    public void insertString(String attrName, int index, String value) throws DfException { add(attrName, index, value); }
    public void insertTime(String attrName, int index, IDfTime time) throws DfException { add(attrName, index, time); }
    public void insertValue(String attrName, int index, IDfValue value) throws DfException { add(attrName, index, value); }

    public int findBoolean(String attrName, boolean value) throws DfException { return find(attrName, value); }
    public int findDouble(String attrName, double value) throws DfException { return find(attrName, value); }
    public int findId(String attrName, IDfId id) throws DfException { return find(attrName, id); }
    public int findInt(String attrName, int value) throws DfException { return find(attrName, value); }
    public int findString(String attrName, String value) throws DfException { return find(attrName, value); }
    public int findTime(String attrName, IDfTime time) throws DfException { return find(attrName, time); }
    public int findValue(String attrName, IDfValue value) throws DfException { return find(attrName, value); }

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

    public int findAttrIndex(String attrName) throws DfException {
        List<RType.Attr> all = o.type.attrs();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).name.equalsIgnoreCase(attrName)) {
                return i;
            }
        }
        throw new DfException("DM_API_E_BADATTRNAME: attribute '" + attrName + "' is not an attribute of " + o.type.name);
    }

    public String getAllRepeatingStrings(String attrName, String separator) throws DfException {
        StringBuilder b = new StringBuilder();
        List<Object> l = o.list(attr(attrName).name);
        for (int i = 0; i < l.size(); i++) {
            b.append(i > 0 ? (separator == null ? "," : separator) : "").append(Values.str(l.get(i)));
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

    public IDfAttr getAttr(int index) throws DfException {
        return dfAttr(o.type.attrs().get(index));
    }

    public int getAttrCount() throws DfException {
        return o.type.attrs().size();
    }

    public int getAttrDataType(String attrName) throws DfException {
        return attr(attrName).type;
    }

    public boolean getBoolean(String attrName) throws DfException { return getRepeatingBoolean(attrName, 0); }
    public double getDouble(String attrName) throws DfException { return getRepeatingDouble(attrName, 0); }
    public IDfId getId(String attrName) throws DfException { return getRepeatingId(attrName, 0); }
    public int getInt(String attrName) throws DfException { return getRepeatingInt(attrName, 0); }
    public long getLong(String attrName) throws DfException { return getRepeatingLong(attrName, 0); }
    public String getString(String attrName) throws DfException { return getRepeatingString(attrName, 0); }
    public IDfTime getTime(String attrName) throws DfException { return getRepeatingTime(attrName, 0); }
    public IDfValue getValue(String attrName) throws DfException { return getRepeatingValue(attrName, 0); }

    public boolean getRepeatingBoolean(String attrName, int index) throws DfException {
        return (Boolean) Values.convert(value(attrName, index), RType.BOOLEAN);
    }

    public double getRepeatingDouble(String attrName, int index) throws DfException {
        return (Double) Values.convert(value(attrName, index), RType.DOUBLE);
    }

    public IDfId getRepeatingId(String attrName, int index) throws DfException {
        return new DfId((String) Values.convert(value(attrName, index), RType.ID));
    }

    public int getRepeatingInt(String attrName, int index) throws DfException {
        return (Integer) Values.convert(value(attrName, index), RType.INTEGER);
    }

    public long getRepeatingLong(String attrName, int index) throws DfException {
        return getRepeatingInt(attrName, index);
    }

    public String getRepeatingString(String attrName, int index) throws DfException {
        return Values.str(value(attrName, index));
    }

    public IDfTime getRepeatingTime(String attrName, int index) throws DfException {
        Object v = Values.convert(value(attrName, index), RType.TIME);
        return v == null ? DfTime.DF_NULLDATE : new DfTime((Date) v);
    }

    public IDfValue getRepeatingValue(String attrName, int index) throws DfException {
        RType.Attr a = attr(attrName);
        Object v = value(attrName, index);
        return dfValue(v == null && a.type != RType.TIME ? RType.defaultValue(a.type) : v, a.type);
    }

    public IDfValue getValueAt(int index) throws DfException {
        return getValue(o.type.attrs().get(index).name);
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

    public int getValueCount(String attrName) throws DfException {
        return o.count(attr(attrName).name);
    }

    public boolean hasAttr(String attrName) throws DfException {
        return o.has(attrName);
    }

    public boolean isAttrRepeating(String attrName) throws DfException {
        return attr(attrName).repeating;
    }

    public boolean isNull(String attrName) throws DfException {
        RType.Attr a = attr(attrName);
        return a.repeating ? o.count(a.name) == 0 : Values.isNull(o.get(a.name));
    }

    public void remove(String attrName, int index) throws DfException {
        o.remove(attr(attrName).name, index);
        dirty = true;
    }

    public void removeAll(String attrName) throws DfException {
        truncate(attrName, 0);
    }

    public void truncate(String attrName, int index) throws DfException {
        o.truncate(attr(attrName).name, index);
        dirty = true;
    }

    public void setBoolean(String attrName, boolean value) throws DfException { put(attrName, -1, value); }
    public void setDouble(String attrName, double value) throws DfException { put(attrName, -1, value); }
    public Object setDouble(String attrName, int value) throws DfException { put(attrName, -1, (double) value); return null; }
    public void setId(String attrName, IDfId id) throws DfException { put(attrName, -1, raw(id)); }
    public void setInt(String attrName, int value) throws DfException { put(attrName, -1, value); }
    public void setString(String attrName, String value) throws DfException { put(attrName, -1, text(value, attr(attrName).type)); }
    public void setTime(String attrName, IDfTime time) throws DfException { put(attrName, -1, raw(time)); }
    public void setValue(String attrName, IDfValue value) throws DfException { put(attrName, -1, raw(value)); }

    public void setNull(String attrName) throws DfException {
        RType.Attr a = attr(attrName);
        o.values.remove(a.name);
        dirty = true;
    }

    public void setRepeatingBoolean(String attrName, int index, boolean value) throws DfException { putAt(attrName, index, value); }
    public void setRepeatingDouble(String attrName, int index, double value) throws DfException { putAt(attrName, index, value); }
    public void setRepeatingId(String attrName, int index, IDfId id) throws DfException { putAt(attrName, index, raw(id)); }
    public void setRepeatingInt(String attrName, int index, int value) throws DfException { putAt(attrName, index, value); }
    public void setRepeatingString(String attrName, int index, String value) throws DfException { putAt(attrName, index, text(value, attr(attrName).type)); }
    public void setRepeatingTime(String attrName, int index, IDfTime time) throws DfException { putAt(attrName, index, raw(time)); }
    public void setRepeatingValue(String attrName, int index, IDfValue value) throws DfException { putAt(attrName, index, raw(value)); }

    public String toString() {
        return o.id != null ? o.id : o.values.toString();
    }
}
