/*
 * Maps each artifact category to the code generation and index definition providers contributed
 * for it through the platform extension registry. The registry is read once, while the static
 * INSTANCE is built, so later contributions are not seen. A lookup climbs from the selection's
 * leaf to the nearest data model and uses that model's category id as the key.
 */
package com.emc.xcp.artifact.search.extensions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Singleton that reads the 'com.emc.xcp.artifact.search.searchmetadataprovider' extension: the
 * code generation and index definition providers contributed for the data models of one artifact
 * category. A selected attribute is served by the providers of the category of the data model
 * that holds it.
 */
public class EclipseSearchMetadataProviderExtensions implements IExtensionContributorLoader {

	private static final String EXTENSION_POINT_ID = "com.emc.xcp.artifact.search.searchmetadataprovider";
	private static final String CODE_GENERATION_PROVIDER = "codeGenerationProvider";
	private static final String INDEX_DEFINITION_PROVIDER = "indexDefinitionProvider";
	private static final String CATEGORY_ID = "categoryId";
	private static final String CLASS_NAME = "class";

	/**
	 * Keyed by category id. A later element with the same id replaces the earlier one, and an
	 * element without categoryId is stored under the null key.
	 */
	private final Map<String, CodeGenerationProvider> codeGenerationProviders = new HashMap<String, CodeGenerationProvider>();
	private final Map<String, IndexDefinitionProvider> indexDefinitionProviders = new HashMap<String, IndexDefinitionProvider>();

	public static final EclipseSearchMetadataProviderExtensions INSTANCE = new EclipseSearchMetadataProviderExtensions();

	private EclipseSearchMetadataProviderExtensions() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTENSION_POINT_ID);
		// Without the extension point both maps stay empty and every lookup returns null.
		if (extensionPoint != null) {
			for (IConfigurationElement configurationElement : extensionPoint.getConfigurationElements()) {
				try {
					String categoryId = configurationElement.getAttribute(CATEGORY_ID);
					if (CODE_GENERATION_PROVIDER.equals(configurationElement.getName())) {
						codeGenerationProviders.put(categoryId,
								(CodeGenerationProvider) configurationElement.createExecutableExtension(CLASS_NAME));
					} else if (INDEX_DEFINITION_PROVIDER.equals(configurationElement.getName())) {
						indexDefinitionProviders.put(categoryId,
								(IndexDefinitionProvider) configurationElement.createExecutableExtension(CLASS_NAME));
					}
				} catch (CoreException e) {
					// One failing contribution aborts the whole load. Because this runs in the
					// static initializer, the class then fails to initialize.
					throw new ArtifactManagerException("Exception occured while finding search metadata provider extensions", e);
				}
			}
		}
	}

	/**
	 * Null when no data model lies above the selection or its category has no contribution.
	 */
	public CodeGenerationProvider getCodeGenerationProvider(ContextSelection contextSelection) {
		return codeGenerationProviders.get(getCategoryId(contextSelection));
	}

	@Override
	public IndexDefinitionProvider getIndexDefinitionProvider(ContextSelection contextSelection) {
		return indexDefinitionProviders.get(getCategoryId(contextSelection));
	}

	/**
	 * The category of the nearest data model on the way from the selected leaf to the root.
	 */
	private static String getCategoryId(ContextSelection contextSelection) {
		ContextSelection selection = ContextSelectionUtils.getContextSelectionLeaf(contextSelection);
		// Example: for the chain data model M of category c, then an attribute, then the selected
		// leaf, the loop steps from the leaf past the attribute to M and yields c. With no data
		// model on the chain, it runs off the root to null.
		while (selection != null && !(selection.getDataRef() instanceof DataModel)) {
			selection = selection.getParentRef();
		}
		return selection == null ? null : ((DataModel) selection.getDataRef()).getCategoryId();
	}
}
