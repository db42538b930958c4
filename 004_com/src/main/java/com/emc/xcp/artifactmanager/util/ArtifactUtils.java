package com.emc.xcp.artifactmanager.util;

import com.emc.ide.logger.dbc.DBC;
import com.emc.xcp.artifact.model.metadata.CompatibilityMetadata;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactVisitor;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.builder.filters.EditableArtifactFilter;
import com.emc.xcp.artifactmanager.builder.service.DesigntimeArtifactManagerService;
import com.emc.xcp.artifactmanager.emf.EMFReferenceUtils;
import com.emc.xcp.artifactmanager.filter.ArtifactFilter;
import com.emc.xcp.artifactmanager.filter.IArtifactLocatorFilter;
import com.emc.xcp.artifactmanager.filter.NotInListFilter;
import com.emc.xcp.artifactmanager.internal.IArtifactManagerInternal;
import com.emc.xcp.builder.util.StringUtils;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Artifact utility class.
 */
public abstract class ArtifactUtils {

	// Default locator filter used if caller passes null; accepts every locator.
	private static final IArtifactLocatorFilter DefaultLocatorFilter = new IArtifactLocatorFilter() {
		@Override
		public boolean accept(IArtifactLocator artifactLocator) {
			return true;
		}
	};

	/**
	 * Cause all the references to fragment to be "unresolved" by asking the artifact manager of every editable
	 * artifact, except the one containing the fragment, to unresolve them.
	 *
	 * @param fragment
	 *            Any object. This object will be removed (logically) from the graph.
	 * @param locatorFilter
	 *            an instance of IArtifactLocatorFilter
	 */
	public static void unresolve(final Object fragment, IArtifactLocatorFilter locatorFilter) {

		if (fragment == null) {
			throw new IllegalArgumentException("fragment cannot be null");
		}

		if (locatorFilter == null) {
			locatorFilter = DefaultLocatorFilter;
		}

		IArtifactVisitor visitor = new IArtifactVisitor() {
			@Override
			public boolean visit(IArtifact artifact) {
				((IArtifactManager) artifact.getArtifactLocator()).unresolve(artifact, fragment);
				return true;
			}
		};

		// Only editable artifacts are visited, and the data model that contains the fragment is
		// excluded so it does not unresolve its own content.
		ArtifactFilter artifactFilter = new EditableArtifactFilter();
		if (fragment instanceof EObject) {
			ArtifactDataModel container = getContainingDataModel((EObject) fragment);
			artifactFilter.appendFilter(new NotInListFilter(container));
		}

		// Passing null as the second argument leaves that criterion open; this call is the one
		// that drives the visitor over every matching artifact.
		DesigntimeArtifactManagerService.getInstance().accept(locatorFilter, null, artifactFilter, visitor);
	}

	/**
	 * Returns the nearest enclosing ArtifactDataModel, the object itself included, or null if
	 * there is none.
	 */
	public static ArtifactDataModel getContainingDataModel(EObject containedObject) {
		while (containedObject != null) {
			if (containedObject instanceof ArtifactDataModel) {
				return (ArtifactDataModel) containedObject;
			}
			containedObject = containedObject.eContainer();
		}
		return null;

	}

	/**
	 * Lists artifacts in the same locator whose external references contain this artifact's URI.
	 * Only DataModel artifacts are searched, and any other model gives an empty set.
	 */
	public static Set<IArtifact> getAllDependants(IArtifact thisArtifact) {
		Set<IArtifact> externalRefs = new HashSet<IArtifact>();

		ArtifactDataModel artifactDataModel = thisArtifact.getArtifactDataModel();
		if (artifactDataModel instanceof DataModel) {
			URI thisArtifactURI = findURI(artifactDataModel);
			IArtifactLocator thisArtifactLocator = thisArtifact.getArtifactLocator();

			for (IArtifact eachArtifact : thisArtifactLocator.getAllArtifacts()) {

				// Skip the artifact itself and restrict the search to the thisArtifact locator.
				if (thisArtifact == eachArtifact || eachArtifact.getArtifactLocator() != thisArtifactLocator)
					continue;

				// `ExternalReference` is only defined on `DataModel` objects.
				if (!(eachArtifact.getArtifactDataModel() instanceof DataModel))
					continue;

				Set<URI> uris = EMFReferenceUtils.findExternalReferences((DataModel) eachArtifact
						.getArtifactDataModel());

				if (uris.contains(thisArtifactURI))
					externalRefs.add(eachArtifact);
			}

			return externalRefs;
		}

		// Not a `DataModel` object: return an empty set.
		return externalRefs;
	}

