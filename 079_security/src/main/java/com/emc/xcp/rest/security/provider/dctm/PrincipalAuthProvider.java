/*
 * Authenticates pre-authenticated tokens by opening a repository session for the principal name,
 * with no password and the principal auth type. The repository comes from the thread-bound
 * context, and session managers come from the store inherited from the base provider. On success
 * it returns a new pre-authenticated token with ROLE_USER. A repository error clears that cached
 * entry and is rethrown through the inherited wrapper, and the session is released in all cases.
 */
package com.emc.xcp.rest.security.provider.dctm;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.security.provider.AbstractAuthProvider;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;

public class PrincipalAuthProvider extends AbstractAuthProvider implements AuthenticationProvider {
    private static final Log logger = LogFactory.getLog(PrincipalAuthProvider.class);

    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        // Missing or empty names fail early with the bad-credentials text from the shared message
        // bundle, not from an injected message source.
        if (authentication == null || authentication.getName() == null || authentication.getName().length() == 0) {
            throw new UsernameNotFoundException(
                    MessageBundle.INSTANCE.get("E_BAD_CREDENTIALS_ERROR"));
        }
        return principalAuthenticate((PreAuthenticatedAuthenticationToken)authentication);
    }

    private Authentication principalAuthenticate(PreAuthenticatedAuthenticationToken authentication) {
        // Unlike the basic provider, the repository is read from the thread context, so it must
        // already be set for this request.
        String repositoryId = RepositoryContextHolder.getRepositoryName();
        String principal = authentication.getPrincipal().toString();
        // Principal logins carry no password; the null is also part of the key used both to look
        // up and to clear the cached manager.
        String password =  null;
        IDfSessionManager sm = null;
        IDfSession session = null;
        AuthType authType = AuthType.PRINCIPAL;
        try {
            try {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Try Principal login for user '%s'.", principal));
                }
                sm = memoryRepositorySessionManager.get(repositoryId, principal, password, authType);
                session = getSession(sm, repositoryId);
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Finish Principal login for user '%s'.", principal));
                }
                Collection<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
                grantedAuthorities.add(new SimpleGrantedAuthority("ROLE_USER"));
                // The token is rebuilt only to attach ROLE_USER, keeping the original principal
                // and credentials; request details are not copied onto it.
                authentication = new PreAuthenticatedAuthenticationToken(authentication.getPrincipal(), authentication.getCredentials(), grantedAuthorities);
                if (!authentication.isAuthenticated()) {
                    authentication.setAuthenticated(true);
                }
                return authentication;
            } catch (DfException e) {
                // This overload takes the auth type, so it removes the principal-type entry
                // created above rather than a password one.
                clearCache(repositoryId, principal, password, AuthType.PRINCIPAL);
                throw getWrappedException(sm, repositoryId, e);
            }
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public boolean supports(Class<? extends Object> authentication) {
        return PreAuthenticatedAuthenticationToken.class.isAssignableFrom(authentication);
    }
}
