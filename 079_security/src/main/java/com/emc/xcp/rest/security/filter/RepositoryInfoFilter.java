/*
 * Wraps the rest of the filter chain so that every later filter and handler can read one fixed
 * repository name from RepositoryContextHolder. Afterwards it releases the context and any session
 * it holds, even when the request throws.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.config.RepositoryContextHolder;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.filter.GenericFilterBean;

/**
 * This filter has following functions:
 *
 * <ul>
 *     <li>sets the configured repository name into the RepositoryContext</li>
 *     <li>clears the RepositoryContext after the request is processed</li>
 * </ul>
 *
 */

public class RepositoryInfoFilter extends GenericFilterBean {

    /**
     * Filled from the xcp.repository.name property; setRepositoryName can override it.
     */
    @Value("${xcp.repository.name}")
    private String repositoryName;


    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;

    }


    @Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {

    	try {
	    	RepositoryContextHolder.setRepositoryName(repositoryName);
	    	chain.doFilter(request, response);
        } finally {
            // Runs in finally, so the authentication filters' login name, password and auth type
            // cannot outlive a request whose chain throws.
            RepositoryContextHolder.safeClearContextSession();
            RepositoryContextHolder.clear();
        }
    }

}
