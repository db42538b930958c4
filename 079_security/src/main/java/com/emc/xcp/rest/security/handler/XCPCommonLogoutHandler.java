/*
 * Completes a logout by releasing the repository sessions cached for the departing user, removing
 * the CSRF cookie and then redirecting to the configured target URL through the parent handler.
 * The cached session manager is looked up in the shared in-memory store by the repository name
 * held for the current thread, the user's principal and credentials, and an auth type.
 * Username/password logins use the password type, and any other authentication uses the type
 * mapped from the configured auth mode. Repository errors during the flush are logged and do not
 * stop the cookie removal or the redirect.
 */
package com.emc.xcp.rest.security.handler;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.RepositorySessionManager;
import com.emc.documentum.rest.dfc.impl.MemoryRepositorySessionManager;
import com.emc.xcp.rest.security.util.AuthModeTypeUtility;
import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.SimpleUrlLogoutSuccessHandler;

/*
   Hook to work with MemoryRepositorySessionManager to release Documentum sessions on logout

 */
public class XCPCommonLogoutHandler extends SimpleUrlLogoutSuccessHandler {

    private static final Logger logger = LoggerFactory.getLogger(XCPCommonLogoutHandler.class);

    /**
     * Shared singleton store of session managers, keyed by repository, user, credentials and auth
     * type; BasicAuthProvider reads the same instance.
     */
    protected RepositorySessionManager memoryRepositorySessionManager = MemoryRepositorySessionManager.INSTANCE;
    /**
     * Keeps the constructor's target so a subclass can restore it after changing the default
     * target URL.
     */
    protected String logoutURL;

    /**
     * Configured auth mode name, translated to an AuthType only when the logout is not a
     * username/password one.
     */
    @Value("${rest.security.auth.mode}")
    private String authMode;

    public XCPCommonLogoutHandler(String defaultTargetURL) {
        this.logoutURL = defaultTargetURL;
        setDefaultTargetUrl(defaultTargetURL);
    }

    @Override
    public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
        logger.debug("onLogoutSuccess authentication :" + authentication);
        // Taken from the thread-bound repository context, not from the authentication object.
        String repositoryName = RepositoryContextHolder.getRepositoryName();
        logger.debug("onLogoutSuccess repositoryName :" + repositoryName);

        IDfSessionManager sessionManager = null;
        try {
            if (authentication != null && authentication instanceof UsernamePasswordAuthenticationToken) {
                logger.debug("onLogoutSuccess authentication instanceof UsernamePasswordAuthenticationToken");

                // Flushing closes the open sessions, and the remove call then drops the cached
                // manager under the same key used for the lookup.
                sessionManager = memoryRepositorySessionManager.get(repositoryName, authentication.getPrincipal().toString(), authentication.getCredentials(), AuthType.PASSWORD);
                logger.debug("onLogoutSuccess sessionManager :" + sessionManager);

                sessionManager.flushSessions();
                memoryRepositorySessionManager.remove(repositoryName, authentication.getPrincipal().toString(), authentication.getCredentials(), AuthType.PASSWORD);
                logger.debug("onLogoutSuccess flushed sessions ");
            }else {
                logger.debug("onLogoutSuccess authentication not an instanceof UsernamePasswordAuthenticationToken");
                logger.debug("onLogoutSuccess authMode :" + authMode);
                // A mode with no mapping yields null here, and then no sessions are released.
                AuthType authType = AuthModeTypeUtility.getInstance().getAuthTypeFromMap(authMode);
                logger.debug("onLogoutSuccess authType :" + authType);
                // A null authentication also ends here, so an anonymous logout only clears the
                // cookie and redirects.
                if (authType != null && authentication != null) {
                    logger.debug("onLogoutSuccess authType name :" + authType.name());
                    sessionManager = memoryRepositorySessionManager.get(repositoryName, authentication.getPrincipal().toString(), authentication.getCredentials(), authType);
                    logger.debug("onLogoutSuccess sessionManager :" + sessionManager);

                    sessionManager.flushSessions();
                    memoryRepositorySessionManager.remove(repositoryName, authentication.getPrincipal().toString(), authentication.getCredentials(), authType);
                    logger.debug("onLogoutSuccess flushed sessions ");
                }else {
                    logger.debug("onLogoutSuccess authType not found for given auth mode :" + authMode);
                }
            }
        } catch (DfException e) {
            // Only DfException is caught; after it is logged, the cookie removal and redirect
            // below still run.
            logger.error(e.getMessage(), e);
        }
        // The cookie is cleared before the parent call, because the parent sends the redirect.
        SecurityUtils.removeCSRFCookie(request, response);
        super.onLogoutSuccess(request, response, authentication);
    }
}
