/*
 * Form-login filter that, on requests that are not login attempts, copies an already authenticated
 * principal and password into RepositoryContextHolder with type PASSWORD, then always runs the
 * standard username/password processing.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

public class XcpUIBasicAuthenticationFilter extends UsernamePasswordAuthenticationFilter {

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        // This is true only for login requests; all other requests reuse the existing
        // authentication.
        if (!requiresAuthentication(request, response)) {
            Authentication authResult = SecurityContextHolder.getContext().getAuthentication();
            if (authResult != null && authResult.isAuthenticated()) {
                // Both casts assume the principal and credentials are Strings; any other type
                // throws ClassCastException here.
                String user = (String) authResult.getPrincipal();
                String password = (String) authResult.getCredentials();
                RepositoryContextHolder.setLoginName(user);
                RepositoryContextHolder.setPassword(password);
                RepositoryContextHolder.setAuthType(AuthType.PASSWORD);
            }
        }

        // The parent filter itself skips requests that do not require authentication, so this call
        // is safe for every request.
        super.doFilter(req, res, chain);
    }

}
