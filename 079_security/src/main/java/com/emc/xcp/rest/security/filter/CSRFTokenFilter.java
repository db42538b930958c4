/*
 * Adds the CSRF cookie to every request that passes through, calling SecurityUtils with its flag
 * set to false, and then always continues the chain; the CAS ticket validation filter calls the
 * same helper with true.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.GenericFilterBean;

public class CSRFTokenFilter extends GenericFilterBean {

	@Override
	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {
		//CAS CSRF cookie is added in CasTicketValidationFilter
		SecurityUtils.addCSRFCookie((HttpServletRequest)req, (HttpServletResponse)res, false);
		chain.doFilter(req, res);
	}
}
