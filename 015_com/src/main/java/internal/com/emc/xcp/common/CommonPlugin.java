/*
 * Registers, when the bundle starts, the objects contributed to two extension points with shared
 * singletons. Context providers go to ContextProviderLocator.INSTANCE first, then function
 * discovery providers go to FunctionRegistry.INSTANCE. Each lookup calls
 * ExtensionPointUtils.getAllInstances with the "class" attribute. A CoreException is logged as a
 * warning and yields an empty list, so start goes on and nothing is registered for that extension
 * point. stop removes nothing that start added.
 */
package internal.com.emc.xcp.common;

import com.emc.xcp.builder.context.ContextProvider;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.expr.FunctionDiscovery;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.builder.util.ExtensionPointUtils;
import com.emc.xcp.logger.ILogger;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class CommonPlugin implements BundleActivator 
{
	private static final String CONTEXT_PROVIDER_LISTENER = "com.emc.xcp.model.contextProvider";
	private static final String FUNCTION_PROVIDER_LISTENER = "com.emc.xcp.builder.expr.functionDiscovery";
	/**
	 * Attribute that names the implementation class in each contribution; both lookups use it.
	 */
	private static final String PROVIDER_CLASS_ATTRIBUTE = "class";
	
	public void start(BundleContext context) throws Exception {
		loadContextProviders();		
		loadFunctionDiscoveryProviders();
	}

	/**
	 * Loads all of the context listeners from extensions into ContextProviderLocator
	 */
	private void loadContextProviders() {
		for(ContextProvider contextProvider : getAllContextProvidersFromExtensions()) {
			ContextProviderLocator.INSTANCE.addProvider(contextProvider);
		}
	}
	
	/**
	 * Loads all of the function discovery providers from extensions into FunctionRegistry
	 */
	private void loadFunctionDiscoveryProviders() {
		for(FunctionDiscovery functionDiscovery : getAllFunctionDiscoveryFromExtensions()) {
			FunctionRegistry.INSTANCE.registerProvider(functionDiscovery);
		}
	}

	private List<ContextProvider> getAllContextProvidersFromExtensions() {
		// Starts as an immutable empty list, so a failed lookup still returns a non-null list that
		// the registration loop can iterate with no entries.
		List<ContextProvider> listeners = Collections.emptyList();
		try {
			listeners = ExtensionPointUtils.getAllInstances(CONTEXT_PROVIDER_LISTENER, PROVIDER_CLASS_ATTRIBUTE,
					ContextProvider.class);
		} catch (CoreException e) {
			ILogger.INSTANCE.warn("Error occurred while finding all context listeners from extensions");
		}

		return listeners;
	}
	
	private List<FunctionDiscovery> getAllFunctionDiscoveryFromExtensions() {
		// Same fallback as the context provider lookup: after a CoreException the caller receives
		// an empty list and registers no function discovery providers.
		List<FunctionDiscovery> listeners = Collections.emptyList();
		try {
			listeners = ExtensionPointUtils.getAllInstances(FUNCTION_PROVIDER_LISTENER, PROVIDER_CLASS_ATTRIBUTE,
					FunctionDiscovery.class);
		} catch (CoreException e) {
			ILogger.INSTANCE.warn("Error occurred while finding all context listeners from extensions");
		}

		return listeners;
	}
	
	public void stop(BundleContext context) throws Exception {

	}

}
