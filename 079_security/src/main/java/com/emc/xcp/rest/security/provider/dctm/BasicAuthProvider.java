/*
 * Authenticates username/password tokens against the single configured repository by opening a
 * repository session with the given credentials. It first records the repository, login name,
 * password and auth type in the thread-bound context. On success it swaps the typed name for the
 * login name the repository reports and returns a new authenticated token carrying ROLE_USER.
 * Session managers come from the shared in-memory store; a repository error clears the cached
 * entry and the thread context and is rethrown as an authentication service error. The session
 * opened for the check is released in a finally block.
 */
package com.emc.xcp.rest.security.provider.dctm;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.config.ContextHolder;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.RepositorySessionManager;
import com.emc.documentum.rest.dfc.impl.MemoryRepositorySessionManager;
import com.emc.documentum.rest.dfc.util.DfcSessions;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

public class BasicAuthProvider implements AuthenticationProvider{

    private static final Logger logger = LoggerFactory.getLogger(BasicAuthProvider.class);

    /**
     * The only repository this provider logs into; the thread context's repository name is set
     * from this value rather than read from it.
     */
    @Value("${xcp.repository.name}")
    private String repository;

    @Autowired
    protected MessageSourceAccessor messages;

    protected RepositorySessionManager memoryRepositorySessionManager = MemoryRepositorySessionManager.INSTANCE;

    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        // A null token, null name or empty name fails with the bad-credentials message before any
        // repository call; the cast below assumes the manager only passes tokens accepted by
        // supports().
        if (authentication == null || authentication.getName() == null || authentication.getName().length() == 0) {
            throw new UsernameNotFoundException(
                    messages.getMessage("E_BAD_CREDENTIALS_ERROR"));
        }
        return basicAuthenticate((UsernamePasswordAuthenticationToken)authentication);
    }

    public boolean supports(Class<? extends Object> authentication) {
        return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
    }

    /**
     * Gets the cached session manager for this user and password, or has the store provide one,
     * then opens a session on the configured repository. A rejected login is logged and becomes
     * UsernameNotFoundException with the bad-credentials message. Any other DfException propagates
     * to basicAuthenticate.
     */
    protected IDfSession getSession(String user, String password) throws DfException {
        IDfSessionManager sm = null;
        IDfSession session = null;
        try {
            sm = memoryRepositorySessionManager.get(repository, user, password, AuthType.PASSWORD);
            session = sm.getSession(repository);
        } catch (DfAuthenticationException e) {
            logger.error(e.getMessage(), e);
            throw new UsernameNotFoundException(messages.getMessage("E_BAD_CREDENTIALS_ERROR"));
        }
        if (logger.isTraceEnabled()) {
            logger.trace(String.format("AUTHENTICATION: Succeed (%s)",
                    DfcSessions.toStringSessionManager(sm)));
        }
        return session;
    }

    /**
     * Logs the failure at trace level, then throws an AuthenticationServiceException that carries
     * the general error message and keeps the repository error as its cause.
     */
    protected AuthenticationServiceException getWrappedException(IDfSessionManager sm, String repositoryId, DfException e) {
        if (logger.isTraceEnabled()) {
            logger.trace(String.format("AUTHENTICATION: Fail (%s)",
                    DfcSessions.toStringSessionManager(sm)), e);
        }
        throw new AuthenticationServiceException(messages.getMessage("E_GENERAL_AUTHENTICATION_ERROR"), e);
    }

    /**
     * Removes the cached password-type manager for this repository, user and password.
     */
    protected void clearCache(String repositoryId, String user, Object password) {
        memoryRepositorySessionManager.remove(repositoryId, user, password, AuthType.PASSWORD);
        // also clear the context held for the current thread
        ContextHolder.clear();
    }

    protected Authentication basicAuthenticate(UsernamePasswordAuthenticationToken authentication) {

        String user = (String) authentication.getPrincipal();
        String password = (String) authentication.getCredentials();
        IDfSessionManager sm = null;
        IDfSession session = null;
        try {
            try {
                // The context is filled before the session is opened; the login name set here is
                // the typed one and is overwritten below once the repository reports its own.
                RepositoryContextHolder.setRepositoryName(repository);
                RepositoryContextHolder.setLoginName(user);
                RepositoryContextHolder.setPassword(password);
                RepositoryContextHolder.setAuthType(AuthType.PASSWORD);
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format("Try basic login for user '%s'.", user));
                }
                session = getSession(user, password);
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format("Finish basic login for user '%s'.", user));
                }
                IDfUser currentUser = session.getUser(null);
                // The repository's login name replaces the typed one in both the context and the
                // new token; for example, a user typing "admin" is known afterwards by whatever
                // name the repository returns for that account.
                String repoUserName = currentUser.getUserLoginName(); // login name as known to the repository
                RepositoryContextHolder.setLoginName(repoUserName);
                Collection<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
                grantedAuthorities.add(new SimpleGrantedAuthority("ROLE_USER"));
                // A new token is built rather than changing the input, keeping the original
                // credentials and request details; Spring's three-argument constructor already
                // marks it authenticated, so the check below normally does nothing.
                UsernamePasswordAuthenticationToken authorizedToken = new UsernamePasswordAuthenticationToken(repoUserName, authentication.getCredentials(), grantedAuthorities);
                authorizedToken.setDetails(authentication.getDetails());
                if (!authorizedToken.isAuthenticated()) {
                    authorizedToken.setAuthenticated(true);
                }
                return authorizedToken;
            } catch (DfException e) {
                // Only DfException reaches here; a rejected password leaves getSession as
                // UsernameNotFoundException and skips this cache clearing.
                clearCache(repository, user, password);
                throw getWrappedException(sm, repository, e);
            }
        } finally {
            // Runs on both success and failure; session is still null if opening it failed.
            DfcSessions.release(session);
        }
    }

}
