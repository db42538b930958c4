/*
 * Handles SAML2 single sign-on responses posted to the processing URL, skipping any request whose
 * security context already holds an authenticated user. For other requests it stores the raw
 * SAMLResponse parameter in RepositoryContextHolder as the user argument and then hands the
 * request to Spring SAML processing. attemptAuthentication authenticates the result, keeps the
 * relay state in the "ORGINAL_URL" request attribute for SamlPostAuthFilter, and removes the SAML
 * request token cookie. An AuthenticationException that escapes doFilter is passed to the
 * configured SAMLEntryPoint, and unsuccessfulAuthentication clears the stored user credentials.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.util.AuthTokenUtil;
import com.emc.documentum.rest.util.LogHelper;
import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.opensaml.ws.transport.http.HttpServletRequestAdapter;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.saml.SAMLCredential;
import org.springframework.security.saml.SAMLEntryPoint;
import org.springframework.security.saml.SAMLProcessingFilter;

public class Saml2AuthFilter extends SAMLProcessingFilter {
    private static final Log LOG = LogFactory.getLog(com.emc.documentum.rest.security.filter.Saml2AuthFilter.class);
    private static final String SAML_RESPONSE = "SAMLResponse";
    private SAMLEntryPoint entryPoint;

    /**
     * The no-argument constructor binds the filter to "/saml/SSO".
     */
    public Saml2AuthFilter() {
        this("/saml/SSO");
    }

    protected Saml2AuthFilter(String defaultFilterProcessesUrl) {
        super(defaultFilterProcessesUrl);
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        try {
            Authentication authResult = SecurityContextHolder.getContext().getAuthentication();
            // An already authenticated request skips SAML processing entirely and continues down
            // the chain without touching RepositoryContextHolder.
            if (AuthTokenUtil.isAuthenticated(authResult)) {
                LogHelper.debugWithCode(LOG, "L_IGNORE_AUTHENTICATED_USER", new Object[]{authResult.getName(), this.getClass().getCanonicalName()});
                chain.doFilter(req, res);
            } else {
                // Set before super.doFilter so that code running during authentication can read
                // the SAML response as the user argument. The value is read through the OpenSAML
                // request adapter.
                RepositoryContextHolder.setUserArgument(extractSamlResponse((HttpServletRequest) req));
                // Only the fixed text "[PROTECTED]" is logged, not the response itself.
                LogHelper.debugWithCode(LOG, "L_SETTING_SAML_RESPONSE_IN_CONTEXT_HOLDER",
                        new Object[]{"[PROTECTED]"});
                super.doFilter(req, res, chain);
            }
        } catch (AuthenticationException failed) {
            // setEntryPoint must have been called before any failure reaches this point.
            entryPoint.commence((HttpServletRequest) req, (HttpServletResponse) res, failed);
        }
    }

    @Override
    public Authentication attemptAuthentication(HttpServletRequest request, HttpServletResponse response) {
        Authentication authenticated = super.attemptAuthentication(request, response);
        // The relay state is read from the SAMLCredential returned by the parent before the
        // authentication manager replaces that result on the next line. The cast requires that the
        // parent's result carries a SAMLCredential.
        String originalUrl = getOriginalUrl((SAMLCredential) authenticated.getCredentials());
        authenticated = getAuthenticationManager().authenticate(authenticated);
        if (authenticated.isAuthenticated()) {
            // SamlPostAuthFilter reads this attribute and redirects to it only when the URL is
            // relative or points to the request's own host.
            request.setAttribute("ORGINAL_URL", originalUrl);
            SecurityContextHolder.getContext().setAuthentication(authenticated);
            LogHelper.debugWithCode(LOG, "L_SUCCESS_AUTH_WITH_RESULT", new Object[]{authenticated});
        }
        // The request-token cookie is removed whether or not authentication succeeded.
        SecurityUtils.removeCookie(request, response, "DOCUMENTUM-SAML2-REQUEST-TOKEN");
        return authenticated;
    }

    @Override
    protected void unsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response, AuthenticationException failed) throws IOException, ServletException {
        LogHelper.debugWithCode(LOG, "L_FAIL_AUTH_WITH_RESULT", new Object[]{failed});
        // Credentials are cleared before the parent failure handling runs.
        RepositoryContextHolder.clearUserCredentials();
        super.unsuccessfulAuthentication(request, response, failed);
    }

    public SAMLEntryPoint getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(SAMLEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    private String extractSamlResponse(HttpServletRequest request) {
        HttpServletRequestAdapter inTransport = new HttpServletRequestAdapter(request);
        return inTransport.getParameterValue(SAML_RESPONSE);
    }

    private String getOriginalUrl(SAMLCredential credential) {
        return credential.getRelayState();
    }
}
