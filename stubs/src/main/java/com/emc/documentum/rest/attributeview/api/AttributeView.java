// Stand-in for the REST core framework: which attributes a request wants (":none", ":default", ":all" or a name list).
package com.emc.documentum.rest.attributeview.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttributeView {

    public enum Name {
        NONE, DEFAULT, ALL, CUSTOM
    }

    public static final AttributeView NONE = new AttributeView(Name.NONE, Collections.<String>emptyList());
    public static final AttributeView DEFAULT = new AttributeView(Name.DEFAULT, Collections.<String>emptyList());
    public static final AttributeView ALL = new AttributeView(Name.ALL, Collections.<String>emptyList());

    private final Name name;
    private final List<String> attributes;

    public AttributeView(List<String> attributes) {
        this(Name.CUSTOM, attributes);
    }

    private AttributeView(Name name, List<String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    /** Reads the "view" query parameter: ":none", ":default", ":all" or comma-separated attribute names. */
    public static AttributeView parse(String value) {
        String v = value.trim();
        if (v.startsWith(":")) {
            return valueOf(Name.valueOf(v.substring(1).toUpperCase()));
        }
        List<String> names = new ArrayList<String>();
        for (String s : v.split(",")) {
            if (s.trim().length() > 0) {
                names.add(s.trim());
            }
        }
        return new AttributeView(names);
    }

    private static AttributeView valueOf(Name name) {
        return name == Name.NONE ? NONE : name == Name.ALL ? ALL : name == Name.DEFAULT ? DEFAULT
                : new AttributeView(Collections.<String>emptyList());
    }

    public Name name() {
        return name;
    }

    public List<String> attributes() {
        return attributes;
    }

    /** True when an attribute of this name is to be read. */
    public boolean includes(String attribute) {
        return name == Name.ALL || name == Name.DEFAULT || name == Name.CUSTOM && containsIgnoreCase(attribute);
    }

    private boolean containsIgnoreCase(String attribute) {
        for (String a : attributes) {
            if (a.equalsIgnoreCase(attribute)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttributeView && ((AttributeView) o).name == name
                && ((AttributeView) o).attributes.equals(attributes);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + attributes.hashCode();
    }
}
