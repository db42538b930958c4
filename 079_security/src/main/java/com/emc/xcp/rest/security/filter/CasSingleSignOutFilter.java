/*
 * Performs CAS single sign-out. Each request reaching this filter expires the
 * DOCUMENTUM-CLIENT-TOKEN cookie, logs out any Spring Security authentication, and is redirected
 * to the configured CAS server logout URL. The chain is never continued, so this filter ends the
 * request itself. The logout URL comes from its setter and must be set before requests arrive; the
 * cookie is added before the redirect, so it goes out with the redirect response.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.util.CookieUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;
import org.springframework.web.filter.GenericFilterBean;

public class CasSingleSignOutFilter extends GenericFilterBean {

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest servletRequest = (HttpServletRequest) request;
        HttpServletResponse servletResponse = (HttpServletResponse) response;
        //reset the DCTM cookie
        Cookie cookie  = constructCTCookie("", null, servletRequest.getContextPath(), 0, request.isSecure());
        servletResponse.addCookie(cookie);
        if (log.isDebugEnabled()) {
			log.debug(String.format("Response cookie '%s' has been reset to null.", "DOCUMENTUM-CLIENT-TOKEN"));
			log.debug(String.format("Request is redicted to CAS Server logout URL '%s'.", casServerLogoutUrl));
		}
        //reset Spring context 
        final Authentication authResult = SecurityContextHolder.getContext()
				.getAuthentication();
		// SecurityContextLogoutHandler clears the security context and, by default, invalidates
		// the session; this step is skipped when no authentication is present.
		if (authResult != null) {
			SecurityContextLogoutHandler ctxLogOut = new SecurityContextLogoutHandler();
			ctxLogOut.logout(servletRequest, servletResponse, authResult);
		}
		//redirect to CAS logout
        servletResponse.sendRedirect(casServerLogoutUrl);
	}
	
	public final void setCasServerLogoutUrl(String casServerLogoutUrl) {
		this.casServerLogoutUrl = casServerLogoutUrl;
	}
	
	private Cookie constructCTCookie(String token, String domain, String contextPath,
			int maxAge, boolean secure) {
		Cookie cookie = new Cookie("DOCUMENTUM-CLIENT-TOKEN", token);
		if (domain != null)
			cookie.setDomain(domain);
		cookie.setPath(contextPath);
		cookie.setMaxAge(maxAge);
		cookie.setSecure(secure);
		if (logger.isDebugEnabled())
			logger.debug("Constructed the set-back cookie : " + CookieUtil.cookieString(cookie));
		return cookie;
	}

	private Log log = LogFactory.getLog(CasSingleSignOutFilter.class);
	private String casServerLogoutUrl;
}
