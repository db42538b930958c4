// Stand-in for the REST core framework: checks that a client token has not expired.
package com.emc.documentum.rest.security.ticket;

public class ClientTokenValidator {

    public boolean isLive(ClientToken token) {
        return token.getExpireTime() != null && token.getExpireTime().getTime() > System.currentTimeMillis();
    }
}
