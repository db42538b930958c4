// Stand-in for the repository client API: the credentials of a login.
package com.seldevia.fc.common;

public interface IDfLoginInfo {
    String getDomain();

    String getPassword();

    String getUser();

    void setDomain(String domain);

    void setPassword(String password);

    void setUser(String user);
}
