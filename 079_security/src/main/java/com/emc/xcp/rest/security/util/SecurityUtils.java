/*
 * Manages cookies on servlet responses and builds DT authentication tokens. addCSRFCookie,
 * removeCSRFCookie and removeCookie find any existing cookie with getCookie and write through
 * addCookie. addCookie scopes each cookie to the application's context path and marks it secure on
 * HTTPS requests. createDTAuthenticationToken asks the DFC session for a login ticket and wraps
 * it, with the caller's principal, in a DTAuthenticationToken that keeps the first authentication
 * as its parent.
 */
package com.emc.xcp.rest.security.util;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.rest.security.token.DTAuthenticationToken;

import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.userdetails.User;

public class SecurityUtils {

	public static final String X_CSRF_TOKEN  = "x-csrf-token";
	public static final String WWW_AUTHENTICATE  = "WWW-Authenticate";
	public static final String XMLHTTP_REQUEST  = "XMLHttpRequest";
	public static final String XMLHTTP_REQUEST_HEADER_NAME  = "X-Requested-With";
	public static final String DM_TICKET = "DM_TICKET";
	
	public static final String ORGINAL_URL = "ORGINAL_URL";

	public static void addCSRFCookie(HttpServletRequest request, HttpServletResponse response, boolean resetCookie){
		
		Cookie csrfTokenCookie = getCookie(request, X_CSRF_TOKEN);
		//add the csrf token
		//create one if it is not already there or regenerate it when called with reset.
		if(resetCookie || null == csrfTokenCookie){
			// A random UUID serves as the token, and a max age of -1 makes it a session cookie
			// that the browser drops when it closes.
			String csrfToken = UUID.randomUUID().toString();
			addCookie(request,response, X_CSRF_TOKEN, csrfToken, -1, false);
		}	
	}
	
	public static Cookie getCookie(HttpServletRequest request, String name){
		//check in the cookie
		if (request.getCookies() != null) {
		Cookie[] cookies = request.getCookies();
			for (Cookie cookie : cookies) {
				// Names match ignoring case and the first match wins; the result is null when the
				// request has no cookies or none matches.
				if (cookie.getName().equalsIgnoreCase(name)) {
					return cookie;
				}
			}
		}
		return null;
	}

	public static void removeCSRFCookie(HttpServletRequest request, HttpServletResponse response){
		removeCookie(request, response, X_CSRF_TOKEN);
	}
	
	public static void removeCookie(HttpServletRequest request, HttpServletResponse response, String cookieName){
		Cookie cookie = getCookie(request, cookieName);
		if(null != cookie){
			// An empty value with max age 0 tells the browser to delete the cookie. The path comes
			// from the same context path logic that set it, so it matches the stored cookie.
			addCookie(request, response, cookieName, "", 0, false);
		}
	}


	public static void addCookie(HttpServletRequest request, HttpServletResponse response, String cookieName, String cookieValue, int maxAge, boolean isSecured){
		Cookie cookie = new Cookie(cookieName,cookieValue);	
		if(request.isSecure() || isSecured){
			cookie.setSecure(true);
		}
		String contextPath = request.getContextPath();
		// The root application reports an empty context path, so "/" is used instead: "" becomes
		// "/", while "/app" stays "/app".
		if(contextPath.trim().equals("")) {
			contextPath = "/";
		}
		cookie.setPath(contextPath);
		cookie.setMaxAge(maxAge);
		response.addCookie(cookie);
	}

	
	public static Authentication createDTAuthenticationToken(Authentication authentication, IDfSession session, int dtTimeOut) throws DfException {
		
		//get a DT token from DFC
		String dt = session.getLoginTicketEx(null, "global", dtTimeOut, false, null);
		long dtCreationTime = System.currentTimeMillis();
		
		//for anonymous it is a String else it is and instance of User
		String principal = null;
		if(authentication.getPrincipal() instanceof User){
			principal = ((User)authentication.getPrincipal()).getUsername();
		} else {
			principal = authentication.getPrincipal().toString();
		}
		
		DTAuthenticationToken authenticationToken = null;

		//put the principal, token
		if(authentication instanceof DTAuthenticationToken){
			// When an existing DT token is renewed, its parent is reused rather than the DT token
			// itself, so tokens never nest and the first authentication stays the parent across
			// renewals.
			authenticationToken = new DTAuthenticationToken(((DTAuthenticationToken)authentication).getParentAuthToken(), principal, dt, dtCreationTime, dtTimeOut);
		}else{
			authenticationToken = new DTAuthenticationToken(authentication, principal, dt, dtCreationTime, dtTimeOut);
		}
		return authenticationToken;
	}
}
