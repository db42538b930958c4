// Stand-in for the REST core framework: authenticates a client token by logging its user in to the repository with the
// token's login ticket.
package com.emc.documentum.rest.security.provider;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.security.ticket.ClientTokenAuthToken;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public class ClientTokenAuthProvider extends AbstractAuthProvider implements AuthenticationProvider {

    @Override
    public Authentication authenticate(Authentication authentication) {
        ClientTokenAuthToken token = (ClientTokenAuthToken) authentication;
        String user = (String) token.getPrincipal();
        String repository = RepositoryContextHolder.getRepositoryName();
        IDfSessionManager sessionManager = null;
        IDfSession session = null;
        try {
            sessionManager = memoryRepositorySessionManager.get(repository, user, token.getCredentials(), AuthType.LOGIN_TICKET);
            session = getSession(sessionManager, repository);
            return new ClientTokenAuthToken(new UsernamePasswordAuthenticationToken(user, token.getCredentials(),
                    token.getAuthorities()), token.getClientToken(), false);
        } catch (DfException e) {
            clearCache(repository, user, token.getCredentials(), AuthType.LOGIN_TICKET);
            throw getWrappedException(sessionManager, repository, e);
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return ClientTokenAuthToken.class.isAssignableFrom(authentication);
    }
}
