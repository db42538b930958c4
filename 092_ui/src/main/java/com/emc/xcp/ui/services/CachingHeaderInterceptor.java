/*
 * Spring MVC interceptor that adds caching headers to each response after its handler runs and
 * before the view renders. A configured Vary value is copied as given, and a non-negative
 * cacheSeconds adds Cache-Control; with neither set, responses pass through unchanged.
 */
package com.emc.xcp.ui.services;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class CachingHeaderInterceptor extends HandlerInterceptorAdapter {

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response,
                           Object handler, ModelAndView modelAndView) throws Exception {
        
        if (getCacheVaryHeaders() != null) {
            response.setHeader(HTTP_RESPONSE_VARY_HEADER, getCacheVaryHeaders());
        }
        if (cacheSeconds >= 0) {
            // For example, cacheSeconds 300 gives "max-age=300, must-revalidate", and zero is
            // allowed and yields max-age=0.
            String headerValue = "max-age=" + cacheSeconds + ", must-revalidate";
            response.setHeader(HEADER_CACHE_CONTROL, headerValue);
        }
        super.postHandle(request, response, handler, modelAndView);
    }
    
    public String getCacheVaryHeaders() {
        return cacheVaryHeaders;
    }

    public void setCacheVaryHeaders(String cacheVaryHeaders) {
        this.cacheVaryHeaders = cacheVaryHeaders;
    }

    public int getCacheSeconds() {
        return cacheSeconds;
    }

    public void setCacheSeconds(int seconds) {
        this.cacheSeconds = seconds;
    }

    /**
     * -1 means off: any negative value suppresses the Cache-Control header.
     */
    private int cacheSeconds = -1;
    private static Logger logger = Logger.getLogger("com.emc.xcp.ui.services.CachingHeaderInterceptor");
    private String cacheVaryHeaders;
    
    private static final String HTTP_RESPONSE_VARY_HEADER = "Vary";
    private static final String HEADER_CACHE_CONTROL = "Cache-Control";
    private static final String HEADER_LAST_MODIFIED = "Last-Modified";

}
