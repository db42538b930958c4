// Stand-in for the REST core framework: authenticates a CAS assertion the ticket validation filter has validated: the
// user logs in through the repository's trusted login, and the login's ticket becomes a client token that the post
// authentication filter sets back as the client token cookie.
package com.emc.documentum.rest.security.provider;

import java.util.Date;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.security.ticket.CasProxyAuthToken;
import com.emc.documentum.rest.security.ticket.ClientToken;
import com.emc.documentum.rest.security.ticket.ClientTokenAuthToken;

public class CasProxyAuthProvider extends AbstractAuthProvider implements AuthenticationProvider {

    /** How long a client token lives: an hour. */
    private static final long CLIENT_TOKEN_LIFETIME = 3600000L;

    @Override
    public Authentication authenticate(Authentication authentication) {
        String user = (String) authentication.getPrincipal();
        return login(RepositoryContextHolder.getRepositoryName(), user, authentication.getCredentials(), AuthType.CAS_PROXY,
                session -> {
                    String ticket = session.getLoginTicket();
                    ClientToken clientToken = new ClientToken(user, ticket,
                            new Date(System.currentTimeMillis() + CLIENT_TOKEN_LIFETIME));
                    return new ClientTokenAuthToken(new UsernamePasswordAuthenticationToken(user, ticket,
                            authentication.getAuthorities()), clientToken, true);
                });
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return CasProxyAuthToken.class.isAssignableFrom(authentication);
    }
}
