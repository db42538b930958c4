// Stand-in for the repository client API: runs an action in the name of a role.
package com.seldevia.fc.client.security;

import java.security.PrivilegedExceptionAction;

public class DfPrivilegedExceptionActionInRole<T> implements PrivilegedExceptionAction<T> {
    private final DfRoleSpec role;
    private final PrivilegedExceptionAction<T> action;

    public DfPrivilegedExceptionActionInRole(DfRoleSpec role, PrivilegedExceptionAction<T> action) {
        this.role = role;
        this.action = action;
    }

    public DfRoleSpec getRole() {
        return role;
    }

    public T run() throws Exception {
        return action.run();
    }
}
