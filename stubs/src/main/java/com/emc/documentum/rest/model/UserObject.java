// Stand-in for the REST core framework: the model of a repository user.
package com.emc.documentum.rest.model;

public class UserObject extends PersistentObject {

    public Object getMandatoryAttribute(String name) {
        if (!hasAttribute(name)) {
            throw new IllegalStateException("The user " + getId() + " has no attribute " + name);
        }
        return getAttributeByName(name);
    }
}