	/**
	 * Searches the given locator. An artifact with an equal URN also counts as itself and is
	 * skipped.
	 */
	public static Set<IArtifact> getAllDependants(IArtifact thisArtifact, IArtifactLocator locatorToSearch) {
		Set<IArtifact> externalRefs = new HashSet<IArtifact>();

		ArtifactDataModel artifactDataModel = thisArtifact.getArtifactDataModel();
		if (artifactDataModel instanceof DataModel) {
			URI thisArtifactURI = findURI(artifactDataModel);

			for (IArtifact eachArtifact : locatorToSearch.getAllArtifacts()) {

				// Skip the artifact itself.
				if (thisArtifact == eachArtifact || Objects.equals(eachArtifact.getUrn(), thisArtifact.getUrn()))
					continue;

				// `ExternalReference` is only defined on `DataModel` objects.
				if (!(eachArtifact.getArtifactDataModel() instanceof DataModel))
					continue;

				Set<URI> uris = EMFReferenceUtils.findExternalReferences((DataModel) eachArtifact
						.getArtifactDataModel());

				if (uris.contains(thisArtifactURI))
					externalRefs.add(eachArtifact);
			}

			return externalRefs;
		}

		// Not a `DataModel` object: return an empty set.
		return externalRefs;
	}

	/**
	 * obj must not be null, since the do loop checks it before testing for null.
	 */
	@SuppressWarnings("unchecked")
	public static <ParentType> ParentType findParent(EObject obj, Class<ParentType> clazz) {

		do {
			if (clazz.isInstance(obj)) {
				return (ParentType) obj;
			}
			obj = obj.eContainer();
		} while (obj != null);

		return null;
	}

	/**
	 * This will return Urn of the EObject.
	 *
	 * @param eObject
	 * @return the urn of the outermost containing DataModel
	 */
	public static String getUrn(EObject eObject) throws ArtifactException {
		EObject model = eObject;
		String urn = null;
		// The walk does not stop at the first DataModel; the URN of the outermost one wins.
		while (true) {
			if (model instanceof DataModel) {
				urn = ((DataModel) model).getUrn();
			} else if (!(model instanceof EObject)) {
				break;
			}

			model = model.eContainer();

			if (model == null)
				break;
		}

		if (urn == null) {
			throw new ArtifactException("Failed to get URN for " + eObject);
		}

		return urn;
	}

	@SuppressWarnings("unchecked")
	public static <T extends DataModel> T getDataModel(EObject emfObject, Class<T> clazz) {
		// Both the argument and every container must be EObjectImpl, or the cast throws; clazz is
		// not used to filter the result.
		EObjectImpl node = (EObjectImpl) emfObject;
		while (node != null) {
			if (node instanceof DataModel) {
				return (T) node;
			}
			node = (EObjectImpl) node.eContainer();
		}

		return null;
	}

	public static URI findURI(IArtifact artifact) {
		return findURI(artifact.getArtifactDataModel());
	}

	public static URI findURI(ArtifactDataModel artifact) {
		if (artifact instanceof EObject) {
			return findURI((EObject) artifact);
		}

		return null;
	}

	public static URI findURI(EObject eobj) {
		if (eobj instanceof InternalEObject) {

			InternalEObject obj = (InternalEObject) eobj;
			// A proxy has no resource, so its proxy URI stands in; otherwise the URI of the
			// resource is used.
			if (obj.eIsProxy()) {
				return obj.eProxyURI();
			}

			if (obj.eResource() != null)
				return obj.eResource().getURI();
		}

		return null;
	}

	/**
	 * Drops the fragment: "a/b.xml#//c" becomes "a/b.xml".
	 */
	public static String normalize(URI uri) {
		if (uri == null)
			return null;

		String strURI = uri.toString();
		int index = strURI.indexOf("#");
		if (index >= 0)
			return strURI.substring(0, index);

		return strURI;
	}

	public static InputStream getIndexInputStream(IArtifactLocator artifactManager) {
		if (artifactManager == null) {
			throw new IllegalArgumentException("Artifact manager handle must not be null");
		}

		return ((IArtifactManagerInternal) artifactManager).getIndexFileInputStream();
	}

