// Stand-in for the REST core framework: authenticates a client token by logging its user in to the repository with the
// token's login ticket.
package com.emc.documentum.rest.security.provider;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.security.ticket.ClientTokenAuthToken;

public class ClientTokenAuthProvider extends AbstractAuthProvider implements AuthenticationProvider {

    @Override
    public Authentication authenticate(Authentication authentication) {
        ClientTokenAuthToken token = (ClientTokenAuthToken) authentication;
        String user = (String) token.getPrincipal();
        return login(RepositoryContextHolder.getRepositoryName(), user, token.getCredentials(), AuthType.LOGIN_TICKET,
                session -> new ClientTokenAuthToken(new UsernamePasswordAuthenticationToken(user, token.getCredentials(),
                        token.getAuthorities()), token.getClientToken(), false));
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return ClientTokenAuthToken.class.isAssignableFrom(authentication);
    }
}
