/*
 * Authenticates SAML-backed expiring username tokens by opening a repository session for the
 * asserted name with the token's credentials and the SAML2 auth type. It then exchanges that
 * session for a token built by SecurityUtils.createDTAuthenticationToken with a configurable
 * timeout. The repository comes from the thread-bound context, and session managers come from the
 * inherited in-memory store. A repository error clears the cached SAML2 entry before the wrapped
 * error is thrown, and the session is released in every case.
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
import com.emc.documentum.rest.util.LogHelper;
import com.emc.xcp.rest.security.util.SecurityUtils;
import com.google.common.base.Strings;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.providers.ExpiringUsernameAuthenticationToken;

public class Saml2AuthProvider extends AbstractAuthProvider implements
        AuthenticationProvider {
    private static final Log LOGGER = LogFactory.getLog(com.emc.documentum.rest.security.provider.Saml2AuthProvider.class);

    /**
     * Timeout passed to createDTAuthenticationToken, 30 unless the setter changes it.
     */
    private int dtTimeOut = 30;

    @Override
    public Authentication authenticate(Authentication authentication) {
        if (authentication == null || authentication.getName() == null
                || authentication.getName().length() == 0) {
            throw new UsernameNotFoundException(
                    MessageBundle.INSTANCE.get("E_BAD_CREDENTIALS_ERROR"));
        }
        // The cast relies on supports() having admitted only ExpiringUsernameAuthenticationToken
        // types.
        return samlLogin((ExpiringUsernameAuthenticationToken) authentication);
    }

    @Override
    public boolean supports(Class<? extends Object> authentication) {
        return ExpiringUsernameAuthenticationToken.class.isAssignableFrom(authentication);
    }

    public void setDtTimeOut(int dtTimeOut) {
        this.dtTimeOut = dtTimeOut;
    }

    private Authentication samlLogin(ExpiringUsernameAuthenticationToken authentication) {
        String loginName = authentication.getName();
        // Repeats the name check with its own message, so this method also guards calls that do
        // not come through authenticate.
        if (Strings.isNullOrEmpty(loginName)) {
            throw new UsernameNotFoundException(
                    "No user name found from header or cookie.");
        }
        IDfSession session = null;
        IDfSessionManager sessionManager = null;
        String repositoryName = RepositoryContextHolder.getRepositoryName();
        try {
            LogHelper.trace(LOGGER, "Try DFC SAML login for user '%s'.", loginName);
            sessionManager = memoryRepositorySessionManager.get(repositoryName,
                    loginName, authentication.getCredentials(),
                    AuthType.SAML2);
            session = sessionManager.getSession(repositoryName);
            LogHelper.trace(LOGGER, "Finish DFC SAML login for user '%s'.", loginName);
            // The incoming token itself is marked authenticated here, not a copy of it.
            if (!authentication.isAuthenticated()) {
                authentication.setAuthenticated(true);
            }
            //Use the already available session to create the required authentication token
            return SecurityUtils.createDTAuthenticationToken(authentication, session, dtTimeOut);
        } catch (DfException e) {
            // The entry is removed under the SAML2 type with null credentials before the error is
            // converted.
            clearCache(repositoryName, loginName, null, AuthType.SAML2);
            throw getWrappedException(sessionManager, repositoryName, e);
        } finally {
            // The session is released only after createDTAuthenticationToken has finished using
            // it.
            DfcSessions.release(session);
        }
    }

}
