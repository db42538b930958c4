/*
 * Wraps one extension configuration element, reading its categoryId attribute and creating an
 * instance of the class named by its serviceProvider attribute.
 */
package internal.com.emc.xcp.common.provider;

import com.emc.xcp.common.provider.IServiceProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ServiceProviderExtension {
	private static final String CATEGORY_ID = "categoryId";
	private static final String SERVICE_PROVIDER = "serviceProvider";
	
	private IConfigurationElement configElement;
	
	public ServiceProviderExtension(IConfigurationElement configElement) {
		this.configElement = configElement;
	}
	
	public String getCategoryId() {
		return configElement.getAttribute(CATEGORY_ID);
	}
	
	public IServiceProvider getServcieProvider() throws CoreException {
		String className = configElement.getAttribute(SERVICE_PROVIDER);
		// A missing serviceProvider attribute gives null instead of an instance, while a failed
		// instantiation propagates as CoreException.
		if (className != null) {
			return (IServiceProvider) configElement.createExecutableExtension(SERVICE_PROVIDER);
		}
		return null;
	}
}
