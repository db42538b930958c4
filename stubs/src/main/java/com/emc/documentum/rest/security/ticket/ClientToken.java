// Stand-in for the REST core framework: the client token: the user, the repository login ticket standing for the password, and its expiry.
package com.emc.documentum.rest.security.ticket;

import java.util.Date;

public class ClientToken {

    private final String principal;
    private final String documentumLoginTicket;
    private final Date expireTime;

    public ClientToken(String principal, String documentumLoginTicket, Date expireTime) {
        this.principal = principal;
        this.documentumLoginTicket = documentumLoginTicket;
        this.expireTime = expireTime;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getDocumentumLoginTicket() {
        return documentumLoginTicket;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    /** Seconds until the token expires (0 when expired), the max age of its cookie. */
    public int getMaxAge() {
        return (int) Math.max(0, (expireTime.getTime() - System.currentTimeMillis()) / 1000);
    }

    @Override
    public String toString() {
        return "ClientToken[principal=" + principal + ", expires=" + expireTime + "]";
    }
}