	public static String getArtifactName(IArtifact artifact, boolean withExtension) {
		DBC.preCondition(artifact != null, "artifact must not be null");

		IEditableArtifact designtimeArtifact = toDesigntimeArtifact(artifact);
		IFile artifactFile = designtimeArtifact.getFile();

		String fullFileName = artifactFile.getName();
		// A name with no dot makes lastIndexOf return -1, so substring throws.
		return (withExtension ? fullFileName : fullFileName.substring(0, fullFileName.lastIndexOf(".")));
	}

	private static IEditableArtifact toDesigntimeArtifact(IArtifact artifact) {
		DBC.preCondition(artifact instanceof IEditableArtifact, "artifact must be instanceof IDesigntimeArtifact");

		IEditableArtifact designtimeArtifact = (IEditableArtifact) artifact;
		return designtimeArtifact;
	}

	/**
	 * Provides the name of the project where the artifact is located.
	 *
	 * @param artifact
	 * @return project name
	 */
	public static String getProjectName(IArtifact artifact) {
		DBC.preCondition(artifact != null, "artifact must not be null");

		if (artifact instanceof IEditableArtifact) {
			IEditableArtifact designtimeArtifact = toDesigntimeArtifact(artifact);
			return designtimeArtifact.getFile().getProject().getName();
		}

		return artifact.getArtifactLocator().getName();
	}

	/**
	 * Create the folder hierarchy for provided folder
	 *
	 * @param folder
	 *            Folder to create
	 * @param monitor
	 */
	@Deprecated
	public static void createFolderHierarchy(IFolder folder, IProgressMonitor monitor) throws CoreException {
		IProject eclipseProject = folder.getProject();

		// Walks from the project root one segment at a time. Refreshing first catches folders that
		// exist on disk but are not yet known to the workspace, and the create call fails if the
		// folder appears by then anyway.
		IPath path = new Path("/");
		for (String segment : folder.getProjectRelativePath().segments()) {
			path = path.append(segment);
			IFolder interimFolder = eclipseProject.getFolder(path);
			if (!interimFolder.exists()) {
				interimFolder.refreshLocal(IResource.DEPTH_ZERO, monitor);
				if (!interimFolder.exists()) {
					interimFolder.create(false, true, monitor);
				}
			}
		}
	}

	/**
	 * Creates the folder hierarchy for provided file
	 *
	 * @param file
	 *            File whose parent folders are created
	 * @param monitor
	 */
	@Deprecated
	public static void createFolderHierarchy(IFile file, IProgressMonitor monitor) throws CoreException {
		// Drops the file name, so the parent folders are what get created.
		IPath folderPath = file.getProjectRelativePath().removeLastSegments(1);
		IFolder folder = file.getProject().getFolder(folderPath);
		createFolderHierarchy(folder, monitor);
	}

	/**
	 * Given the urn the categoryId need to be retrieved
	 *
	 * @param urn
	 * @return category id
	 */
	public static String getCategoryID(String urn) {
		// The category id is the second colon-separated part: "urn:process:x" gives "process". A
		// URN with no colon throws.
		String[] urnParts = urn.split(":");
		if (urnParts != null && urnParts.length >= 2) {
			return urnParts[1];
		}

		throw new IllegalArgumentException("URN must have a categoryid. urn'" + urn + "'");
	}

