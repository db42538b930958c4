/*
 * Loads the artifact content providers contributed through the Eclipse extension registry and
 * keeps them keyed by artifact category id. Loading happens once, in the constructor of the single
 * shared instance, so providers contributed afterwards are not picked up. Callers only ever get a
 * read-only view of the resulting map.
 */
package com.emc.xcp.artifactmanager.contentstore;

import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.artifactmanager.IArtifactContentProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ContentProviderExtensions {

	private Map<String, IArtifactContentProvider> contentProviderMap;

	private static final String CONTENT_PROVIDER_EXTENSION_POINT_ID = "com.emc.xcp.artifactmanager.contentprovider";
	private static final String CONTENT_PROVIDER_CLASS_NAME = "class";
	private static final String ARTIFACT_CATEGORY_ID = "categoryId";

	/**
	 * Built during class initialization, so an unchecked exception from loading providers surfaces
	 * as an ExceptionInInitializerError rather than to a caller.
	 */
	public static final ContentProviderExtensions INSTANCE = new ContentProviderExtensions();

	private ContentProviderExtensions() {
		populateContentProviderMap();
	}
	
    /**
     * Writes through the returned view throw UnsupportedOperationException; the map itself changes
     * only while the constructor runs.
     */
    public synchronized Map<String, IArtifactContentProvider> getContentProviderMap() {
        return Collections.unmodifiableMap(contentProviderMap);
    }
	
	private void populateContentProviderMap() {
		this.contentProviderMap = new HashMap<String, IArtifactContentProvider>();

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(CONTENT_PROVIDER_EXTENSION_POINT_ID);

        // The assert only fires when assertions are enabled; otherwise a missing extension point
        // leaves the map empty through the null check below.
        assert(extensionPoint != null) : "Extension point '" + CONTENT_PROVIDER_EXTENSION_POINT_ID + "' must exists";
        
        if (extensionPoint != null) {
            IConfigurationElement[] configurationElementList = extensionPoint.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElementList) {
                try {
                	String categoryId = configurationElement.getAttribute(ARTIFACT_CATEGORY_ID);
                	
                	IArtifactContentProvider referenceProvider = (IArtifactContentProvider) configurationElement
                            .createExecutableExtension(CONTENT_PROVIDER_CLASS_NAME);
                    
                    // A later element with the same category id replaces the earlier provider, and
                    // an element without that attribute is stored under a null key.
                    this.contentProviderMap.put(categoryId, referenceProvider);
                    
                } catch (CoreException e) {
                	// One provider that cannot be created aborts the whole load instead of being
                	// skipped.
                	throw new ArtifactManagerException("Exception occured while finding artifact content provider extensions", e);
                }
            }
        }
	}
	
}
