// Stand-in for the REST core framework: authenticates the delegated credential of an accepted Kerberos service ticket:
// the user (its name without the realm) logs in through the repository's trusted login.
package com.emc.documentum.rest.security.provider;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSName;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.security.ticket.KerberosAuthToken;
import com.emc.documentum.rest.util.UsernameUtil;

public class KerberosAuthProvider extends AbstractAuthProvider implements AuthenticationProvider {

    @Override
    public Authentication authenticate(Authentication authentication) {
        String user = UsernameUtil.removeDomainSuffix(authentication.getPrincipal().toString());
        return login(RepositoryContextHolder.getRepositoryName(), user, authentication.getCredentials(), AuthType.KERBEROS_TGT,
                session -> {
                    KerberosAuthToken authenticated = new KerberosAuthToken((GSSName) authentication.getPrincipal(),
                            (GSSCredential) authentication.getCredentials(), authentication.getAuthorities());
                    authenticated.setAuthenticated(true);
                    return authenticated;
                });
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return KerberosAuthToken.class.isAssignableFrom(authentication);
    }
}
