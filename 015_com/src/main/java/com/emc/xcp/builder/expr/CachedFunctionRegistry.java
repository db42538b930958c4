package com.emc.xcp.builder.expr;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.CachedExpiringHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Function registry cache that speeds up function lookups.
 * 
 *
 */
public class CachedFunctionRegistry {
    
    // this map contains cache for java functions 
    private static CachedExpiringHashMap<String, List<Function>> mapJavaFunctions = null;
    // this map contains cache for javascript functions
    private static CachedExpiringHashMap<String, List<Function>> mapJavascriptFunctions = null;

    // this property controls expiration time for function registry cache
    private static final String CACHE_FUNC_REG_ARG = "cache.function.registry.expiry";

    static {  // initialize maps
        // The expiry is read once, at class load, from a system property. Changing the property
        // later has no effect. The default is 5000.
        int expiry = Integer.getInteger(CACHE_FUNC_REG_ARG, 5000); // default 5000
        mapJavaFunctions = new CachedExpiringHashMap<String, List<Function>>(expiry);
        mapJavascriptFunctions = new CachedExpiringHashMap<String, List<Function>>(expiry);
    }

    //==================================================================================================================

    /**
     * @see FunctionRegistry
     */
    public static synchronized List<Function> getAllSupportedFunctions(IArtifactLocator artifactLocator) {
        // The locator's name is the cache key, so locators that share a name share one cached
        // list.
        List<Function> functions = mapJavaFunctions.get(artifactLocator, artifactLocator.getName());
        if (functions == null) { // not found in cache
            // the registry reuses its result list on every lookup, so cache a copy
            functions = new ArrayList<>(FunctionRegistry.INSTANCE.getAllSupportedFunctions(artifactLocator));
            // The cached list is the same one returned to callers, and a caller that changes it
            // changes the cache until the entry expires.
            mapJavaFunctions.put(artifactLocator.getName(), functions); // add to cache
        }
        return functions;
    }

    /**
     * @see FunctionRegistry
     */
    public static synchronized List<Function> getJavascriptFunctions(IArtifactLocator artifactLocator) {
        List<Function> functions = mapJavascriptFunctions.get(artifactLocator, artifactLocator.getName());
        if (functions == null) { // not found in cache
            // Copied for the same reason: the registry hands back its shared internal list.
            functions = new ArrayList<>(FunctionRegistry.INSTANCE.getAllSupportedFunctions(artifactLocator, FunctionType.JAVASCRIPT)); 
            mapJavascriptFunctions.put(artifactLocator.getName(), functions); // add to cache
        }
        return functions;         
    }
    
}
