package com.emc.xcp.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Wraps each request so that getLocale and getLocales report configured locales. The three setters
 * must run before init, which reads both maps.
 */
public class LocaleFilter implements Filter {
    
    public LocaleFilter() {
        super();
    }

    public void init(FilterConfig filterConfig) throws ServletException {
        // Drops fallback rules whose target is not a supported locale, so a fallback can never
        // resolve to an unsupported locale.
        filterFallbackLocales();
    }

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse,
                         FilterChain filterChain) throws IOException, ServletException {
        // A new wrapper is built per request, but every wrapper shares the same maps and default
        // held by this filter.
        LocaleRequestWrapper wrapper =
            new LocaleRequestWrapper((HttpServletRequest)servletRequest, fallbackLocale,
                                     supportedLocaleMap, defaultLocale);
        filterChain.doFilter(wrapper, servletResponse);
    }

    public void destroy() {
        supportedLocaleMap.clear();
        fallbackLocale.clear();
    }
    
    /**
     * Sets the fallback locale mapping (from -> to)
     *
     * @param fallbackLocale
     */
    public void setFallbackLocale(Map<Locale, Locale> fallbackLocale) {
        this.fallbackLocale = fallbackLocale;
    }

    /**
     * Sets the supported locales.
     *
     * @param locales
     */
    public void setSupportedLocales(Set<Locale> locales) {
        // Each locale maps to itself so the wrapper can look up a request locale and get back the
        // configured instance, or null.
        supportedLocaleMap = new HashMap<Locale, Locale>(locales.size());
        for (Locale loc : locales) {
            supportedLocaleMap.put(loc, loc);
        }
    }

    /**
     * Sets the default locale if no 'Locale' is available in the request
     * and there is no fallback rule hit.
     *
     * @param defaultLocale
     */
    public void setDefaultLocale(Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    /**
     * Make sure "to" in fallback map are valid.
     * 
     */
    private void filterFallbackLocales() {
        // filter fallback locale. fallback locale's target need to be in 
        // supported locale
        Iterator<Map.Entry<Locale, Locale>> it = fallbackLocale.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Locale, Locale> entry = it.next();
            if (!supportedLocaleMap.containsKey(entry.getValue())) {
                // This removes the entry from the map passed to setFallbackLocale, since that map
                // is stored as given.
                it.remove();
            }
        }
    }

    private HashMap<Locale, Locale> supportedLocaleMap;
    private Locale defaultLocale;
    private Map<Locale, Locale> fallbackLocale;
}
