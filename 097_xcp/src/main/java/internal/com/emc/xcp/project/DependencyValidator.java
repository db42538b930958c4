package internal.com.emc.xcp.project;

import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.internal.runtime.DarUtil;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.validator.project.ResourceProjectValidator;
import com.emc.xcp.builder.workspace.ILibrary;
import com.emc.xcp.builder.workspace.IXCPApplicationProject;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.ProjectException;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.builder.workspace.UnresolvedDependencyException;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;
import org.sonatype.plexus.build.incremental.BuildContext;

/**
 * DependencyValidator checks the requirements of the project dependency tree: 1. The same
 * library, "matching requirement", includes identical files. For now all
 * matching requirements are done with the namespace and the name of the
 * artifact. 2. The same library or project, matching requirement, is needed
 * with the same version. 3. Only one project for each
 * namespace. 4. Only one library for each namespace.
 */
public class DependencyValidator extends ResourceProjectValidator {

	private static enum LibraryType {
		LOCAL, NON_LOCAL, ALL
	};

	public static final ResourceBundle metaModelBundle = ResourceBundle.getBundle("MetaModelMessageBundle"); //$NON-NLS-1$

	private static final String POM_FILE_NAME = "pom.xml";

	public Map<IResource, DiagnosticChain> validate(IProject project,
			BuildContext buildContext) {
		List<String> resourceNames = new ArrayList<String>();
		Map<IResource, DiagnosticChain> map = new HashMap<IResource, DiagnosticChain>();
		// If there is no delta or the delta does not contain pom, in incremental build,
		// do not validate anything.
		if (!buildContext.isIncremental() || (buildContext.isIncremental() && shouldValidate(buildContext, resourceNames))) {
			IXCPProject xcpProject = ProjectUtils.getXcpProject(project.getName());
			if (xcpProject == null) {
				return map;
			}
			// For the application project validates the mandatory xCP library dependencies.
			if (xcpProject instanceof IXCPApplicationProject) {
				validateXCPApplication((IXCPApplicationProject) xcpProject, map);
			}
			validateXCPProject(xcpProject, map);
			// The NO_ERROR diagnostic is added only when no earlier check reported anything, so a
			// success entry never sits beside errors.
			if (map.isEmpty()) {
				// Add a success diagnostic for the project if nothing is added to the error list.
				addProjectDiagnostic(map, xcpProject.toProject(), metaModelBundle, "NO_ERROR", 0); //$NON-NLS-NLS-1
			}
		}		
		return map;
	}

	/**
	 * Validates the xCP Application to ensure the inclusion of all mandatory Library dependencies check.
	 * <ul>
	 * <li>The application tree would include all the transitive dependencies of the collaborator projects of the Application.
	 * <li>The namespace of all the xCP Libraries shouldn't exceed 7 characters.
	 * </ul>
	 */
	private void validateXCPApplication(IXCPApplicationProject xcpAppProject, Map<IResource, DiagnosticChain> map) {
		IResource resource = xcpAppProject.toProject();
		try {
			// Get all the xCP Libraries at the application level - non-transitive
			Set<ILibrary> immediateLibrariesInApplication = new HashSet<ILibrary>();
			// Provided-scope dependencies are excluded here, so they are never reported as missing
			// from the application.
			Set<ILibrary> allLibrariesInApplicationDependencyTree = collectLibrariesInProjectDependencyTree(xcpAppProject, immediateLibrariesInApplication, LibraryType.ALL, true);
			for (ILibrary library : allLibrariesInApplicationDependencyTree) {
				// validate mandatory library dependencies for Application
				if (!immediateLibrariesInApplication.contains(library)) {
					addProjectDiagnostic(map, resource, metaModelBundle, "MISSING_DEPLOYMENT_LIBRARY_REQUIREMENT", 4, xcpAppProject.getLabel(), library.getName(), library.getVersion()); //$NON-NLS-NLS-1
				}

				// validate namespace is only 7 or less characters for xCP LIbraries
				if (DarUtil.isXCPManifest(library.getManifest())) {
					// Applies only to libraries with an xCP manifest; plain jars have no namespace
					// length limit.
					if (library.getNamespace().length() > 7) {
						addProjectDiagnostic(map, resource, metaModelBundle, "XCP_LIBRARY_NAMESPACE_LENGTH", 4, xcpAppProject.getLabel(),
						                     library.getNamespace(), library.getName(), 7); //$NON-NLS-NLS-1
					}
				}
			}
		} catch (ProjectException pe) {
			// Failures are logged and the remaining validation continues, so a partial result may
			// be returned.
			ILogger.INSTANCE.error(NLS.bind("Failed to validate xCP Application dependency for {0}", xcpAppProject.getProjectName()), pe);
		}
	}
	
