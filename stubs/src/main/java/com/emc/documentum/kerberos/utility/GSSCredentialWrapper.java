// Stand-in for the REST core framework: a GSS credential that hands every call on to the credential it wraps (which may be missing).
package com.emc.documentum.kerberos.utility;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class GSSCredentialWrapper implements GSSCredential {

    private final GSSCredential delegate;

    public GSSCredentialWrapper(GSSCredential delegate) {
        this.delegate = delegate;
    }

    public GSSCredential getDelegate() {
        return delegate;
    }

    @Override
    public void dispose() throws GSSException {
        delegate.dispose();
    }

    @Override
    public GSSName getName() throws GSSException {
        return delegate.getName();
    }

    @Override
    public GSSName getName(Oid mech) throws GSSException {
        return delegate.getName(mech);
    }

    @Override
    public int getRemainingLifetime() throws GSSException {
        return delegate.getRemainingLifetime();
    }

    @Override
    public int getRemainingInitLifetime(Oid mech) throws GSSException {
        return delegate.getRemainingInitLifetime(mech);
    }

    @Override
    public int getRemainingAcceptLifetime(Oid mech) throws GSSException {
        return delegate.getRemainingAcceptLifetime(mech);
    }

    @Override
    public int getUsage() throws GSSException {
        return delegate.getUsage();
    }

    @Override
    public int getUsage(Oid mech) throws GSSException {
        return delegate.getUsage(mech);
    }

    @Override
    public Oid[] getMechs() throws GSSException {
        return delegate.getMechs();
    }

    @Override
    public void add(GSSName name, int initLifetime, int acceptLifetime, Oid mech, int usage) throws GSSException {
        delegate.add(name, initLifetime, acceptLifetime, mech, usage);
    }

    @Override
    public String toString() {
        return String.valueOf(delegate);
    }
}
