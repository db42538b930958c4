/*
 * Creates service providers by category from contributions to the
 * com.emc.xcp.common.serviceProvider extension point. The first getServiceProvider call reads
 * every configuration element from the platform extension registry into a map keyed by categoryId.
 * Later calls reuse that map. Each call then builds a new provider from the matching element's
 * class attribute.
 */
package internal.com.emc.xcp.common.provider;

import com.emc.xcp.common.provider.IServiceProvider;
import com.emc.xcp.common.provider.IServiceProviderFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ServiceProviderExtensionPoint implements IServiceProviderFactory
{
	/**
	 * The extension point ID
	 */
	public static final String EXTENSION_POINT_ID = "com.emc.xcp.common.serviceProvider";
	
	/**
	 * Set once the extensions have been read; its entries are not filled
	 */
	private ServiceProviderExtension[] extensions = null;

	/**
	 * Maps category Ids to Configuration elements
	 */
	private Map<String, IConfigurationElement> extensionMap;
	
	@Override
	public IServiceProvider getServiceProvider(String categoryId) {
		if (extensions == null) {
			getExtensions();
		}
		// An unknown categoryId yields a null element here, and the caller receives null.
		IConfigurationElement configElem = extensionMap.get(categoryId);
		if (configElem == null) {
			return null;
		}
		try {
			// A CoreException here is printed and null is returned, so callers cannot tell a
			// failed instantiation from an unknown category.
			Object provider = configElem.createExecutableExtension("class");
			assert(provider instanceof IServiceProvider);
			return (IServiceProvider)provider;
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return null;
	}

	private void getExtensions() {
		if (extensions == null) {
			extensionMap = new HashMap<String, IConfigurationElement>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTENSION_POINT_ID);
			IConfigurationElement[] configElements = extensionPoint.getConfigurationElements();
			extensions = new ServiceProviderExtension[configElements.length];
			for (IConfigurationElement configElement: configElements) {
				String categoryId = configElement.getAttribute("categoryId");
				// Elements sharing a categoryId overwrite earlier entries, so the last element
				// read for that id wins.
				extensionMap.put(categoryId, configElement);
			}
		}
	}
}
