/*
 * Refreshes the Spring application context and then redirects to the root. Only a GET carrying a
 * webby parameter, with any value or none, triggers the refresh; otherwise it only redirects.
 */
package com.emc.xcp.ui.services;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class ReloadAppContextController implements ApplicationContextAware {

    @RequestMapping(value = "/reloadcontext", method = RequestMethod.GET)
    public String reload(HttpServletRequest request, HttpServletResponse response) {
        if ( request.getParameterMap().containsKey("webby") ) {
            // Only a configurable context can be refreshed; any other kind is left unchanged, but
            // the redirect still happens.
            if ( context instanceof ConfigurableApplicationContext ) {
                ( (ConfigurableApplicationContext) context ).refresh();
            }
            // no-cache stops the browser from reusing a cached copy after the reload, and the
            // redirect keeps webby in the query.
            String cacheControlHeaderValue = "no-cache, must-revalidate";

            response.setHeader(HEADER_CACHE_CONTROL, cacheControlHeaderValue);

            return "redirect:/?webby";
        }
        return "redirect:/";
    }

    /**
     * Spring calls this while creating the bean, before any request, so context is set by the time
     * reload runs.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException {
        this.context = applicationContext;
    }

    private ApplicationContext context;

    private static final String HEADER_CACHE_CONTROL = "Cache-Control";

}