	/**
	 * Collects all the xCP and Jar libraries in the dependency tree of a Project/Library 
	 * @throws ProjectException 
	 */
	private Set<ILibrary> collectLibrariesInProjectDependencyTree(IXCPProject xcpProject, Set<ILibrary> immediateLibraries, LibraryType libraryType,
	                                                            boolean excludeProvided) throws ProjectException {
		// Collect all individual library dependencies including transitive ones.
		Set<ILibrary> librariesInProjectDependencyTree = new HashSet<ILibrary>();
		IDependencyInfo[] dependencyInfos = xcpProject.getAllDependencies();
		for (IDependencyInfo dependencyInfo : dependencyInfos) {
			// If this is xCP Project, we need to collect all the dependencies transitively.
			IXCPProject refXcpProject = ProjectUtils.getXcpProject(dependencyInfo.getName());
			if (refXcpProject != null) {
				// Recursion passes null for immediateLibraries, so only the top-level call's
				// direct libraries are recorded as immediate. There is no cycle guard, so a cyclic
				// project reference would recurse without end.
				librariesInProjectDependencyTree.addAll(collectLibrariesInProjectDependencyTree(refXcpProject, null, libraryType, excludeProvided));
			} else if (((LibraryType.LOCAL.equals(libraryType) || LibraryType.ALL.equals(libraryType)) && dependencyInfo.getLocalPath() != null)
			           || ((LibraryType.NON_LOCAL.equals(libraryType) || LibraryType.ALL.equals(libraryType)) && dependencyInfo.getLocalPath() == null)) {
				// When excludeProvided is false, provided-scope libraries are collected too.
				if (!excludeProvided || !dependencyInfo.isProvided()) {
					try {
						ILibrary theLibrary = xcpProject.getDependency(dependencyInfo);
						if (theLibrary != null) {
							if (immediateLibraries != null) { // Collect Libraries in the project intermediate dependency tree
								immediateLibraries.add(theLibrary);
							}
							librariesInProjectDependencyTree.add(theLibrary);
						}
					} catch (UnresolvedDependencyException e) {
						// We have to ignore all UnresolvedDependencyExceptions.
					}
				}
			}
		}
		return librariesInProjectDependencyTree;
	}

