/*
 * Servlet filter that, for one request, copies the user name and password from the current
 * authentication's credentials into RepositoryContextHolder. It also sets the repository name
 * found under dfc.globalregistry.repository in the dfcProperties bean. It then passes the request
 * down the chain and clears those three values afterwards.
 */
package com.emc.xcp.rest.crystalreport.servlet.filter;

import com.seldevia.fc.common.IDfLoginInfo;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.core.search.historical.util.ApplicationContextProvider;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.context.ApplicationContext;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class XcpCrystalReportViewerServletFilter implements Filter 
{
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {

	}
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		ApplicationContext context  = ApplicationContextProvider.getApplicationContext();
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// Records whether values were set, so the finally block clears only what this call set.
		// Requests whose credentials are not IDfLoginInfo leave the holder untouched.
		boolean copied = false;
		if (auth.getCredentials() instanceof IDfLoginInfo) {
			IDfLoginInfo loginInfo = (IDfLoginInfo)auth.getCredentials();
			RepositoryContextHolder.setLoginName(loginInfo.getUser());
			RepositoryContextHolder.setPassword(loginInfo.getPassword());
			Properties prop = (Properties) context.getBean("dfcProperties");
			String repositoryName = prop.getProperty("dfc.globalregistry.repository");
			RepositoryContextHolder.setRepositoryName(repositoryName);
			copied = true;
		}
		try {
			chain.doFilter(request, response);
		} finally {
			// Runs even when a later filter or servlet throws, so the copied credentials do not
			// stay in the holder after the request.
			if (copied) {
				RepositoryContextHolder.setLoginName(null);
				RepositoryContextHolder.setPassword(null);
				RepositoryContextHolder.setRepositoryName(null);
			}
		}
	}
	
	@Override
	public void destroy() {

	}
}
