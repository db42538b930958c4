// Stand-in: the in-memory repository behind the repository client API. An object type: its supertype and attributes.
package com.seldevia.fc.client.impl.repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RType implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int BOOLEAN = 0, INTEGER = 1, STRING = 2, ID = 3, TIME = 4, DOUBLE = 5, UNDEFINED = 6;

    public static class Attr implements Serializable {
        private static final long serialVersionUID = 1L;
        public final String name;
        public int type;
        public boolean repeating;
        public int length;

        public Attr(String name, int type, boolean repeating, int length) {
            this.name = name;
            this.type = type;
            this.repeating = repeating;
            this.length = length;
        }
    }

    public final String name;
    public RType superType;
    /** The type's own attributes, in declaration order. */
    public final LinkedHashMap<String, Attr> own = new LinkedHashMap<String, Attr>();
    /** Type-level settings a statement sets (label_text, default aspects ...). */
    public final Map<String, Object> info = new HashMap<String, Object>();
    /** The id of the dm_type object that describes this type. */
    public String id;

    public RType(String name, RType superType) {
        this.name = name;
        this.superType = superType;
    }

    public Attr attr(String attrName) {
        String n = attrName.toLowerCase();
        for (RType t = this; t != null; t = t.superType) {
            Attr a = t.own.get(n);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    public List<Attr> attrs() {
        List<Attr> l = superType == null ? new ArrayList<Attr>() : superType.attrs();
        l.addAll(own.values());
        return l;
    }

    public boolean is(String typeName) {
        for (RType t = this; t != null; t = t.superType) {
            if (t.name.equalsIgnoreCase(typeName)) {
                return true;
            }
        }
        return false;
    }

    public Attr add(String attrName, int type, boolean repeating, int length) {
        Attr a = new Attr(attrName.toLowerCase(), type, repeating, length);
        own.put(a.name, a);
        return a;
    }

    public static Object defaultValue(int type) {
        switch (type) {
            case BOOLEAN: return Boolean.FALSE;
            case INTEGER: return 0;
            case DOUBLE: return 0d;
            case ID: return RObject.NULL_ID;
            case TIME: return null;
            default: return "";
        }
    }
}
