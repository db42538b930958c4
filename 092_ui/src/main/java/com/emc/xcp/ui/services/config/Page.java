/*
 * Plain bean for a configured page: the URL name used to find it, a default file name, and an
 * optional map from role to file name that overrides the default. Step extends it unchanged, so
 * steps resolve the same way.
 */
package com.emc.xcp.ui.services.config;

import java.util.Map;

/**
 * Property Bean to manage the page Object
 */
public class Page {
    private String urlName;
    private String defaultFileName;
    private Map<String,String> roleBasedFileNames;

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public Map<String, String> getRoleBasedFileNames() {
        return roleBasedFileNames;
    }

    public void setRoleBasedFileNames(Map<String, String> roleBasedFileNames) {
        this.roleBasedFileNames = roleBasedFileNames;
    }

    public String getDefaultFileName() {
        return defaultFileName;
    }

    public void setDefaultFileName(String defaultFileName) {
        this.defaultFileName = defaultFileName;
    }
}
