package com.emc.xcp.ui.services;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Applied in postHandle, which runs after the handler and before the view renders, so a view that
 * sets one of these headers itself replaces the value set here.
 */
public class CachingHeaderInterceptor extends HandlerInterceptorAdapter {
    private String cacheVaryHeaders;

    /**
     * Interceptor that handles caching response headers. Updates the headers of
     * all responses with the configured parameters.
     *
     * @param request
     *            http request object
     * @param response
     *            http response object
     * @param handler
     *            this parameter is not used
     * @param modelAndView
     *            this parameter is not used
     * @throws Exception
     *             throws exception when there is an IO error while interacting
     *             with the request or response
     * @see HandlerInterceptor#postHandle(HttpServletRequest,
     *      HttpServletResponse, Object, ModelAndView)
     */
    @Override
    public void postHandle(final HttpServletRequest request,
            final HttpServletResponse response, final Object handler, final ModelAndView modelAndView)
            throws Exception {

        // Add Vary header. The values of the variety headers are configurable.
        if (getCacheVaryHeaders() != null) {
            // Written only when configured; setHeader replaces any Vary value set earlier, and a
            // null setting leaves existing headers untouched.
            response.setHeader(HTTP_RESPONSE_VARY_HEADER, getCacheVaryHeaders());
        }

        // this is a very simple caching mechanism that only relies on max-age
        // headers.
        if (cacheSeconds >= 0) {
            // add Cache-Control max-age header for servlet output
            final String headerValue = "max-age=" + cacheSeconds + ", must-revalidate";
            // For example, cacheSeconds 300 gives "max-age=300, must-revalidate". Zero still
            // writes max-age=0, while a negative value leaves Cache-Control as set elsewhere.
            response.setHeader(HEADER_CACHE_CONTROL, headerValue);
        }

        // Blank out Pragma and Expires headers set earlier in the chain.
        if (response.containsHeader("Pragma")) {
            // Blanked rather than removed because the servlet response API cannot remove a header.
            // Only headers already present are touched, so no empty header is added otherwise.
            response.setHeader("Pragma", "");
        }
        if (response.containsHeader("Expires")) {
            response.setHeader("Expires", "");
        }
        super.postHandle(request, response, handler, modelAndView);
    }

    /**
     * Returns the Vary header that tells clients that responses can vary.
     *
     * @return cacheVaryHeaders - The Vary header value.
     */
    public String getCacheVaryHeaders() {
        return this.cacheVaryHeaders;
    }

    /**
     * Sets the vary header that tells clients that responses can vary.
     *
     * @param cacheVaryHeaders
     *            The Vary header value.
     */
    public void setCacheVaryHeaders(final String cacheVaryHeaders) {
        this.cacheVaryHeaders = cacheVaryHeaders;
    }

    /**
     * Returns the Cache-Control header to disable or enable caching for some
     * responses.
     *
     * @return cacheSeconds - An integer any positive value tells the browsers
     *         to cache responses for that amount. Defaults to disable caching.
     */
    public int getCacheSeconds() {
        return this.cacheSeconds;
    }

    /**
     * Sets the Cache-Control header to disable or enable caching for some
     * responses.
     *
     * @param seconds
     *            An integer any positive value tells the browsers to cache
     *            responses for that amount of seconds. Defaults to disable
     *            caching.
     */
    public void setCacheSeconds(final int seconds) {
        this.cacheSeconds = seconds;
    }

    /**
     * The default of -1 means no Cache-Control header is written until a value of zero or more is
     * configured.
     */
    private int cacheSeconds = -1;

    private static Logger logger = Logger
            .getLogger("com.emc.xcp.ui.services.CachingHeaderInterceptor");

    // Http header names.
    private static final String HTTP_RESPONSE_VARY_HEADER = "Vary";
    private static final String HEADER_CACHE_CONTROL = "Cache-Control";
    @SuppressWarnings("unused")
    private static final String HEADER_LAST_MODIFIED = "Last-Modified";

}
