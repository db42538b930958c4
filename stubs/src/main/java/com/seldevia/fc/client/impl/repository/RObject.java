// Stand-in: the in-memory repository behind the repository client API. A stored object (or a query result row):
// single and repeating attribute values, content bytes.
package com.seldevia.fc.client.impl.repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String NULL_ID = "0000000000000000";

    public String id;
    public RType type;
    /** Values by attribute name; a single attribute holds a one-element list. */
    public final Map<String, List<Object>> values = new LinkedHashMap<String, List<Object>>();
    public byte[] content;
    /** Content in other formats, by format name. */
    public final Map<String, byte[]> renditions = new java.util.HashMap<String, byte[]>();
    /** Content pages after the first (page 2 on); null when the object holds one page or none. */
    public List<byte[]> pages;

    public RObject(String id, RType type) {
        this.id = id;
        this.type = type;
    }

    public RType.Attr attr(String name) {
        RType.Attr a = type.attr(name);
        if (a == null) {
            throw new RepositoryException("DM_API_E_BADATTRNAME: attribute '" + name + "' is not an attribute of type " + type.name);
        }
        return a;
    }

    public boolean has(String name) {
        return type.attr(name) != null;
    }

    /** All values of an attribute (empty for an unset repeating attribute). */
    public List<Object> list(String name) {
        String n = name.toLowerCase();
        if (n.equals("r_object_id") && id != null) {
            return Collections.<Object>singletonList(id);
        }
        List<Object> l = values.get(n);
        if (l != null) {
            return l;
        }
        RType.Attr a = attr(n);
        return a.repeating ? Collections.emptyList() : Collections.singletonList(RType.defaultValue(a.type));
    }

    public Object get(String name) {
        List<Object> l = list(name);
        return l.isEmpty() ? null : l.get(0);
    }

    public Object get(String name, int index) {
        List<Object> l = list(name);
        return index < l.size() ? l.get(index) : null;
    }

    public String str(String name) {
        return Values.str(get(name));
    }

    public int count(String name) {
        return list(name).size();
    }

    public void set(String name, Object value) {
        RType.Attr a = attr(name);
        List<Object> l = new ArrayList<Object>();
        l.add(Values.convert(value, a.type));
        values.put(a.name, l);
    }

    public void set(String name, int index, Object value) {
        RType.Attr a = attr(name);
        if (!a.repeating) {
            set(name, value);
            return;
        }
        List<Object> l = mutable(a.name);
        while (l.size() <= index) {
            l.add(RType.defaultValue(a.type));
        }
        l.set(index, Values.convert(value, a.type));
    }

    public void append(String name, Object value) {
        RType.Attr a = attr(name);
        if (!a.repeating) {
            set(name, value);
            return;
        }
        mutable(a.name).add(Values.convert(value, a.type));
    }

    public void insert(String name, int index, Object value) {
        RType.Attr a = attr(name);
        List<Object> l = mutable(a.name);
        l.add(Math.min(index, l.size()), Values.convert(value, a.type));
    }

    public void remove(String name, int index) {
        List<Object> l = mutable(attr(name).name);
        if (index < l.size()) {
            l.remove(index);
        }
    }

    public void truncate(String name, int from) {
        RType.Attr a = attr(name);
        if (!a.repeating) {
            values.remove(a.name);
            return;
        }
        List<Object> l = mutable(a.name);
        while (l.size() > from) {
            l.remove(l.size() - 1);
        }
    }

    public int find(String name, Object value) {
        RType.Attr a = attr(name);
        return list(a.name).indexOf(Values.convert(value, a.type));
    }

    private List<Object> mutable(String n) {
        List<Object> l = values.get(n);
        if (l == null) {
            l = new ArrayList<Object>(list(n));
            values.put(n, l);
        }
        return l;
    }

    public RObject copy(String newId) {
        RObject o = new RObject(newId, type);
        for (Map.Entry<String, List<Object>> e : values.entrySet()) {
            o.values.put(e.getKey(), new ArrayList<Object>(e.getValue()));
        }
        o.content = content;
        o.renditions.putAll(renditions);
        o.pages = pages == null ? null : new ArrayList<byte[]>(pages);
        return o;
    }

    public void touch(String user) {
        if (has("r_modify_date")) {
            set("r_modify_date", new Date());
        }
        if (has("r_modifier")) {
            set("r_modifier", user);
        }
        if (has("i_vstamp")) {
            set("i_vstamp", ((Integer) get("i_vstamp")) + 1);
        }
    }
}
