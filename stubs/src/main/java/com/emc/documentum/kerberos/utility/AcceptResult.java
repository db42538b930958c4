// Stand-in for the REST core framework: what accepting a Kerberos service ticket gave: the delegated credential and the mutual-authentication reply.
package com.emc.documentum.kerberos.utility;

import org.ietf.jgss.GSSCredential;

public class AcceptResult {

    private final GSSCredential delegatedCred;
    private final boolean mutualAuthEnabled;
    private final String mutualAuthToken;

    public AcceptResult(GSSCredential delegatedCred, boolean mutualAuthEnabled, String mutualAuthToken) {
        this.delegatedCred = delegatedCred;
        this.mutualAuthEnabled = mutualAuthEnabled;
        this.mutualAuthToken = mutualAuthToken;
    }

    public GSSCredential getDelegatedCred() {
        return delegatedCred;
    }

    public boolean isMutualAuthEnabled() {
        return mutualAuthEnabled;
    }

    public String getMutualAuthToken() {
        return mutualAuthToken;
    }
}
