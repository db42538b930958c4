package com.emc.xcp.services.core.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The roles the application defines, as configured for the application.
 */
public class ApplicationRoleManager {
    private List<Role> appRoles = new ArrayList<Role>();

    public List<Role> getAppRoles() {
        return appRoles;
    }

    public void setAppRoles(List<Role> appRoles) {
        this.appRoles = appRoles;
    }
}
