// Stand-in for the repository client API: a user name, password and domain holder.
package com.seldevia.fc.common;

public class DfLoginInfo implements IDfLoginInfo {
    private String user;
    private String password;
    private String domain;

    public DfLoginInfo() {
    }

    public DfLoginInfo(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String getDomain() {
        return domain;
    }

    public String getPassword() {
        return password;
    }

    public String getUser() {
        return user;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
