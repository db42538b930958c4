/*
 * Supplies base and home URLs, both raw and as double-quoted strings. They are non-null only when
 * a particular class is loadable. The base URL is the servlet context path, captured when the
 * container hands over the context.
 */
package com.emc.xcp.app;

import javax.servlet.ServletContext;

import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.context.ServletContextAware;

public class RestConfiguration implements ServletContextAware {

    /**
     * Checked once, at class load, with this class's own loader.
     */
    private static final boolean inProcess =
        ClassUtils.isPresent("com.emc.xcp.rest.core.commons.domain.BaseDO",
                             RestConfiguration.class.getClassLoader());

    private String contextPath;

    public String getBaseUrl() {
        if (inProcess) {
            return contextPath;
        }
        else {
            return null;
        }
    }

    /**
     * Quotes the URL for embedding as a literal, so context path /xcp gives "/xcp/" including the
     * quote characters. A null or blank URL gives null.
     */
    public String getBaseUrlString() {
        String baseUrl = getBaseUrl();
        if (StringUtils.hasText(baseUrl)) {
            return '"' + baseUrl + '"';
        }
        else {
            return null;
        }
    }

    public String getHomeUrl() {
        if (inProcess) {
            return "service";
        }
        else {
            return null;
        }
    }

    public String getHomeUrlString() {
        String homeUrl = getHomeUrl();
        if (StringUtils.hasText(homeUrl)) {
            return '"' + homeUrl + '"';
        }
        else {
            return null;
        }
    }

    @Override
    public void setServletContext(ServletContext servletContext) {
        // Forces a trailing slash, so the root context "" becomes / and /xcp becomes /xcp/. Until
        // this runs, the base URL is null.
        this.contextPath = servletContext.getContextPath();
        if (!contextPath.endsWith("/")) {
            this.contextPath = contextPath + "/";
        }
    }
}
