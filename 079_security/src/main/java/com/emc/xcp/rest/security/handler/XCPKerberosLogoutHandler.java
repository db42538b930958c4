/*
 * Chooses the logout redirect per request, then delegates to the common logout handler: password
 * logins go to the URL given at construction, and every other login goes to the root.
 */
package com.emc.xcp.rest.security.handler;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

public class XCPKerberosLogoutHandler extends XCPCommonLogoutHandler {

    public XCPKerberosLogoutHandler(String defaultTargetURL){
        super(defaultTargetURL);
    }

    @Override
    public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
        if(authentication instanceof UsernamePasswordAuthenticationToken){
            // The default target is shared state on the handler, so it is set again on every call
            // to undo an earlier switch to the root.
            setDefaultTargetUrl(logoutURL);
        }else{
            //Non-password logins are sent back to the application root
            setDefaultTargetUrl("/");
        }
        super.onLogoutSuccess(request, response, authentication);
    }
}
