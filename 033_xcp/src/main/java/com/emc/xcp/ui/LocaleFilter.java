/*
 * Servlet filter that wraps each request in LocaleRequestWrapper, passing the supported locales,
 * fallback map and default locale it was configured with. The supported set, given through its
 * setter, becomes an identity lookup map and a sorted list of code and display-name entries. The
 * setters must run before init, because init removes entries in place from the very map passed to
 * setFallbackLocale, dropping each fallback whose target is not supported.
 */
package com.emc.xcp.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

public class LocaleFilter implements Filter {

    private HashMap<Locale,Locale> supportedLocaleMap;
    private Locale defaultLocale;
    private List<Map<String,String>> localesList;
    private Map<Locale,Locale> fallbackLocale;
    
    @Override
	public void init(FilterConfig filterConfig) throws ServletException {
    	filterFallbackLocales();	
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
            throws IOException, ServletException {
        LocaleRequestWrapper wrapper = new LocaleRequestWrapper((HttpServletRequest) servletRequest, fallbackLocale, supportedLocaleMap, defaultLocale);
        filterChain.doFilter(wrapper, servletResponse);
    }

    @Override
    public void destroy() {
        supportedLocaleMap.clear();
        fallbackLocale.clear();
    }

    public void setFallbackLocale(Map<Locale,Locale> fallbackLocale) {
        this.fallbackLocale = fallbackLocale;
    }

    public List<Map<String,String>> getLocalesList() {
        return localesList;
    }
    
    /**
     * Rebuilds both structures on each call, replacing them rather than merging.
     */
    public void setSupportedLocales(Set<Locale> locales)
    {
    	this.supportedLocaleMap = new HashMap<Locale,Locale>(locales.size());
    	this.localesList = new ArrayList<Map<String,String>>();
    	
    	// get default locale first (before changing it # setDefault() )
		Locale defaultLocale = Locale.getDefault();
    	for (Locale loc:locales) {
    		this.supportedLocaleMap.put(loc, loc);
            String langCountry;
            // The code is the language plus _country when a country is set, such as fr_FR, and
            // otherwise just the language, such as fr.
            if(loc.getCountry()!=null && loc.getCountry().length()>0)
                langCountry = loc.getLanguage()+"_"+loc.getCountry();
            else
                langCountry=loc.getLanguage();
            
            // Temporarily switches the JVM-wide default so that getDisplayName renders each locale
            // in its own language, giving français (France) rather than French (France). The saved
            // default is restored after the loop.
            Locale.setDefault(loc);
            String displayLanguageLocale = loc.getDisplayName();
            HashMap<String,String> localeMap = new HashMap<String,String>();
            localeMap.put("code", langCountry);
            localeMap.put("language", displayLanguageLocale);
            this.localesList.add(localeMap);
		}
    	Locale.setDefault(defaultLocale);
    	// Entries are ordered by that native display name using String.compareTo, which is
    	// case-sensitive.
    	Collections.sort(this.localesList, new Comparator<Map<String,String>>(){
    		@Override
    		public int compare(Map<String,String> lang1, Map<String,String> lang2) {
    			if(lang1 != null && lang2 != null) {
    				return lang1.get("language").compareTo(lang2.get("language"));
    			}
    			return -1;
    		}
    	});
    }

    public void setDefaultLocale(Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
    }
    
    /**
     * After this, every fallback target is a key of supportedLocaleMap, so the wrapper can return
     * a fallback result without checking it again.
     */
    private void filterFallbackLocales(){
    	Iterator<Map.Entry<Locale, Locale>> it = this.fallbackLocale.entrySet().iterator();
    	while(it.hasNext()){
    	  Map.Entry<Locale, Locale> entry = it.next();
    	  boolean localeExists = this.supportedLocaleMap.containsKey(entry.getValue());
    	  if(!localeExists){
    		  it.remove();
    	  }
    	}
    }
}
