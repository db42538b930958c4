/*
 * Loads artifact categories from the platform extension registry once, when the INSTANCE singleton
 * is created, and keeps them in a map keyed by category ID. init walks each configuration element
 * of the categories extension point. getArtifactCateogory turns each element into an
 * ArtifactCategory by instantiating the declared factory and the optional persistence and
 * configuration classes, and getFileExtensions parses its extension list. After construction the
 * map is only read, through the lookup and view methods.
 */
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IDataModelPersistanceService;
import com.emc.xcp.artifactmanager.internal.ArtifactCategory;
import com.emc.xcp.runconfiguration.IConfigurationDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ArtifactCategoryExtensions {
	
	private static final String ARTIFACT_CATEGORY_EXTENSION_POINT_ID = "com.emc.xcp.artifactmanager.categories";
	private static final String ARTIFACT_FACTORY_CLASS = "artifactFactoryClass";
	private static final String MODEL_PERSISTANCE_CLASS = "persistanceServiceClass";
	private static final String CONFIG_DELEGATE_CLASS = "configDelegateClass";
	private static final String FILE_EXTENSIONS_SEPARATOR = ",";
	
	/**
	 * Filled only during init; when two elements declare the same category ID, the later put
	 * replaces the earlier one.
	 */
	private Map<String, IArtifactCategory> artifactCategoryMap = new HashMap<String, IArtifactCategory>();
	
	public static final ArtifactCategoryExtensions INSTANCE = new ArtifactCategoryExtensions();
	
	/**
	 * Private so that INSTANCE is the only object; an exception thrown from init therefore
	 * surfaces as an ExceptionInInitializerError on first use of the class.
	 */
	private ArtifactCategoryExtensions() {
		init();
	}
	
	public Map<String, IArtifactCategory> getArtifactCategoryMap() {
		// Read-only view of the live map rather than a copy.
		return Collections.unmodifiableMap(artifactCategoryMap);
	}
	
	public Set<IArtifactCategory> getAllArtifactCategories() {
		// Copies the values into a HashSet, so categories that are equal by their own equals
		// collapse into one entry.
		return Collections.unmodifiableSet(new HashSet<IArtifactCategory>(artifactCategoryMap.values()));
	}
	
	public IArtifactCategory getArtifactCategory(String categoryId) {
		if(categoryId == null) {
			throw new IllegalArgumentException("category id must not be null");
		}
		IArtifactCategory category = artifactCategoryMap.get(categoryId);
		if(category == null) {
			throw new IllegalArgumentException("Unable to find category for categoryId: " + categoryId);
		}
		return category;
	}
	
	private IArtifactCategory getArtifactCateogory(IConfigurationElement configurationElement) throws CoreException {
		IDataModelPersistanceService perService = null;
		// The persistence service and the configuration delegate are optional and stay null when
		// their attribute is absent; the factory class is always instantiated.
		if(configurationElement.getAttribute(MODEL_PERSISTANCE_CLASS) != null) {
			perService = (IDataModelPersistanceService)configurationElement.createExecutableExtension(MODEL_PERSISTANCE_CLASS);
		}
		IConfigurationDelegate configDelegate = null;
		if(configurationElement.getAttribute(CONFIG_DELEGATE_CLASS) != null) {
			configDelegate = (IConfigurationDelegate) configurationElement.createExecutableExtension(CONFIG_DELEGATE_CLASS);
		}
		// allowCreationFromUI is true only for the text "true" in any letter case; a missing
		// attribute gives false.
		return new ArtifactCategory(configurationElement.getAttribute("id"), configurationElement.getAttribute("name"),
				configurationElement.getAttribute("icon"), getFileExtensions(configurationElement.getAttribute("fileExtension")),
				configurationElement.getAttribute("defaultFileLocation"), configurationElement.getAttribute("defaultFileName"),
				new Boolean(configurationElement.getAttribute("allowCreationFromUI")).booleanValue(),
				(IArtifactDataModelFactory) configurationElement.createExecutableExtension(ARTIFACT_FACTORY_CLASS),
				perService, configDelegate);
	}

	private String[] getFileExtensions(String fileExtensionList) {
		List<String> results = new ArrayList<String>();
		if (fileExtensionList != null) {
			// StringTokenizer skips empty tokens but keeps spaces, so ",bpm,, xml" yields "bpm"
			// and " xml"; a null list yields an empty array.
			StringTokenizer st = new StringTokenizer(fileExtensionList, FILE_EXTENSIONS_SEPARATOR);
			while (st.hasMoreElements()) {
				String fileExtension = st.nextToken();
				results.add(fileExtension);
			}
		}
		return (results.toArray(new String[results.size()]));
	}
	
	private void init() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without an extension registry no categories are loaded, and every lookup by ID then
		// throws IllegalArgumentException.
		if(registry == null) {
			return;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(ARTIFACT_CATEGORY_EXTENSION_POINT_ID);
		assert (extensionPoint != null) : "Extension point '" + ARTIFACT_CATEGORY_EXTENSION_POINT_ID + "' must exists";
		for (IConfigurationElement configurationElement : extensionPoint.getConfigurationElements()) {
			try {
				IArtifactCategory category = getArtifactCateogory(configurationElement);
				artifactCategoryMap.put(category.getCategoryID(), category);
			} catch (CoreException ex) {
				// One failing element aborts the whole load; because this runs from the
				// constructor, no partial set of categories survives.
				throw new ArtifactCategoryException("Exception occured while finding artifact Categories", ex);
			}
		}
	}
}
