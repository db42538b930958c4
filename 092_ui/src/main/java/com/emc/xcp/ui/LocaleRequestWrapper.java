/*
 * Wraps an HTTP request so that getLocale and getLocales report locales narrowed to the
 * application's configuration instead of the client's raw preferences. All the work happens once
 * in the constructor. It captures the client's locale and locale list, resolves a single locale
 * through the fallback map, the supported set and the default, then rewrites the list by fallback
 * substitution; the two getters only return those stored results.
 */
package com.emc.xcp.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.log4j.Logger;

public class LocaleRequestWrapper extends HttpServletRequestWrapper {

    public LocaleRequestWrapper(HttpServletRequest request,
                                Map<Locale, Locale> fallbackLocale,
                                Map<Locale, Locale> supportedLocales,
                                Locale defaultLocale) {
        super(request);

        // Both values must be captured before resolving, because getLocaleBasedOnConfiguration
        // looks up this field and getUpdateClientFallbackRule drains this enumeration.
        this.locale = request.getLocale();
        this.locales = request.getLocales();

        if (logger.isDebugEnabled()) {
            logger.debug(ACCEPT_LANGUAGE_HEADER+" header : "+request.getHeader(ACCEPT_LANGUAGE_HEADER));
        }


        if (this.locale == null) {
            this.locale = defaultLocale;
        } else {
            this.locale =
                    getLocaleBasedOnConfiguration(fallbackLocale, supportedLocales,
                                                  defaultLocale);
        }
        this.locales = getUpdateClientFallbackRule(fallbackLocale);
    }

    public Locale getLocale() {
        return locale;
    }

    public Enumeration getLocales() {
        return locales;
    }

    /**
     * Resolution order is a fallback entry first, then an exact supported match, then a supported
     * language-only locale, then the default. For example, with no fallback rule and supported
     * locales {fr}, client locale fr_CA misses the exact lookup and resolves to fr through new
     * Locale("fr").
     */
    private Locale getLocaleBasedOnConfiguration(Map<Locale, Locale> fallbackLocale,
                                                 Map<Locale, Locale> supportedLocales,
                                                 Locale defaultLocale) {
        Locale retLoc;
        if (fallbackLocale != null && fallbackLocale.containsKey(locale)) {
            retLoc = fallbackLocale.get(locale);
        } else {
            Locale sLoc = supportedLocales.get(locale);
            if (sLoc == null) {
                if (locale.getLanguage() != null) {
                    sLoc = supportedLocales.get(new Locale(locale.getLanguage()));
                    if (sLoc != null) {
                        retLoc = sLoc;
                    } else {
                        retLoc = defaultLocale;
                    }
                } else {
                    retLoc = defaultLocale;
                }
            } else {
                retLoc = sLoc;
            }
        }
        return retLoc;
    }

    /**
     * Reads the captured enumeration to its end, so the result must replace it. With a null or
     * empty fallback map the original enumeration is returned as is. Otherwise each client locale
     * that has a fallback entry is swapped in place, so a list of fr_CA, fr with fallback fr_CA to
     * fr becomes fr, fr.
     */
    private Enumeration getUpdateClientFallbackRule(Map<Locale, Locale> fallbackLocale) {
        Enumeration retEnum = locales;
        if (fallbackLocale != null && fallbackLocale.size() > 0) {
            ArrayList<Locale> filteredLocale = new ArrayList<Locale>();
            while (locales.hasMoreElements()) {
                Locale userLocale = (Locale)locales.nextElement();
                if (fallbackLocale.containsKey(userLocale)) {
                    // replace fallback
                    userLocale = fallbackLocale.get(userLocale);
                }
                filteredLocale.add(userLocale);
            }
            retEnum = Collections.enumeration(filteredLocale);
        }
        return retEnum;
    }

    private Enumeration locales;
    private Locale locale;
    private static Logger logger = Logger.getLogger("com.emc.xcp.ui.LocaleRequestWrapper");
    private static final String ACCEPT_LANGUAGE_HEADER = "Accept-Language";

}
