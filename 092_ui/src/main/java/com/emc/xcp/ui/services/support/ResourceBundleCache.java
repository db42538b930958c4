/*
 * Loads and caches localized property bundles. getResource builds a key from the bundle name, the
 * root path and the locale, and returns the Ehcache entry when one exists. Otherwise it calls
 * findBundle, which walks the candidate locales from root to most specific and reads each file it
 * finds through the loaders, taken in order. Each loaded bundle gets the one loaded before it as
 * its parent. Cached bundles are shared instances, so prefix settings applied here affect every
 * later caller.
 */
package com.emc.xcp.ui.services.support;

import com.emc.xcp.ui.services.support.i18n.PropertiesResourceBundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.io.input.BOMInputStream;
import org.apache.log4j.Logger;

/**
 * Cache class for resource bundle .It uses EH cache to cache the objects.
 */
public class ResourceBundleCache {

    public PropertiesResourceBundle getResource(FileIdentity fileIdentity, Locale locale) throws IOException {
        // Get the cache instance with the configured name
        Cache resourceCache = cacheManager.getCache(cacheName);
        PropertiesResourceBundle localeProp = null;
        // Get the EH cache key: the bundle name, the identity's root bundle path and the locale, so
        // identities whose files live at different paths get separate cached bundles.
        String cacheKey = getCacheKey(resourceBundlePathBuilder.getResourceBundleName() + ":"
                + resourceBundlePathBuilder.getFilePath(fileIdentity, Locale.ROOT), locale);

        // if cache is available and element is found
        if (resourceCache != null) {
            Element el = resourceCache.get(cacheKey);
            if (el != null) {
                localeProp = (PropertiesResourceBundle) el.getValue();
                logger.debug("Found resource bundle from cache with key: " + cacheKey);
            }
            // if element is not found in cache , load from store and update the cache with
            // new value
            else {
                localeProp = findBundle(fileIdentity, locale);
                // The bundle carries the locale of the most specific file found. For example, a
                // request for fr_FR with only a fr file present yields a fr bundle, which is
                // flagged to prefix all properties before it is cached.
                if( !localeProp.getLocale().equals(locale) ) {
                    localeProp.setAddPrefixToAllProp(true);
                }
                el = new Element(cacheKey, localeProp);
                resourceCache.put(el);
            }
        }
        // if cache is not available
        else {
            // Without the named cache, every call reads the files again.
            localeProp = findBundle(fileIdentity, locale);
        }
        // This runs on every call, cache hits included, and mutates the same shared instance.
        if (addPrefixToMissingStrings) {
            localeProp.setStringPrefix(stringsPrefix);
        }
        return localeProp;
    }

    /**
     * Asks the loaders in list order and returns the first non-null stream, or null when none has
     * the file.
     */
    protected InputStream getInputStream(String filePath){
        InputStream  inputStream = null;

        for (FileLoader loader : fileLoaders) {
            inputStream = loader.loadContent(filePath);
            if(inputStream != null){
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

    public void setResourceBundlePathBuilder(ResourceBundlePathBuilder resourceBundlePathBuilder) {
        this.resourceBundlePathBuilder = resourceBundlePathBuilder;
    }

    public void setAddPrefixToMissingStrings(boolean addPrefixToMissingStrings) {
        this.addPrefixToMissingStrings = addPrefixToMissingStrings;
    }

    public void setStringsPrefix(String stringsPrefix) {
        this.stringsPrefix = stringsPrefix;
    }

    // Find the resource bundle by combining resource file of all combination of locales
    protected PropertiesResourceBundle findBundle(FileIdentity fileIdentity, Locale locale) throws IOException {

        List<Locale> locales = getCandidateLocales(resourceBundlePathBuilder.getResourceBundleName(), locale);
        InputStream  is = null;

        PropertiesResourceBundle parent = null;
        PropertiesResourceBundle retBundle = null;

        // Files that are missing are skipped. The last bundle found is returned with the earlier
        // ones chained as parents, and the result is null when no candidate file exists.
        for (Locale loc : locales) {
			String path = resourceBundlePathBuilder.getFilePath(fileIdentity, loc);
            logger.debug("Finding path: " + path);

            is = getInputStream(path);
            if (is != null) {
                retBundle = new PropertiesResourceBundle(parent, loc);
                // BOMInputStream strips a leading byte order mark so it is not read as part of the
                // first key; the content is then decoded as UTF-8.
                BOMInputStream bomInputStream = new BOMInputStream(is);
                retBundle.load(new InputStreamReader(bomInputStream, "UTF-8"));
                parent = retBundle;
                logger.debug("Found bundle at: " + path);
            }
        }
        return retBundle;
    }
    /**
     * Example: fr_FR gives [root, fr, fr_FR], and fr_FR with variant v gives [root, fr, fr_FR,
     * fr_FR_v]. The root locale gives just [root]. The base name is only checked for null.
     */
    protected List<Locale> getCandidateLocales(String baseName, Locale locale) {
        if (baseName == null)
            throw new NullPointerException();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();

        List<Locale> locales = new ArrayList<Locale>(4);
        locales.add(Locale.ROOT);
        if (language.length() > 0)
            locales.add(locales.size() == 0 ? locale : new Locale(language, "", ""));
        if (country.length() > 0)
            locales.add(locales.size() == 0 ? locale : new Locale(language, country, ""));
        if (variant.length() > 0)
            locales.add(locale);

        return locales;
    }

    /**
     * Appends locale.toString() directly after the base name, e.g. "messages:path" with fr_FR
     * gives "messages:pathfr_FR"; the root locale adds nothing.
     */
    private static String getCacheKey(String strBaseBundleName, Locale locale) {
        StringBuffer                bundleName      = new StringBuffer(strBaseBundleName);
        String                      localeSuffix    = locale.toString();

        if (localeSuffix.length() != 0) {
            bundleName.append(localeSuffix);
        }
        else if (locale.getVariant().length() != 0) {
            bundleName.append('_')
                    .append(locale.getVariant());
        }

        return bundleName.toString();
    }

    private CacheManager            cacheManager                  = null;
    private List<FileLoader>        fileLoaders;
    /**
     * Name of the Ehcache cache looked up on every getResource call. It must exist in the cache
     * manager for any caching to happen.
     */
    private static String           cacheName                     = "resourceBundleCache";
    private ResourceBundlePathBuilder resourceBundlePathBuilder;
    private boolean                 addPrefixToMissingStrings   = false;
    private String                  stringsPrefix = "";

    private static Logger logger = Logger.getLogger(ResourceBundleCache.class);
}
