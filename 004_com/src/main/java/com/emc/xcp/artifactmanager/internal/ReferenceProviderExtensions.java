/*
 * Keeps one process-wide map from artifact category id to IReferenceProvider, built once from the
 * Eclipse extension registry. The map is filled eagerly in the private constructor, and callers
 * only get a read-only view of it.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IReferenceProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ReferenceProviderExtensions {

	private Map<String, IReferenceProvider> referenceProviderMap;

	private static final String REFERENCE_PROVIDER_EXTENSION_POINT_ID = "com.emc.xcp.artifactmanager.referenceprovider";

	private static final String REFERENCE_PROVIDER_CLASS_NAME = "class";

	private static final String ARTIFACT_CATEGORY_ID = "categoryId";

	/**
	 * Built during class initialization, so the registry is read exactly once, and a failure while
	 * building makes class initialization fail.
	 */
	public static final ReferenceProviderExtensions INSTANCE = new ReferenceProviderExtensions();
	
	private ReferenceProviderExtensions() {
		populateReferenceProviderMap();
	}
	
	public synchronized Map<String, IReferenceProvider> getReferenceProviderMap() {

		// The wrapper is a read-only view over the live map, not a copy.
		return Collections.unmodifiableMap(referenceProviderMap);
	}

	private void populateReferenceProviderMap() {

		referenceProviderMap = new HashMap<String, IReferenceProvider>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry
				.getExtensionPoint(REFERENCE_PROVIDER_EXTENSION_POINT_ID);
		// The assertion fires only when assertions are enabled; otherwise the if below leaves the
		// map empty.
		assert extensionPoint != null : "Extension point 'com.emc.xcp.artifactmanager.referenceprovider' must exists";
		if (extensionPoint != null) {

			IConfigurationElement[] configurationElementList = extensionPoint
					.getConfigurationElements();

			for (IConfigurationElement configurationElement : configurationElementList) {

				try {
					String categoryId = configurationElement
							.getAttribute(ARTIFACT_CATEGORY_ID);
					IReferenceProvider referenceProvider = (IReferenceProvider) configurationElement
							.createExecutableExtension(REFERENCE_PROVIDER_CLASS_NAME);
					// A repeated categoryId replaces the earlier provider, and a missing attribute
					// is stored under a null key, which HashMap accepts.
					referenceProviderMap.put(categoryId, referenceProvider);
				} catch (CoreException e) {

					// The first provider that fails to instantiate aborts the whole scan; because
					// this runs in the constructor, the unchecked exception breaks INSTANCE
					// creation.
					throw new DataModelPersistanceServiceException(
							"Exception occured while finding artifact references",
							e);
				}
			}
		}
	}	
}
