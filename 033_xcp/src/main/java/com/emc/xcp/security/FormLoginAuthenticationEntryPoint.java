/*
 * Decides how an unauthenticated request is sent to the login form. With forwarding it defers to
 * the Spring Security base class; otherwise only index requests are redirected, and every other
 * request gets status 401. For an index request, the caller's parameters are escaped and appended
 * to the login URL from the base class. A small script is then written that saves the page's URL
 * fragment in a cookie before moving the browser to that URL.
 */
package com.emc.xcp.security;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;

/**
 * This class extends <tt>LoginUrlAuthenticationEntryPoint</tt>. Request parameters are HTML-escaped
 * and URL-encoded before they are appended to the login page URL.
 */
public class FormLoginAuthenticationEntryPoint extends LoginUrlAuthenticationEntryPoint {

	public FormLoginAuthenticationEntryPoint(String loginFormUrl) {
		super(loginFormUrl);
	}
	
	private static final String INDEX_URL = "/index.";
    private static final String UTF_8 = "UTF-8";
	/**
	 * Returns HTTP status code 401 for requests other than the index page. For the index page,
	 * a script is used to redirect the user to the login page instead of a 302 code. It also
	 * stores the hash into a cookie so that after login the user can be redirected to the
	 * required web path.
	 */
	@Override
	public void commence(HttpServletRequest request,
			HttpServletResponse response, 
			AuthenticationException e)
			throws IOException, ServletException {
		if (isUseForward()) {
			super.commence(request, response, e);
		} else {
			// Non-index requests end here with status 401, no body and no redirect.
			if(!isIndexRequest(request)){
				response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				return;
			}
			String targetUrl = buildRedirectUrlToLoginPage(request, response, e);
			StringBuffer sb = new StringBuffer();
			 // Each value of each parameter becomes one pair, and the pairs are joined by &. A
			 // blank value leaves only the name, so ?a=1&a=2&b= yields a=1&a=2&b.
			 Enumeration<String> paramNames = request.getParameterNames();
			 while(paramNames.hasMoreElements()){
				 String parameter = paramNames.nextElement();
				 String []parameterValues = request.getParameterValues(parameter);
				 for (String paramValue : parameterValues) {
				 if(sb.length()>0){
						sb.append("&");
					}
				 sb.append(encodeString(parameter));
				 if(paramValue != null && paramValue.trim().length() > 0){
					 sb.append("=" + encodeString(paramValue));
				 }
				 }
			 }
			 
			 targetUrl = appendQueryString(targetUrl, sb.toString());

			// The script first looks for an existing xcp-login-hash cookie. Only when none is
			// found does it store # plus the part of the URL after the first #, or a lone # when
			// there is none; the cookie is scoped to the context path and marked Secure over
			// https. In every case it then navigates to the target URL.
			response.setContentType("text/html");
			PrintWriter out = response.getWriter();
			out.println("<script type='text/javascript'>");
			out.println("var name = 'xcp-login-hash=', val = null;");
			out.println("var arr = document.cookie.split(';')");
			out.println("for(var i=0;i<arr.length && !val;i++) {");
			out.println("\tvar c = arr[i];");
			out.println("\twhile(c.charAt(0)==' ') c = c.substr(1);");
			out.println("\tif (c.indexOf(name) == 0) val = unescape(c.substr(name.length));");
			out.println("}");
			out.println("if (!val) {");
			out.println("var loc = window.location;");
			out.println("var href = loc.href;");
			out.println("var calHash = '#';");
			out.println("if (href) {");
			out.println("var hrefParts = href.split('#');");
			out.println("if (hrefParts.length > 1) {");
			out.println("calHash = '#'+hrefParts[1];");
			out.println("}");
			out.println("}");
			out.println("\tvar cookieVal='xcp-login-hash=' + escape(calHash) + ';path="
					+ request.getContextPath() + ";'");
			out.println("\tif(window.location.protocol=='https:') cookieVal += ' Secure;';");
			out.println("\tdocument.cookie = cookieVal;");
			out.println("}");
			out.println("window.location='" + targetUrl + "';");
			out.println("</script>");
			out.close();

		}
	}


    private String encodeString(String parameter)
            throws UnsupportedEncodingException {

        // HTML-escaped first, then URL-encoded, e.g. "a&b" becomes "a&amp;b" then "a%26amp%3Bb".
        return URLEncoder.encode(StringEscapeUtils.escapeHtml(parameter),
                                 UTF_8);
    }


    private String appendQueryString(String targetUrl, String queryString) {
        // Uses & when the login URL already carries a query and ? otherwise, so login.jsp?x=1 plus
        // a=1 gives login.jsp?x=1&a=1.
        if (targetUrl.indexOf("?") > -1) {
            targetUrl = targetUrl + "&" + queryString;
        } else {
            targetUrl = targetUrl + "?" + queryString;
        }
        return targetUrl;
    }

    private boolean isIndexRequest(HttpServletRequest request) {
        String contextPath = request.getContextPath();
        // Both paths are URL-decoded before they are compared. The decoder without a charset runs
        // only if UTF-8 were reported unsupported.
        try {
            contextPath = URLDecoder.decode(contextPath, UTF_8);
        } catch (UnsupportedEncodingException ee) {
            contextPath = URLDecoder.decode(contextPath);
        }
        if (contextPath.endsWith("/")) {
            contextPath = contextPath.substring(0, contextPath.length() - 1);
        }
        
        String requestURI = request.getRequestURI();
        try {
            requestURI = URLDecoder.decode(requestURI, UTF_8);
        } catch (UnsupportedEncodingException ee) {
            requestURI = URLDecoder.decode(requestURI);
        }
        
        if(contextPath.equals(requestURI)){
            return true;
        }
        
        // With context /app, the URI /app already returned true above. The URI /app/ leaves path
        // /, and /app/index.html leaves /index.html, which matches INDEX_URL. The substring
        // assumes the URI starts with the context path.
        String path = requestURI.substring(contextPath
                .length());
        if (path.equals("/")) {
            return true;
        }
        return path.startsWith(INDEX_URL);
    }

}
