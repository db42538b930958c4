/*
 * Request wrapper that fixes one locale per request and rewrites the client's list of preferred
 * locales. The constructor takes a requested locale from a locale parameter, or else from an
 * xcp-locale cookie, and maps it onto a supported locale. Without a request it uses the configured
 * default, then the container's own locale. getLocale and getLocales return the values computed
 * there.
 */
package com.emc.xcp.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.log4j.Logger;

public class LocaleRequestWrapper extends HttpServletRequestWrapper {

    private static Logger logger = Logger.getLogger(LocaleRequestWrapper.class.getName());

    private static final String ACCEPT_LANGUAGE_HEADER = "Accept-Language";
    private static final String CLIENT_LOCALE = "xcp-locale";
    private static final String LOCALE_PARAMETER = "locale";

    private Enumeration locales;
    private Locale locale;

    public LocaleRequestWrapper(HttpServletRequest request, Map<Locale,Locale> fallbackLocale, Map<Locale,Locale> supportedLocales, Locale defaultLocale) {
        super(request);
        String localeValue = request.getParameter(LOCALE_PARAMETER);
        if (localeValue != null && localeValue.trim().length()>0)
        {
            // Splits on underscore, so de_CH gives language de and country CH, while de gives just
            // de. Any parts after the second are ignored.
            String [] localeCode = localeValue.split("_");
            locale = localeCode.length>1?new Locale(localeCode[0], localeCode[1]):new Locale(localeCode[0]);
        }
        if (locale == null)
        {
        	// get language from cookie
        	Cookie[] cookies = request.getCookies();
        	if(cookies != null && cookies.length > 0) {
        		for (Cookie cookie : cookies) {
					// The first matching xcp-locale cookie wins. A stored value of the text null
					// is skipped as if the cookie were absent.
					if(cookie.getName().equals(CLIENT_LOCALE) && cookie.getValue() != null && !cookie.getValue().equals("null")) {
						String [] localeCode = cookie.getValue().split("_");
			            locale = localeCode.length>1?new Locale(localeCode[0], localeCode[1]):new Locale(localeCode[0]);
						break;
					}
				}
        	}
        }

        if (locale != null) {
            // if requested locale is specific to locale,language,country
            // then, identify the appropriate locale based on fallback rule or language as much as match found in supportedlocales
        	locale = getLocaleBasedOnConfiguration(fallbackLocale, supportedLocales, defaultLocale);
        }
        else
        {
        	locale = defaultLocale;
        }
        // Falls back to the container's locale when nothing above produced one, such as when no
        // default locale is configured.
        if(locale == null) {
        	locale = request.getLocale();
        }
        locales = request.getLocales();

        if(logger.isDebugEnabled()) {
            logger.debug("Accept-Language header : "+request.getHeader(ACCEPT_LANGUAGE_HEADER));
        }
        // This consumes the enumeration fetched above, so the order of these two assignments
        // matters.
        locales = getUpdateClientFallbackRule(fallbackLocale);
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public Enumeration getLocales() {
        return locales;
    }

    /**
     * Reads the requested locale from the field, so that field must be set first. The lookup order
     * is fallback alias, exact supported match, supported language-only match, then the default.
     * For example, fr_CA with no alias and fr supported yields fr, while xx yields the default. An
     * alias result is returned as is, relying on LocaleFilter having pruned unsupported targets.
     */
    private Locale getLocaleBasedOnConfiguration(Map<Locale,Locale> fallbackLocale, Map<Locale,Locale> supportedLocales, Locale defaultLocale) {
    	Locale retLoc;
    	if(fallbackLocale != null && fallbackLocale.containsKey(locale)) {
    		retLoc = fallbackLocale.get(locale);
    	}else {
    		// not an alias match..lookup against configured locale
    		Locale sLoc = supportedLocales.get(locale);
    		if(sLoc == null) {
    			// match not found for lang/country, reduce to best match on language
    			if(locale.getLanguage() != null) {
    				sLoc = supportedLocales.get(new Locale(locale.getLanguage()));
    				if(sLoc != null) {
    					retLoc = sLoc;
    				} else {
    					retLoc = defaultLocale;
    				}
    			} else {
    				retLoc = defaultLocale;
    			}
    		}
    		else {
        			retLoc = sLoc;
    		}
    	}

    	return retLoc;
    }

    private Enumeration getUpdateClientFallbackRule(Map<Locale,Locale> fallbackLocale) {
    	// With no fallback rules, the original enumeration is returned untouched. Otherwise each
    	// preferred locale is swapped for its fallback target, keeping the order and any
    	// duplicates.
    	Enumeration retEnum = this.locales;
    	if(fallbackLocale != null && fallbackLocale.size() > 0) {
    		ArrayList<Locale> filteredLocale = new ArrayList<Locale>();
    		Locale userLocale;
    		while(this.locales.hasMoreElements()) {
    			userLocale = (Locale) this.locales.nextElement();
    			if(fallbackLocale.containsKey(userLocale)) {
    				userLocale = fallbackLocale.get(userLocale);
    			}
    			filteredLocale.add(userLocale);
    		}
    		retEnum = Collections.enumeration(filteredLocale);
    	}
    	return retEnum;
    }
}