	private void validateXCPProject(IXCPProject xcpProject, Map<IResource, DiagnosticChain> map) {
		IResource resource = xcpProject.toProject();
		try {
			// Collect names and NS used so far
			Set<String> xCPNames = new HashSet<String>();
			Set<String> xCPNamespaces = new HashSet<String>();
			Map<String, String> projectNamespaceAndNameToVersionMap = new HashMap<String, String>();
			Map<String, String> libraryNamespaceAndNameToVersionMap = new HashMap<String, String>();
			Map<String, IPath> libraryNamespaceAndNameToPathMap = new HashMap<String, IPath>();

			// Collect all individual library dependencies including transitive ones.
			Set<ILibrary> allLibrariesInProjectDependencyTree = collectLibrariesInProjectDependencyTree(xcpProject, null, LibraryType.ALL, false);

			// Obtain the list of xCP Projects in the dependency tree based on the project being traversed.
			List<IXCPProject> allXcpProjectInProjectDependencyTree = ProjectUtils.collectAllValidXCPProjects(xcpProject, true);

			for (IXCPProject theXCPProject : allXcpProjectInProjectDependencyTree) {
				String namespace = theXCPProject.getNamespace();
				String name = theXCPProject.getProjectName();
				String version = theXCPProject.getVersion();
				// String.valueOf turns a null namespace into "null", so the key is never null, for
				// example "ns;proj".
				String key = new StringBuilder(String.valueOf(namespace)).append(";").append(name).toString();

				// check for duplicates of name
				if (!xCPNames.contains(name)) {
					xCPNames.add(name);
				} else {
					addProjectDiagnostic(map, resource, metaModelBundle, "DUPLICATE_PROJECT_NAME", 4, name); //$NON-NLS-NLS-1
				}

				// check for duplicates of namespace
				if (!xCPNamespaces.contains(namespace)) {
					xCPNamespaces.add(namespace);
				} else {
					addProjectDiagnostic(map, resource, metaModelBundle, "DUPLICATE_PROJECT_NAMESPACE", 4, namespace); //$NON-NLS-NLS-1
				}

				// check that there are no different versions of the same project
				if (!projectNamespaceAndNameToVersionMap.containsKey(key)) {
					projectNamespaceAndNameToVersionMap.put(key, version);
				} else {
					if (!StringUtils.isEqual(version, projectNamespaceAndNameToVersionMap.get(key))) {
						addProjectDiagnostic(map, resource, metaModelBundle, "AMBIGUOUS_VERSION_DEPLOYMENT_PROJECT_REQUIREMENT", 2, name,
						                     version, projectNamespaceAndNameToVersionMap.get(key)); //$NON-NLS-NLS-1
					}
				}
			}

			// check for the libraries
			for (ILibrary library : allLibrariesInProjectDependencyTree) {
				String namespace = library.getNamespace();
				String name = library.getName();
				String version = library.getVersion();
				// Resolved to an absolute path so the same file reached through different
				// references compares equal below.
				Path path = new Path(library.getFile().getAbsolutePath());
				String key = new StringBuilder(String.valueOf(namespace)).append(";").append(name).toString();

				// check for duplicate names and namespaces; libraries without an artifact locator are ignored
				if (library.getArtifactLocator() != null) {
					if (!xCPNames.contains(name)) {
						xCPNames.add(name);
					} else {
						addProjectDiagnostic(map, resource, metaModelBundle, "DUPLICATE_LIBRARY_NAME", 4, name); //$NON-NLS-NLS-1
					}
					if (!xCPNamespaces.contains(namespace)) {
						xCPNamespaces.add(namespace);
					} else {
						addProjectDiagnostic(map, resource, metaModelBundle, "DUPLICATE_LIBRARY_NAMESPACE", 4, namespace); //$NON-NLS-NLS-1
					}
				}

				// check that there are no different versions of the same project and the library
				if (projectNamespaceAndNameToVersionMap.containsKey(key)) {
					if (!StringUtils.isEqual(version, projectNamespaceAndNameToVersionMap.get(key))) {
						addProjectDiagnostic(map, resource, metaModelBundle, "AMBIGUOUS_VERSION_DEPLOYMENT_PROJECT_LIBRARY_REQUIREMENT",
						                     2, name, version, projectNamespaceAndNameToVersionMap.get(key)); //$NON-NLS-NLS-1
					}
				}

				// check that there are no different versions of the same library
				if (!libraryNamespaceAndNameToVersionMap.containsKey(key)) {
					libraryNamespaceAndNameToVersionMap.put(key, version);
					libraryNamespaceAndNameToPathMap.put(key, path);
				} else {
					if (!StringUtils.isEqual(version, libraryNamespaceAndNameToVersionMap.get(key))) {
						addProjectDiagnostic(map, resource, metaModelBundle, "AMBIGUOUS_VERSION_DEPLOYMENT_LIBRARY_REQUIREMENT", 2, name,
						                     version, libraryNamespaceAndNameToVersionMap.get(key)); //$NON-NLS-NLS-1
					} else {
						// every library is only allowed once in a particular location
						if (!path.equals(libraryNamespaceAndNameToPathMap.get(key))) {
							addProjectDiagnostic(map, resource, metaModelBundle, "DUPLICATE_DEPLOYMENT_LOCAL_LIBRARY_REQUIREMENT", 2, name,
							                     path.toOSString(), libraryNamespaceAndNameToPathMap.get(key).toOSString()); //$NON-NLS-NLS-1
						}
					}
				}
			}
		} catch (ProjectException pe) {
			ILogger.INSTANCE.error(NLS.bind("Failed to validate xCP Application dependency for {0}", xcpProject.getProjectName()), pe);
		}
	}
	
	/*
	 * checks and adds all files that trigger a validation to the list of watched file names 
	 * returns true if at least one watched file has a delta and has to be validated
	 */
	private boolean shouldValidate(BuildContext buildContext, List<String> watchedDeltaFileNames) {
		boolean shouldValidate = false;
		List<String> watchFileNames = getWatchedFileNames();
		for (String fileName : watchFileNames) {
			if (buildContext.hasDelta(fileName)) {
				watchedDeltaFileNames.add(fileName);
				shouldValidate = true;
			}
		}
		return shouldValidate;

	}
	
	// returns a list of all file names that trigger a project validation
	private List<String> getWatchedFileNames() {
		return Arrays.asList(POM_FILE_NAME);
	}

}
