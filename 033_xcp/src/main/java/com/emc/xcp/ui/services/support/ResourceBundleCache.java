package com.emc.xcp.ui.services.support;

import com.emc.xcp.ui.services.support.i18n.PropertiesResourceBundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.log4j.Logger;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

/**
 * Caches a locale's merged properties bundle, built by chaining root, language, country and
 * variant files so that narrower locales override wider ones.
 */
public class ResourceBundleCache {

	/**
	 * Returns property of the given locale from cache. If its not found, it will to load from
	 * the file and put in cache and return the property. 
	 * 
	 * <b> returns null</b> If resource bundle cannot be found. 
	 * @throws IOException 
	 * 
	 */
	public PropertiesResourceBundle getResource(FileIdentity fileIdentity, Locale locale) throws IOException{
    	
		PropertiesResourceBundle localeProp;
		Cache resourceCache = cacheManager.getCache(cacheName);
    	// The key uses the bundle name, the identity's root bundle path and the locale, so
    	// identities whose files live at different paths get separate cached bundles.
    	String cacheKey = getCacheKey(resourceBundlePathBuilder.getResourceBundleName() + ":"
    			+ resourceBundlePathBuilder.getFilePath(fileIdentity, Locale.ROOT), locale);
    	
    	if(resourceCache != null){
	    	
    		Cache.ValueWrapper value = resourceCache.get(cacheKey);
    		if (value != null) {
	    		
    			localeProp = (PropertiesResourceBundle) value.get();
	    		
    			logger.debug("Found resource bundle from cache with key: " + cacheKey);
    			
	    	} else {
	    		// On a miss the bundle is loaded once and stored, null included, so a missing
	    		// bundle is also remembered.
	    		localeProp = findBundle(fileIdentity, locale);
	    		
	    		// A bundle whose most specific file is for a wider locale than asked, e.g. en when
	    		// en_US was asked, is flagged to prefix all its properties.
	    		if(localeProp != null && !(localeProp.getLocale()).equals(locale)){
	    			localeProp.setAddPrefixToAllProp(true);
	    		}
	    		
	    		// The null check on value above, not on its content, is what lets a cached null
	    		// count as a hit.
	    		resourceCache.put(cacheKey, localeProp);
	    	}
    	}else{
    		// Without a cache every call reloads the files.
    		localeProp = findBundle(fileIdentity, locale);
    	}
    	
    	// Optionally prefix strings with the configured prefix.
    	if(addPrefixToMissingStrings && localeProp != null){
    		// This runs on every call, so it also touches the cached instance shared by all
    		// callers.
    		localeProp.setStringPrefix(stringsPrefix);
    	}
    	
    	return localeProp;
    }
	
	/**
	 * Loaders are tried in list order; the first non-null stream wins.
	 */
	protected InputStream getInputStream(String filePath){
		
		InputStream inputStream = null;
        
        for(FileLoader loader : fileLoaders){
            inputStream = loader.loadContent(filePath);
            if(inputStream!=null){
                logger.debug(loader.getClass().getName() + "--> Found resource file : "+filePath);
                break;
            }
        }
        return inputStream;
    }
	
	public void setLoaders(List<FileLoader> loaders) {
		this.fileLoaders = loaders;
	}
	
	public void setCacheManager(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}
	
	public void setResourceBundlePathBuilder(
			ResourceBundlePathBuilder resourceBundlePathBuilder) {
		this.resourceBundlePathBuilder = resourceBundlePathBuilder;
	}

	public void setAddPrefixToMissingStrings(boolean addPrefixToMissingStrings) {
		this.addPrefixToMissingStrings = addPrefixToMissingStrings;
	}

	public void setStringsPrefix(String stringsPrefix) {
		this.stringsPrefix = stringsPrefix;
	}
	
	protected PropertiesResourceBundle findBundle(FileIdentity fileIdentity, Locale locale) throws IOException {
		List<Locale> locales  = getCandidateLocales(resourceBundlePathBuilder.getResourceBundleName(), locale);
		InputStream is = null;
		
		PropertiesResourceBundle parent = null;
		PropertiesResourceBundle retBundle = null;
		// Candidates run from root to most specific, so each bundle found becomes the parent of
		// the next and the last one found is returned.
		for (Locale loc : locales) { 
			String path = resourceBundlePathBuilder.getFilePath(fileIdentity, loc);
			logger.debug("Finding path: " + path);
			try {
				is = getInputStream(path);
				// Locales without a bundle file are skipped.
				if (is != null){
					retBundle = new PropertiesResourceBundle(parent, loc);
					BOMInputStream bomInputStream = new BOMInputStream(is);
					// The BOM wrapper drops a leading byte-order mark so it does not end up in the
					// first key.
					retBundle.load(new InputStreamReader(bomInputStream, "UTF-8"));
					parent = retBundle;
					logger.debug("Found bundle at: " + path);
				}
			} finally {
				// The stream is closed in every iteration, whether loading worked or threw.
				IOUtils.closeQuietly(is);
			}
		}
		return retBundle;
	}
	
    /**
    *
    * Generates a List of Locale objects from the given <code>locale</code>
    * by truncating its constituent components one by one in order to 
    * produce a "bubble up" effect when the resulting list is processed.
    * The Root Locale is always added as the first element of the list.
    * 
    * Example:
    * 
    *  getCandidateLocales(base, en_US) would return
    * 
    *   [root, en, en_US]
    * 
    */
   protected  List<Locale> getCandidateLocales(String baseName, Locale locale) {
       // Only baseName is checked; a null locale throws at getLanguage.
       if (baseName == null) {
           throw new NullPointerException();
       }
       String language = locale.getLanguage();
       String country = locale.getCountry();
       String variant = locale.getVariant();
       // The root locale is inserted first to control the order.
       List<Locale> locales = new ArrayList<Locale>(4);

       locales.add(Locale.ROOT);

       if (language.length() > 0){
           // The list already holds ROOT, so size is never 0 and the stripped locale is always
           // added.
           locales.add(locales.size() == 0 ? locale : new Locale(language, "", ""));
       }

       if (country.length() > 0){
           locales.add(locales.size() == 0 ? locale : new Locale(language, country, ""));
       }


       // For en_US_WIN this gives [root, en, en_US, en_US_WIN].
       if (variant.length() > 0){
           locales.add(locale);
       }

       return locales;
   }
	
   /**
    * The locale text is appended with no separator, e.g. base "msgs" and en_US give "msgsen_US";
    * the root locale gives just "msgs".
    */
   private static String getCacheKey( String strBaseBundleName, Locale locale)
   {	   
	   StringBuffer bundleName = new StringBuffer(strBaseBundleName);
       final String localeSuffix = locale.toString();
       if (localeSuffix.length() != 0) {
           bundleName.append(localeSuffix);
       } else {
           if (locale.getVariant().length() != 0) {
               bundleName.append('_').append(locale.getVariant());
           }
       }
       return  bundleName.toString();
   }
    
    private static String cacheName = "resourceBundleCache";
    
    private boolean addPrefixToMissingStrings = false;
    
    private String stringsPrefix = "";
    
    private static Logger logger = Logger.getLogger(ResourceBundleCache.class);

    private List<FileLoader> fileLoaders;
        
	private ResourceBundlePathBuilder resourceBundlePathBuilder;
	
	private CacheManager cacheManager;
}
