/*
 * Collects the artifact fragment handlers registered at the fragment provider extension point,
 * creating each from its "class" attribute and keying it by its categoryId attribute. The INSTANCE
 * singleton builds the map once in its constructor, and callers only ever get a read-only view. A
 * failure creating any handler aborts the whole build with DataModelPersistanceServiceException,
 * which then surfaces while the class is being initialized.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IArtifactFragmentHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Provides extension points  for the IArtifactFragmentProviders
 * 
 *  singleton class to access the extension providers
 */
public class FragmentProviderExtensions {

	private Map<String, IArtifactFragmentHandler> fragmentProviderMap;
	private static final String FRAGMENT_PROVIDER_EXTENSION_POINT_ID = "com.emc.xcp.artifactmanager.fragmentprovider";
	private static final String FRAGMENT_PROVIDER_CLASS_NAME = "class"; 
	private static final String ARTIFACT_CATEGORY_ID = "categoryId";
	/**
	 * Created eagerly when the class is initialized, so the platform extension registry must be
	 * available by the first use of this class.
	 */
	public static final FragmentProviderExtensions INSTANCE = new FragmentProviderExtensions();
	
	/**
	 * private constructor for instantiating
	 * singleton
	 */
	private FragmentProviderExtensions()  {
		populateFragmentProviderMap();
	}
	
	/**
	 * accessor for the fragment provider map
	 */
	public synchronized Map<String, IArtifactFragmentHandler> getFragmentProviderMap() {
		// The view wraps the live map rather than a copy; nothing in the shown code changes the
		// map after construction.
		return Collections.unmodifiableMap(fragmentProviderMap);
	}
	
	/**
	 * build the map of fragment providers from the extension points 
	 * 
	 * @throws DataModelPersistanceServiceException if a fragment provider cannot be created
	 */
	private void populateFragmentProviderMap() {
		fragmentProviderMap = new HashMap<String, IArtifactFragmentHandler>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(
				FRAGMENT_PROVIDER_EXTENSION_POINT_ID );
		assert(extensionPoint != null):"Extension point '" + FRAGMENT_PROVIDER_EXTENSION_POINT_ID + "' must exists";
		// With assertions off and the extension point missing, the map simply stays empty.
		if (extensionPoint != null) {
			IConfigurationElement[] configurationElementList = extensionPoint.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElementList) {
				try {
					String categoryId = configurationElement.getAttribute(ARTIFACT_CATEGORY_ID);
					IArtifactFragmentHandler fragmentProvider =  (IArtifactFragmentHandler) 
							configurationElement.createExecutableExtension(FRAGMENT_PROVIDER_CLASS_NAME);
					// A later element with the same categoryId replaces an earlier one; a missing
					// attribute yields a null key, which HashMap accepts.
					fragmentProviderMap.put(categoryId, fragmentProvider);
				} catch (CoreException e) {
					throw new DataModelPersistanceServiceException(
							"Exception occured while finding artifact fragment providers", e);
				}
			}
		}	
	}
}
