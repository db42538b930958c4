/*
 * Holds one shared list of function providers, loaded lazily from an Eclipse extension point, and
 * gathers the functions those providers discover, filtered by function type. Each public method
 * checks its argument and then calls init, so the provider list exists before it is read.
 * registerProvider adds further providers, skipping any whose class is already present.
 */
package com.emc.xcp.builder.expr;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.util.ExtensionPointUtils;
import com.emc.xcp.logger.ILogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * FunctionRegistry
 */
public class FunctionRegistry {
    public static final FunctionRegistry INSTANCE = new FunctionRegistry();

    private static final String FUNCTION_PROVIDER_EXTPT = "com.emc.xcp.builder.expr.functionDiscovery"; //$NON-NLS-1$
	private static final String PROVIDER_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	/**
	 * Null means the extension point has not been read yet; init replaces it with a list.
	 */
	private List<FunctionDiscovery> providers = null;

    /**
     * Singleton
     */
    private FunctionRegistry() {
    }

	public List<Function> getAllSupportedFunctions(IArtifactLocator artifactLocator) {
		if(artifactLocator == null) {
			throw new IllegalArgumentException("artifactLocator cannot be null");
		}
		init();

		// With no types named, only JAVA_MODULE and JAVA_CLASS functions are returned.
		return getAllSupportedFunctions(artifactLocator, FunctionType.JAVA_MODULE,FunctionType.JAVA_CLASS);
	}
	
	public List<Function> getAllSupportedFunctions(IArtifactLocator artifactLocator, FunctionType...functionTypes) {
		if(artifactLocator == null) {
			throw new IllegalArgumentException("artifactLocator cannot be null");
		}
		init();

		List<Function> functions = new ArrayList<Function>();
		// Results follow provider order, then each provider's function order. A function is added
		// once per matching entry in functionTypes, so passing JAVA_CLASS twice lists each
		// JAVA_CLASS function twice. Passing no types gives an empty list.
		for(FunctionDiscovery discovery : providers) {
		    for (Function function : discovery.getFunctions(artifactLocator)) {
		        for(FunctionType functionType : functionTypes) {
		            if(functionType.equals(function.getFunctionType())){
		                functions.add(function);
		            }
		            
		        }
			}
		}
		return functions;
	}

	
	
	public void registerProvider(FunctionDiscovery functionDiscovery){
		if(functionDiscovery == null) {
			throw new IllegalArgumentException("functionDiscovery cannot be null");
		} 
		init();
		registerProviderInternal(functionDiscovery); 
	}
	
	/**
	 * lazily load all the extension point instances
	 */
	private synchronized void init(){
		if(providers==null ){
			// The list is assigned before loading. A CoreException therefore leaves it empty, and
			// later calls never retry the extension point.
			providers= new ArrayList<FunctionDiscovery>();
            List<FunctionDiscovery> funcDiscoveries = Collections.emptyList();
            try {
				funcDiscoveries = ExtensionPointUtils.getAllInstances(FUNCTION_PROVIDER_EXTPT, PROVIDER_CLASS_ATTRIBUTE,FunctionDiscovery.class);
				for(FunctionDiscovery functionDiscovery  : funcDiscoveries) {
					registerProviderInternal(functionDiscovery);
				}
			} catch (CoreException e) {
				ILogger.INSTANCE.warn("Error occurred while finding all context listeners from extensions");
			}
			
		}
	}
	
	private void registerProviderInternal(FunctionDiscovery functionDiscovery){
		// The common bundle registers the providers of the extension point init has already loaded.
		for (FunctionDiscovery provider : providers) {
			// Duplicates are judged by exact runtime class. A second instance of the same class is
			// ignored, but a subclass counts as a new provider.
			if (provider.getClass() == functionDiscovery.getClass()) {
				return;
			}
		}
		 providers.add(functionDiscovery); 
	}
}
