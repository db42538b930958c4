/*
 * Static helpers for an artifact manager that build and update artifact index entries, look up
 * categories, filter artifact sets, and resolve artifacts from a local cache and from locators
 * found per dependency. Single-artifact lookups consult the cache first and fall back to
 * dependency locators only on a miss. Bulk lookups merge cache results with every dependency
 * locator's results into a new HashSet, so duplicates collapse by the artifacts' own equality. A
 * locator is fetched by namespace, name, version and path when namespace and version are
 * non-blank, and by name alone otherwise. The class keeps no fields, so calls share no state.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifact.model.artifact.ArtifactFactory;
import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifact.model.artifact.ArtifactIndexes;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IArtifactManagerService;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArtifactManagerUtil {

	/**
	 * Maps each index's URN to its path; container and dependencies are not read. If two indexes
	 * share a URN, the later one in list order overwrites the earlier path.
	 */
	public static Map<String, String> getLogicalToPhysicalArtifactIdentiferMap(List<ArtifactIndex> indexes, 
																											IArtifactContainer container, 
																											IArtifactManagerDependencies dependencies) 
	{
		Map<String, String> logicalToPhysicalArtifactIdentiferMap = new HashMap<String, String>();
		for (ArtifactIndex artifactIndex : indexes) {
			logicalToPhysicalArtifactIdentiferMap.put(artifactIndex.getUrn(), artifactIndex.getPath());
		}		
		
		return logicalToPhysicalArtifactIdentiferMap;
	}

	public static Set<IArtifact> getArtifactsByFilter(Set<IArtifact> unfilteredArtifacts, IArtifactFilter filter) 
	{
		// artifact filter must not be null		
		if (filter == null) {
			throw new IllegalArgumentException("filter must not be null");
		}
		
		// Results go into a new set, so the caller's set is left as it was.
		Set<IArtifact> artifacts = new HashSet<IArtifact>();
		for (IArtifact artifact : unfilteredArtifacts) {
			if (filter.accept(artifact)) {
				artifacts.add(artifact);				 
			}
		}		
		return artifacts;
	}

	public static IArtifactCategory getArtifactCategoryByFileExtension(String fileExtension, IArtifactManagerDependencies dependencies) 
	{
		// artifact extension must not be null		
		if (fileExtension == null) {
			throw new IllegalArgumentException("Artifact file extension must not be null");
		}
		
		IArtifactCategory category = null;
		
		for (IArtifactCategory artifactCategory : dependencies.getArtifactCategories()) {
			// Only the argument is lowercased, so "XML" matches a category listing "xml" but not
			// one listing "XML". The first matching category in iteration order wins.
			if (artifactCategory.getFileExtensions().contains(fileExtension.toLowerCase())) {
				category =  artifactCategory;
				break;
			}
		}
				
		if (category == null) {
			throw new IllegalArgumentException("Unable to find category for categoryId: " + fileExtension); 
		}
		
		return category;			
	}
	
	public static IArtifactCategory getArtifactCategory(String categoryId, IArtifactManagerDependencies dependencies) 
	{
		// category id must not be null		
		if (categoryId == null) {
			throw new IllegalArgumentException("category id must not be null");
		}
		
		IArtifactCategory category = null;
		
		for (IArtifactCategory artifactCategory : dependencies.getArtifactCategories()) {
			// Case-sensitive exact match; the first category with this id wins, and a miss throws
			// rather than returning null.
			if (artifactCategory.getCategoryID().equals(categoryId)) {
				category =  artifactCategory;
				break;
			}
		}
				
		if (category == null) {
			throw new IllegalArgumentException("Unable to find category for categoryId: " + categoryId); 
		}
		
		return category;			
	}

	public static ArtifactIndexes createNewArtifactIndexes(String urn) {
		ArtifactIndexes artifactIndexes = ArtifactFactory.eINSTANCE.createArtifactIndexes();
		artifactIndexes.setUrn(urn);
		return artifactIndexes;
	}

	/**
	 * Category id, URN, label and name come from the data model, while the path is supplied
	 * separately.
	 */
	public static ArtifactIndex createNewArtifactIndex(ArtifactDataModel dataModel, String path) {
		ArtifactIndex artifactIndex = ArtifactFactory.eINSTANCE.createArtifactIndex();
		artifactIndex.setPath(path);
		artifactIndex.setCategoryId(dataModel.getCategoryId());
		artifactIndex.setUrn(dataModel.getUrn());
		artifactIndex.setLabel(dataModel.getLabel());
		artifactIndex.setName(dataModel.getName());
		return artifactIndex;
	}

	public static void updateArtifactIndex(String categoryId, String urn, 
																						String label, ArtifactIndex artifactIndex, 
																						String path, String name)
	{
		artifactIndex.setCategoryId(categoryId);
		artifactIndex.setUrn(urn);
		artifactIndex.setLabel(label);
		artifactIndex.setPath(path);
		artifactIndex.setName(name);		
	}

	public static String getArtifactFilExtension(String path) {
		// Takes the text after the last dot: "forms/a.tar.xml" gives "xml". With no dot,
		// lastIndexOf returns -1, the start becomes 0, and the whole path is returned.
		return path.substring(path.lastIndexOf(".") + 1);
	}

	public static IArtifact getArtifact(ArtifactCache artifactCache, 
																			 IArtifactManagerService service, 
																			 String urn, 
																			 IDependencyInfo[] dependencyInfos) 
	{
		// The cache is checked first; dependency locators are queried only when it has no artifact
		// for this URN.
		IArtifact artifact = artifactCache.getArtifact(urn);
		
		if (artifact == null) {
			IArtifactLocator refArtifactLocator = null;
			// Dependencies are tried in array order; the first locator that returns a non-null
			// artifact ends the search, and null is returned if none does.
			for (IDependencyInfo dependencyInfo : dependencyInfos) {
				refArtifactLocator = getArtifactLocator(service, dependencyInfo);
				if (refArtifactLocator != null) {
					artifact = refArtifactLocator.getArtifact(urn);
				}
				if (artifact != null) {
					break;
				}
			}
		}
		
		return artifact;
	}

	public static Set<IArtifact> getAllArtifacts(ArtifactCache artifactCache, 
																						IArtifactManagerService service, 
																						IDependencyInfo[] dependencyInfos) 
	{
		// Starts from a fresh copy of the cache contents, so adding locator results does not alter
		// the cache's own collection.
		Set<IArtifact> artifacts = getAllArtifacts(artifactCache);
		IArtifactLocator refArtifactLocator = null;
		for (IDependencyInfo dependencyInfo : dependencyInfos) {
			refArtifactLocator = getArtifactLocator(service, dependencyInfo);
			if (refArtifactLocator != null) {
				artifacts.addAll(refArtifactLocator.getAllArtifacts());
			}
		}
		
		return artifacts;
	}


	static IArtifactLocator getArtifactLocator(IArtifactManagerService service, IDependencyInfo dependencyInfo) {
	
		IArtifactLocator locator = null;
		String namespace = dependencyInfo.getNamespace();
		String name = dependencyInfo.getName();
		String version = dependencyInfo.getVersion();
		String path = dependencyInfo.getLocalPath();
		
		// Both namespace and version must be non-blank; namespace "ns" with version " " falls
		// through to the name-only lookup. The local path is only passed in the versioned case.
		if (namespace != null && namespace.trim().length() != 0 && version != null && version.trim().length() != 0) {
			locator = service.getArtifactLocator(namespace, name, version, path);
		} else {
			locator = service.getArtifactLocator(name);	
		}	
		
		return locator;
	}

	public static Set<IArtifact> getAllArtifacts(ArtifactCache artifactCache) {
		Set<IArtifact> artifacts = new HashSet<IArtifact>();
		// A null collection from the cache is treated as empty.
		if (artifactCache.getAllArtifacts() != null) {
			artifacts.addAll(artifactCache.getAllArtifacts());
		}
		return artifacts;
	}

	public static ArtifactIndex getArtifactIndexByPath(ArtifactIndexes indexes, String path) {
		ArtifactIndex retVal = null;
		for (ArtifactIndex artifactIndex : indexes.getIndexes()) {
			// Paths are compared exactly; the first match is returned, or null when no index has
			// this path.
			if (artifactIndex.getPath().equals(path)) {
				retVal = artifactIndex;
				break;
			}
		}
		return retVal;
	}

	public static Set<IArtifact> getArtifactsBycategory(ArtifactCache artifactCache, 																			 
																						 IArtifactManagerService service, 
																						 IDependencyInfo[] dependencyInfos, 
																						 String categoryId) 
	{
		Set<IArtifact> artifacts = new HashSet<IArtifact>();
		// Cache results for the category come first and locator results are added on top, with
		// duplicates collapsing in the set.
		if (artifactCache.getAllArtifactsByCategory(categoryId) != null) {
			artifacts.addAll(artifactCache.getAllArtifactsByCategory(categoryId));
		}
		IArtifactLocator refArtifactLocator = null;
		for (IDependencyInfo dependencyInfo : dependencyInfos) {
			refArtifactLocator = getArtifactLocator(service, dependencyInfo);
			if (refArtifactLocator != null) {
				artifacts.addAll(refArtifactLocator.getArtifactsByCategory(categoryId));
			}
		}
		
		return artifacts;
	}
	
}
