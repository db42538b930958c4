// Stand-in for the REST core framework: the model of a repository relation between a parent and a child object.
package com.emc.documentum.rest.model;

public class RelationObject extends PersistentObject {

    public RelationObject() {
    }

    public RelationObject(PersistentObject object) {
        super(object);
    }

    public String getParentId() {
        return (String) getAttributeByName("parent_id");
    }

    public String getChildId() {
        return (String) getAttributeByName("child_id");
    }
}