	public static String retrieveCategoryId(Object object) {
		String categoryId = null;

		if (object instanceof EObject) {
			EObject container = (EObject) object;
			// As in getUrn, the outermost DataModel decides the category id.
			do {
				if (container instanceof DataModel) {
					categoryId = ((DataModel) container).getCategoryId();
				} else if (!(container instanceof EObject)) {
					break;
				}

				container = container.eContainer();
			} while (container != null);
		} else {
			// For objects that are not EObjects, a public getCategoryId is called by reflection; a
			// non-String result throws ClassCastException, which is not caught.
			String methodName = "getCategoryId";

			try {
				if (object != null) {
					Method method = object.getClass().getMethod(methodName);
					categoryId = (String) method.invoke(object);
				}
			} catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException
					| InvocationTargetException e) {
				// object has no usable getCategoryId; leave the category id null
			}

		}
		return categoryId;
	}

	/**
	 *
	 * @param artifact
	 * @return true if the artifact's name was changed.
	 */
	public static boolean isArtifactRenamed(IArtifact artifact) {
		if (!(artifact instanceof IEditableArtifact)) {
			return false;
		}
		IEditableArtifact eartifact = (IEditableArtifact) artifact;
		return eartifact.isNameChanged();
	}

	/**
	 * Resets the name of an editable artifact.
	 *
	 * @param artifact
	 */
	public static void resetArtifactName(IArtifact artifact) {
		if (!(artifact instanceof IEditableArtifact)) {
			return;
		}
		IEditableArtifact eartifact = (IEditableArtifact) artifact;
		eartifact.resetName();
	}

	/**
	 * True when the artifact's compatibility metadata marks it as adopted from the repository.
	 */
	public static boolean isAdopted(IArtifact artifact) {
		CompatibilityMetadata metadata = artifact.getArtifactMetadata(CompatibilityMetadata.class);
		return metadata != null && metadata.isAdopted();
	}

	public static boolean doesExist(IArtifact artifact) {
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();

		// If it's a `DataModel` object, delegate to the EMF check.
		if (dataModel instanceof DataModel)
			return doesExist((DataModel) dataModel);

		// If it's not a `DataModel` object, look it up in its locator.
		IArtifactLocator artifactLocator = artifact.getArtifactLocator();
		String urn = artifact.getUrn();

		// A missing locator or URN counts as not existing.
		if (artifactLocator != null && urn != null && artifactLocator.getArtifact(urn) != null)
			return true;

		return false;
	}

	public static boolean doesExist(DataModel dataModel) {
		return EMFReferenceUtils.doesExist(dataModel);
	}

	/**
	 * Check if the Category ID of two Artifact data models match.
	 *
	 * @param one
	 * @param another
	 * @return true if category IDS are same else false
	 */
	public static boolean categoriesMatch(ArtifactDataModel one, ArtifactDataModel another) {
		// If they reference the same object, they match.
		if (one == another) {
			return true;
		} else if (one == null || another == null) {
			// If any is null they do not match.
			return false;
		}

		String oneCategory = one.getCategoryId();
		String anotherCategory = another.getCategoryId();

		return StringUtils.isEqual(oneCategory, anotherCategory);
	}

	/**
	 * Check if the name of two artifact data models match.
	 *
	 * @param one
	 * @param another
	 * @return true if names match else false
	 */
	public static boolean namesMatch(ArtifactDataModel one, ArtifactDataModel another) {
		if (one == another) {
			return true;
		} else if (one == null || another == null) {
			return false;
		}
		String oneName = one.getName();
		String anotherName = another.getName();

		return StringUtils.isEqual(oneName, anotherName);
	}

	public static boolean projectsMatch(ArtifactDataModel one, ArtifactDataModel another) {

		// If they reference the same object, they match.
		if (one == another)
			return true;
		// If any is null they do not match.
		else if (one == null || another == null)
			return false;

		// Projects are compared by the namespace part of each URN.
		String oneProject = UrnUtils.getNamespace(one.getUrn());
		String anotherProject = UrnUtils.getNamespace(another.getUrn());

		return StringUtils.isEqual(oneProject, anotherProject);

	}

	public static String getArtifactDisplayName(Object artifact, String missingArtifactPattern) {
		if (artifact instanceof IArtifact) {
			return ((IArtifact) artifact).getLabel();
		} else if (artifact instanceof DataModel) {
			DataModel dataModelElement = (DataModel) artifact;
			// A proxy or a model without a label falls back to the name taken from its URN.
			if (!dataModelElement.eIsProxy() && dataModelElement.getLabel() != null) {
				return dataModelElement.getLabel();
			}
			String urn = getUrnFromDataModel((DataModel) artifact);
			return UrnUtils.getArtifactName(urn);
		} else if (artifact instanceof EObjectImpl) {
			URI eProxyURI = ((EObjectImpl) artifact).eProxyURI();
			String strUrn = "";
			if (eProxyURI != null) {
				strUrn = eProxyURI.toString();
			}
			// Non-DataModel EObjects are shown as missing; an absent proxy URI gives an empty
			// string in the pattern.
			return MessageFormat.format(missingArtifactPattern, strUrn);

		}
		return "";
	}

	public static String getUrnFromDataModel(DataModel dataModel) {
		if (dataModel.eIsProxy() && dataModel instanceof EObjectImpl) {
			URI proxyObjectURI = ((EObjectImpl) dataModel).eProxyURI();
			// Drops the fragment of the proxy URI, so what remains is the artifact URN.
			return proxyObjectURI.trimFragment().toString();
		} else {
			return dataModel.getUrn();
		}
	}

}
