package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Utility class to easily retrieve a Collection of fragments from ArtifactManager.
 *
 *
 */
public class FragmentUtils {

	private final IArtifactLocator artifactLocator;

	public FragmentUtils(IArtifactLocator artifactLocator)
	{
		// A locator is required, because every query in this class goes through it.
		Assert.isNotNull(artifactLocator);
		this.artifactLocator = artifactLocator;
	}

	/**
	 * Returns a collection of fragment {@link ArtifactDataModel} instances of the given category.
	 *
	 * @param fragmentCategoryId  the fragment category id to find, this can be either an XCP defined constant or
	 * some other custom category ID.
	 * @return  a collection of {@link ArtifactDataModel} instances of the given category id. They are all the
	 * instances of {@link ArtifactDataModel} of the category id within the entire artifact manager. If no matching category IDs are found,
	 * then an empty collection is returned. Note that the implementation may return the same instance multiple times
	 * within the returned collection, but the result is only valid at the moment it is created.
	 * @throws IllegalArgumentException if fragmentCategoryId is <code>null</code>
	 */
	public Collection<ArtifactDataModel> getFragmentDataModelByCategory(String fragmentCategoryId) {
		if (fragmentCategoryId==null)
		{
			throw new IllegalArgumentException("fragmentCategoryId must not be null");
		}
		List<ArtifactDataModel> results = new ArrayList<ArtifactDataModel>();
		// This is a snapshot of the whole locator; artifacts whose model is not a DataModel add
		// nothing to the result.
		Set<IArtifact> allArtifacts = artifactLocator.getAllArtifacts();
		for (IArtifact artifact : allArtifacts)
		{
			Collection<ArtifactDataModel> fragmentDataModels = getFragmentDataModelForArtifact(artifact, fragmentCategoryId);
			if (fragmentDataModels != null)
			{
				results.addAll(fragmentDataModels);
			}
		}
		// The result is read-only and may contain the same instance more than once.
		return Collections.unmodifiableCollection(results);
	}

	/**
	 * Returns a collection of fragment {@link ArtifactDataModel} instances contained within the IArtifact.
	 *
	 * @param  artifact  the container artifact
	 * @param fragmentCategoryId  the fragment category id to find, this can be either an XCP defined constant or
	 * some other custom category ID.
	 * @return  a collection of {@link ArtifactDataModel} instances of the given category id, contained within the given
	 * IArtifact, or <code>null</code> if the artifact's data model is not a {@link DataModel}.
	 */
	public Collection<ArtifactDataModel> getFragmentDataModelForArtifact(IArtifact artifact, String fragmentCategoryId) {
		ArtifactDataModel rootArtifactDataModel = artifact.getArtifactDataModel();
		// The null check is redundant, since instanceof is already false for null, but it keeps
		// the intent clear.
		if (rootArtifactDataModel==null || !(rootArtifactDataModel instanceof DataModel))
		{
			return null;
		}
		// The root DataModel itself is never tested; the search starts with its contents.
		return getDataModelForContents(((DataModel) rootArtifactDataModel).eContents(),fragmentCategoryId);
	}

	/**
	 * This is a recursive method to scan through an EObject containing contents, looking for EObjects which are instances
	 * of {@link ArtifactDataModel} and have an <code>fragmentCategoryId</code>
	 * @param contents  the list of {@link EObject} instances to traverse.
	 * @param fragmentCategoryId  the fragment category id we're looking for.
	 * @return a collection of {@link ArtifactDataModel} with the given category ID, or <code>null</code> if
	 * contents is <code>null</code>.
	 */
	private Collection<ArtifactDataModel> getDataModelForContents(EList<EObject> contents, String fragmentCategoryId)
	{
		if (contents == null)
		{
			return null;
		}
		Collection<ArtifactDataModel> results = new ArrayList<ArtifactDataModel>();
		for (EObject element : contents)
		{
			EStructuralFeature categoryIdFeature = element.eClass().getEStructuralFeature("categoryId");
			// Matching works by feature name through reflection, so any EObject with a
			// "categoryId" feature is considered. Only those that are also ArtifactDataModel are
			// collected.
			if (categoryIdFeature != null)
			{
				Object o = element.eGet(categoryIdFeature);
				// The comparison is exact and case-sensitive, and a value that is not a String
				// never matches.
				if ((o!=null) && (o instanceof String) && (fragmentCategoryId.equals(o)))
				{
					if (element instanceof ArtifactDataModel)
					{
						results.add((ArtifactDataModel)element);
					}
				}
			}

			// The search recurses into every element, including matches, so fragments nested
			// inside a matching fragment are returned as well.
			Collection<ArtifactDataModel> childrenResults = getDataModelForContents(element.eContents(), fragmentCategoryId);
			if (childrenResults != null)
			{
				results.addAll(childrenResults);
			}

		}

		return results;

	}

}
