// Stand-in for the REST core framework: the model of a repository object, its id, type and attributes.
package com.emc.documentum.rest.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersistentObject {

    private String id;
    private String type;
    private boolean materialized;
    private final List<Attribute<?>> attributes = new ArrayList<Attribute<?>>();

    public PersistentObject() {
    }

    /** Copies id, type and attributes of another model. */
    public PersistentObject(PersistentObject other) {
        this.id = other.id;
        this.type = other.type;
        this.materialized = other.materialized;
        this.attributes.addAll(other.attributes);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMaterialized() {
        return materialized;
    }

    public void setMaterialized(boolean materialized) {
        this.materialized = materialized;
    }

    /** Dates are kept as ISO 8601 text in this model, as the REST representations write them. */
    public boolean convertDate() {
        return false;
    }

    public List<Attribute<?>> getAttributes() {
        return attributes;
    }

    /** Adds the attribute, replacing one of the same name. */
    public void addAttribute(Attribute<?> attribute) {
        removeAttributeIfExisted(attribute.getName());
        attributes.add(attribute);
    }

    public Attribute<?> getAttribute(String name) {
        for (Attribute<?> a : attributes) {
            if (a.getName().equalsIgnoreCase(name)) {
                return a;
            }
        }
        return null;
    }

    public boolean hasAttribute(String name) {
        return getAttribute(name) != null;
    }

    public Object getAttributeByName(String name) {
        Attribute<?> a = getAttribute(name);
        return a == null ? null : a.getValue();
    }

    public void removeAttributeIfExisted(String name) {
        for (Iterator<Attribute<?>> it = attributes.iterator(); it.hasNext();) {
            if (it.next().getName().equalsIgnoreCase(name)) {
                it.remove();
            }
        }
    }
}
