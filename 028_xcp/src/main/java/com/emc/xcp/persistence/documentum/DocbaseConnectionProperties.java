/*
 * Declares the property keys, all under one shared prefix, for connection settings: user name,
 * password, domain, repository name, login info, session manager and session manager provider.
 */
package com.emc.xcp.persistence.documentum;

public interface DocbaseConnectionProperties {
    public static final String USER_NAME = "com.xcp.persistence.documentum.name";
    public static final String USER_PASSWORD = "com.xcp.persistence.documentum.password";
    public static final String USER_DOMAIN = "com.xcp.persistence.documentum.domain";
    public static final String DOCBASE_NAME = "com.xcp.persistence.documentum.docbase";
    public static final String DOCUMENTUM_LOGIN_INFO = "com.xcp.persistence.documentum.logininfo";
    public static final String DOCUMENTUM_SESSION_MANAGER = "com.xcp.persistence.documentum.sessionmanager";
    public static final String DOCUMENTUM_SESSION_MANAGER_PROVIDER = "com.xcp.persistence.documentum.isessionmanagerprovider";
}
