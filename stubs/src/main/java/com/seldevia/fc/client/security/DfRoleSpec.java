// Stand-in for the repository client API: DfRoleSpec.
package com.seldevia.fc.client.security;

public class DfRoleSpec {
    private final String roleName;

    public DfRoleSpec(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }
}
