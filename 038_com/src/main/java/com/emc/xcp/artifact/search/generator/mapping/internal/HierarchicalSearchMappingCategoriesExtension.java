/*
 * Keeps an in-memory set of search category ids, taken from the "id" attribute of every
 * configuration element contributed to one extension point, and answers membership queries against
 * it. The single shared instance reads the current contributions when it is built. It then
 * registers itself with the platform registry, so that later extensions being added or removed
 * update the same set through the registry callback.
 */
package com.emc.xcp.artifact.search.generator.mapping.internal;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionDelta;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IRegistryChangeEvent;
import org.eclipse.core.runtime.IRegistryChangeListener;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * Singleton class that takes care of reading the
 * 'com.emc.xcp.artifact.search.hierarchicalsearchmappingcategories' extension
 * and add all Search Categories which use Hierarchical search mappings
 * 
 */

public class HierarchicalSearchMappingCategoriesExtension implements
		IRegistryChangeListener {

	private Set<String> categores;
	private IExtensionPoint extensionPoint;
	private static final String EXTENSION_POINT_ID = "com.emc.xcp.artifact.search.hierarchicalsearchmappingcategories";
	private static final String CATEGORY_ID = "id";

	public static HierarchicalSearchMappingCategoriesExtension INSTANCE = new HierarchicalSearchMappingCategoriesExtension();

	/**
	 * The order matters: the set must exist before init fills it, and init must run before the
	 * listener is registered because it assigns extensionPoint, whose namespace is used here.
	 */
	private HierarchicalSearchMappingCategoriesExtension() {
		categores = new HashSet<String>();
		init();
		Platform.getExtensionRegistry().addRegistryChangeListener(this,
				extensionPoint.getNamespaceIdentifier());
	}

	/**
	 * 
	 * @return whether the given Search Category Id uses hierarchical search
	 *         mappings
	 */
	public boolean isHierarchicalSearchMapping(String categoryId) {
		// A null id is answered with false rather than being looked up in the set.
		return categoryId != null ? categores.contains(categoryId) : false;
	}

	// ==============================================================================================
	// Private helper methods
	// =============================================================================================

	private void init() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		assert registry != null : "Eclipse platform registry must not be bull";
		extensionPoint = registry.getExtensionPoint(EXTENSION_POINT_ID);
		assert extensionPoint != null : "Extension point '"
				+ EXTENSION_POINT_ID + "' must exists";

		add(extensionPoint.getConfigurationElements());
	}

	private void add(IConfigurationElement[] configurationElementList) {
		if (configurationElementList == null) {
			return;
		}

		for (IConfigurationElement configurationElement : configurationElementList) {
			// An element without an "id" attribute yields null, which the HashSet accepts; queries
			// never match it, because null ids return false.
			String categoryId = configurationElement.getAttribute(CATEGORY_ID);
			categores.add(categoryId);
		}
	}

	private void remove(IConfigurationElement[] configurationElementList) {
		if (configurationElementList == null) {
			return;
		}

		for (IConfigurationElement configurationElement : configurationElementList) {
			String categoryId = configurationElement.getAttribute(CATEGORY_ID);
			// The set holds each id once, so if two contributions declare the same id, removing
			// either one drops it for both.
			categores.remove(categoryId);
		}
	}

	/**
	 * Callback method when extension point in the Eclipse platform is changed
	 */
	@Override
	public void registryChanged(IRegistryChangeEvent event) {
		// Only deltas for this extension point are read; delta kinds other than ADDED and REMOVED
		// are ignored.
		IExtensionDelta[] deltas = event.getExtensionDeltas(
				extensionPoint.getNamespaceIdentifier(),
				extensionPoint.getSimpleIdentifier());

		for (int i = 0; i < deltas.length; i++) {
			switch (deltas[i].getKind()) {
			case IExtensionDelta.ADDED:
				add(deltas[i].getExtension().getConfigurationElements());
				break;
			case IExtensionDelta.REMOVED:
				remove(deltas[i].getExtension().getConfigurationElements());
				break;

			default:
				// do nothing
				break;
			}
		}

	}
}
