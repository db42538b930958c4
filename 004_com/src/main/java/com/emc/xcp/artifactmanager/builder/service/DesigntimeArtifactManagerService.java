package com.emc.xcp.artifactmanager.builder.service;

import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactLocatorVisitor;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.builder.DesigntimeArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.builder.IProjectArtifactContainer;
import com.emc.xcp.artifactmanager.filter.ArtifactLocatorFilter;
import com.emc.xcp.artifactmanager.internal.ArtifactFactory;
import com.emc.xcp.artifactmanager.internal.ArtifactLocatorKey;
import com.emc.xcp.artifactmanager.internal.ArtifactManager;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.IArtifactManagerInternal;
import com.emc.xcp.artifactmanager.internal.builder.EclipseArtifactManager;
import com.emc.xcp.artifactmanager.internal.builder.EditableArtifactFactory;
import com.emc.xcp.artifactmanager.internal.builder.FolderArtifactContainer;
import com.emc.xcp.artifactmanager.internal.builder.ProjectArtifactContainer;
import com.emc.xcp.artifactmanager.internal.runtime.DarArtifactContainer;
import com.emc.xcp.artifactmanager.runtime.ArtifactManagerService;
import com.emc.xcp.util.AdjacencyMatrix;
import com.emc.xcp.util.DirectedGraph;
import com.emc.xcp.util.DirectedGraphCycleException;
import com.emc.xcp.builder.util.ResourceUtils;
import com.emc.xcp.builder.util.StringUtils;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.runconfiguration.model.ApplicationConfiguration;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * The ArtifactManagerService used to create artifact managers used at design time.
 * 
 */
public class DesigntimeArtifactManagerService extends ArtifactManagerService {

    /** Singleton instance */
    private static final DesigntimeArtifactManagerService INSTANCE = new DesigntimeArtifactManagerService();
    
    /**
     * Gets the singleton instance of this class.
     * 
     * @return The singleton instance.
     */
    public static DesigntimeArtifactManagerService getInstance() {
    	return INSTANCE;
	}
	
	/**
	 * Constructor.
	 */
	protected DesigntimeArtifactManagerService() {
		
		// Register all EPackages
		IArtifactManagerDependencies dependencies = new DesigntimeArtifactManagerDependencies();
		// Every category's EPackage is registered once here, before any artifact manager is
		// created, so models of every category can be loaded from the start.
		for (IArtifactCategory nextCategory : dependencies.getArtifactCategories()) {
			nextCategory.getDataModelFactory().registerEPackage();
		}
		// The rule covers the whole workspace root, so a job holding it excludes every other job
		// that needs any workspace resource.
		this.workspaceSchedulingRule = ResourcesPlugin.getWorkspace().getRuleFactory().createRule(ResourcesPlugin.getWorkspace().getRoot());
	}

	/**
	 * {@inheritDoc}
	 */
    @Override
    public IArtifactLocator createArtifactLocator(File darFile) {
    	if (darFile == null) throw new IllegalArgumentException("Dar file must not be null");

    	IArtifactLocator artifactLocator = createArtifactLocator(darFile, new DesigntimeArtifactManagerDependencies());

        // Refresh the dependencies of any other artifact managers using the artifact manager for this dar file
        refreshReferencingArtifactManagerDependencies(artifactLocator.getName());
        
        return artifactLocator;
    }
	
	/**
	 * {@inheritDoc}
	 */
    @Override
	public IArtifactLocator createArtifactLocator(File darFile, IArtifactManagerDependencies dependencies, ApplicationConfiguration appConfig) {
        
    	// Check dar file
        if (darFile == null || !darFile.exists()) {
        	throw new IllegalArgumentException("darFile must not be null and must exist");
        }

        // Use a copy of the dar file if it resides in the lib folder of a workspace project
        File darFileForLocator = getDarFileForLocator(darFile);

        // Create a container to handle dar file
        IArtifactContainer darArtifactContainer = new DarArtifactContainer(darFileForLocator);
        if (darArtifactContainer.getNamespace() == null) throw new IllegalArgumentException("darArtifactContainer.getNamespace() must not be null");
        if (darArtifactContainer.getName() == null) throw new IllegalArgumentException("darArtifactContainer.getName() must not be null");
        if (darArtifactContainer.getVersion() == null) throw new IllegalArgumentException("darArtifactContainer.getVersion() must not be null");

        // Create the artifact manager locator
        String namespace = darArtifactContainer.getNamespace();
        String name = darArtifactContainer.getName();
        String version = darArtifactContainer.getVersion();
        // The key path comes from the original dar file, not the copy, so lookups by the workspace
        // location still find this locator.
        String path = getPath(darFile);

        // A locator with the same namespace, name, version and path must not exist yet; creating
        // it twice is an error, not a lookup.
        if (getArtifactLocator(namespace, name, version, path) != null) {
        	throw new ArtifactManagerException(MessageFormat.format("Unexpected invocation. Artifact locator already exists for [{0}]", generateKey(namespace, name, version, path)));
        }
        
        // Dar locators are built with a plain ArtifactFactory and false, while folder managers use
        // an EditableArtifactFactory and true.
        IArtifactLocator artifactLocator = new ArtifactManager(darArtifactContainer, this, new ArtifactFactory(), dependencies, false, appConfig);
        addArtifactLocator(generateKey(namespace, name, version, path), artifactLocator);
        return artifactLocator;    	        
    }

    /**
     * Determines the dar file the locator will use. If the passed in dar file resides in the lib
     * folder of a workspace project, it is copied into the artifact manager's state location and
     * the copy is returned. Otherwise the passed in dar file is returned.
     * 
     * @param darFile the passed in dar file.
     * 
     * @return the real dar file to use.
     */
    private File getDarFileForLocator(File darFile) {
    	
    	File darFileForLocator = darFile; 
    	
    	IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

    	IFile[] files = root.findFilesForLocationURI(darFile.toURI());
    	// A copy is made only when exactly one workspace file maps to the location; with zero or
    	// several matches the original dar file is used as is.
    	if (files != null && files.length == 1 && files[0] != null && files[0].getProject() != null) {
    		// The file belongs to a workspace project
    		
    		IFile file = files[0];
			IProject proj = file.getProject();
			
			IPath projectRelativeLibraryPath = file.getLocation().makeRelativeTo(proj.getLocation());
			IPath libFolder = Path.fromOSString("lib");
			
			// Only dars under the project's lib folder are copied. For example, project "p" with
			// file "lib/a.dar" copies to "<state>/p/lib/a.dar".
			if (libFolder.isPrefixOf(projectRelativeLibraryPath)) {
		
				// Copy the dar into the state location
				IPath relativeProjectPath = Path.fromOSString(file.getProject().getName());
				IPath artifactManagerStatePath = Platform.getStateLocation(Platform.getBundle("com.emc.xcp.artifactmanager"));
				IPath locatorFilePath = artifactManagerStatePath.append(relativeProjectPath.append(projectRelativeLibraryPath));
				
				darFileForLocator = locatorFilePath.toFile();
				
				// If the copy fails, the error is only logged and the copy's path is still
				// returned, so the locator may open a missing or partly written file.
				try {
					ResourceUtils.setupDirectoryHierarchy(darFileForLocator);
					ResourceUtils.copy(darFile, darFileForLocator, null, new NullProgressMonitor(), "Copying {0}");
					
					// Schedule the file to be deleted when the process terminates.
					darFileForLocator.deleteOnExit();
				} catch (IOException ioe) {
					ILogger.INSTANCE.error(MessageFormat.format("Failed to copy {0} to {1}", darFile.getAbsolutePath(), darFileForLocator.getAbsolutePath()), ioe);
				}					
			}
    	}
    	
    	return darFileForLocator;
    }
    
    /**
     * {@inheritDoc}
     */
    public IArtifactManager createArtifactManager(File folder) {
    	if (folder == null) throw new IllegalArgumentException("Folder must not be null");

    	FolderArtifactContainer artifactContainer = new FolderArtifactContainer(folder);
    	return createArtifactManager(artifactContainer, new DesigntimeArtifactManagerDependencies());
    }

    /**
     * {@inheritDoc}
     */
    public IArtifactManager createArtifactManager(File folder, IArtifactManagerDependencies dependencies, String namespace) {
    	if (folder == null) throw new IllegalArgumentException("Folder must not be null");
    	if (dependencies == null) throw new IllegalArgumentException("Artifact manager dependencies must not be null");

    	FolderArtifactContainer artifactContainer = new FolderArtifactContainer(folder, namespace);
    	return createArtifactManager(artifactContainer, dependencies);    	
    }

    /**
     * {@inheritDoc}
     */
	public IArtifactManager createArtifactManager(File folder, IArtifactManagerDependencies dependencies) {
    	if (folder == null) throw new IllegalArgumentException("Folder must not be null");
    	if (dependencies == null) throw new IllegalArgumentException("Artifact manager dependencies must not be null");

    	FolderArtifactContainer artifactContainer = new FolderArtifactContainer(folder);
    	return createArtifactManager(artifactContainer, dependencies);    	
    }

    /**
     * Shared by the folder overloads: validates the container identity, rejects duplicates,
     * registers the manager and then refreshes managers that depend on it by name.
     */
    protected final IArtifactManager createArtifactManager(FolderArtifactContainer artifactContainer, IArtifactManagerDependencies dependencies) {
        if (artifactContainer.getNamespace() == null) throw new IllegalArgumentException("artifactContainer.getNamespace() must not be null");
        if (artifactContainer.getName() == null) throw new IllegalArgumentException("artifactContainer.getName() must not be null");
        if (artifactContainer.getVersion() == null) throw new IllegalArgumentException("artifactContainer.getVersion() must not be null");

        String namespace = artifactContainer.getNamespace();
        String name = artifactContainer.getName();
        String version = artifactContainer.getVersion();
        String path = artifactContainer.getPath();

        if (getArtifactLocator(namespace, name, version, path) != null) {
        	throw new ArtifactManagerException(MessageFormat.format("Unexpected invocation. Artifact locator already exists for [{0}]", generateKey(namespace, name, version, path)));
        }
        
        IArtifactManager artifactManager = new ArtifactManager(artifactContainer, this, new EditableArtifactFactory(), dependencies, true, null);
        addArtifactLocator(generateKey(namespace, name, version, path), artifactManager);

        // Refresh the dependencies of any other artifact managers using the artifact manager for this project
        refreshReferencingArtifactManagerDependencies(artifactManager.getName());

        return artifactManager;   	
    }
    
    /**
     * {@inheritDoc}
     */
    public IArtifactManager createArtifactManager(IProject project) {
    	if (project == null) throw new IllegalArgumentException("Project must not be null");

    	IArtifactContainer artifactContainer = new ProjectArtifactContainer(project);
        if (artifactContainer.getNamespace() == null) throw new IllegalArgumentException("artifactContainer.getNamespace() must not be null");
        if (artifactContainer.getName() == null) throw new IllegalArgumentException("artifactContainer.getName() must not be null");
        if (artifactContainer.getVersion() == null) throw new IllegalArgumentException("artifactContainer.getVersion() must not be null");
        
        String namespace = artifactContainer.getNamespace();
        String name = artifactContainer.getName();
        String version = artifactContainer.getVersion();
        String path = getPath(project);

        if (getArtifactLocator(namespace, name, version, path) != null) {
        	throw new ArtifactManagerException(MessageFormat.format("Unexpected invocation. Artifact locator already exists for [{0}]", generateKey(namespace, name, version, path)));
        }
        
        EclipseArtifactManager artifactManager = new EclipseArtifactManager(artifactContainer, this);
        addArtifactLocator(generateKey(namespace, name, version, path), artifactManager);

        // Refresh the dependencies of any other artifact managers using the artifact manager for this project
        refreshReferencingArtifactManagerDependencies(artifactManager.getName());

        return artifactManager;
    }

    /**
     * {@inheritDoc}
     */
    public IArtifactManager createArtifactManager(IProject project, IProjectArtifactContainer artifactContainer) {
    	if (project == null) throw new IllegalArgumentException("Project must not be null");

        if (artifactContainer.getNamespace() == null) throw new IllegalArgumentException("artifactContainer.getNamespace() must not be null");
        if (artifactContainer.getName() == null) throw new IllegalArgumentException("artifactContainer.getName() must not be null");
        if (artifactContainer.getVersion() == null) throw new IllegalArgumentException("artifactContainer.getVersion() must not be null");

        String namespace = artifactContainer.getNamespace();
        String name = artifactContainer.getName();
        String version = artifactContainer.getVersion();
        String path = getPath(project);

        if (getArtifactLocator(namespace, name, version, path) != null) {
        	throw new ArtifactManagerException(MessageFormat.format("Unexpected invocation. Artifact locator already exists for [{0}]", generateKey(namespace, name, version, path)));
        }
        
        IArtifactManager artifactManager = new EclipseArtifactManager(artifactContainer, this);
        addArtifactLocator(generateKey(namespace, name, version, path), artifactManager);

        // Refresh the dependencies of any other artifact managers using the artifact manager for this project
        refreshReferencingArtifactManagerDependencies(artifactManager.getName());

        return artifactManager;
    }

    /**
     * Refreshing dependencies must be called when artifact managers change to see if the dependencies should change.
     * 
     * @param name of the artifact manager whose dependencies were updated.
     */
    @Deprecated
    public void refreshReferencingArtifactManagerDependencies(String name) {

    	// For all referencing artifact managers, reset the ArtifactManager dependencies to reflect latest project state
		for (IArtifactLocator referencingArtifactLocator : getLocators().values()) {
		     // Matches on name alone, so a dependent is refreshed even when its dependency differs
		     // in namespace or version.
		     if (((IArtifactManagerInternal)referencingArtifactLocator).getArtifactContainer().getDependencies().contains(name)) {
				 refreshDependencies(referencingArtifactLocator);
		     }
		 }
    }

    /**
     * Refreshing dependencies must be called when artifact managers change to see if the dependencies should change.
     * 
     * @param locator the locator whose dependencies will be all other locators that reference the passed in locator. 
     */
    public void refreshReferencingArtifactManagerDependencies(IArtifactLocator locator) {

    	String namespace = locator.getNamespace();
    	String name = locator.getName();
    	String version = locator.getVersion();
    	
    	// For all referencing artifact managers, reset the ArtifactManager dependencies to reflect latest project state
		for (IArtifactLocator referencingArtifactLocator : getLocators().values()) {
			IArtifactContainer container = ((IArtifactManagerInternal)referencingArtifactLocator).getArtifactContainer();
			IDependencyInfo[] infos = container.getDependencyInfos();
			for (IDependencyInfo info : infos) {
				// Refreshes a locator at most once, on the first dependency matching namespace,
				// name and version exactly; null values match only null.
				if (StringUtils.isEqual(namespace, info.getNamespace()) &&
					StringUtils.isEqual(name, info.getName()) &&
					StringUtils.isEqual(version, info.getVersion())) {
					refreshDependencies(referencingArtifactLocator);
					break;
				}
			}
		     
		 }    	
    }
    
    /**
     * {@inheritDoc}
     */
    public IArtifactManager getArtifactManager(IProject project) {
    	if (project == null) throw new IllegalArgumentException("Project must not be null");

    	// Get the artifact manager and return null if not found
        String path = getPath(project);
        // A project without a location has no path key, so it can have no registered manager.
        if (path == null) {
        	return null;
        } else {
        	return (IArtifactManager) getArtifactLocatorByPath(path);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized IArtifactLocator getArtifactLocator(String namespace, String name, String version, String path) {
    	if (namespace == null) throw new IllegalArgumentException("namespace must not be null");
    	if (name == null) throw new IllegalArgumentException("name must not be null");
    	if (version == null) throw new IllegalArgumentException("version must not be null");

    	// Look for the artifact manager
        ArtifactLocatorKey locatorKey = generateKey(namespace, name, version, path);
        IArtifactLocator locator = getLocators().get(locatorKey);

        // Make a best effort to find the right locator if the path is not specified, preferring Eclipse artifact managers
    	if (locator == null && path == null) {
	        for (ArtifactLocatorKey key : getLocators().keySet()) {
	        	if (namespace.equals(key.getNamespace()) && name.equals(key.getName()) && version.equals(key.getVersion())) {
	        		IArtifactLocator theLocator = getLocators().get(key);
	        		if (locator == null || theLocator instanceof EclipseArtifactManager) {
	        			locator = theLocator;
	        		}
	        	}
	        }        
        }
        return locator;
    }

    /**
     * {@inheritDoc}
     */
    public IArtifactManager getArtifactManager(String namespace, String name, String version, String path) {
    	if (namespace == null) throw new IllegalArgumentException("namespace must not be null");
    	if (name == null) throw new IllegalArgumentException("name must not be null");
    	if (version == null) throw new IllegalArgumentException("version must not be null");

    	// Look for the artifact manager
        IArtifactLocator locator = getArtifactLocator(namespace, name, version, path);
    	// A match that is only a locator, such as a dar locator, gives null here.
    	if (locator instanceof IArtifactManager) {
    		return (IArtifactManager) locator;
    	}
        return null;
    }
    
   /**
    * {@inheritDoc}
    */
    public Set<IArtifact> getAllReferences(final IArtifact thisArtifact) {
    	if (thisArtifact == null) throw new IllegalArgumentException("thisArtifact cannot be null");

    	final Set<IArtifact> allReferences = new HashSet<IArtifact>();
    	
    	IArtifactLocatorVisitor visitor = new IArtifactLocatorVisitor() {
			@Override
			public boolean visit(IArtifactLocator locator) {
				if (locator instanceof IArtifactManager) {
					allReferences.addAll(((IArtifactManager) locator).getAllReferences(thisArtifact));
				}
				
				return true;
			}
	
			@Override
			public boolean visit(IArtifact artifact) {
				// Returning false stops descent into single artifacts; each manager reports its
				// references as a whole.
				return false;
			}
    	};
    	// References are gathered only from the root ancestors of this artifact's locator in the
    	// dependency graph, as visiting further down gives no new referencers.
    	List<IArtifactLocator> ancestorLocators = null;
		try {
			ancestorLocators = getRootAncestorArtifactLocators(thisArtifact.getArtifactLocator(), getInstance());
			getInstance().accept(new ArtifactLocatorFilter(new HashSet<IArtifactLocator>(ancestorLocators)), visitor, null, null);
	    	return allReferences;
		} catch (DirectedGraphCycleException e) {
	    	throw new ArtifactManagerException("Unexpected error retreiving all references for artifact " + thisArtifact.getUrn(), e);
		}
    }

    /**
     * Edges run from each locator to the locators it depends on by name. Dependencies with no
     * registered locator are skipped, and a cycle raises DirectedGraphCycleException.
     */
    protected List<IArtifactLocator> getRootAncestorArtifactLocators(IArtifactLocator artifactLocator, DesigntimeArtifactManagerService svc) throws DirectedGraphCycleException {
		// Define a directed graph between locators
    	DirectedGraph<IArtifactLocator> graph = new DirectedGraph<IArtifactLocator>();
		for (IArtifactLocator nextLocator : svc.getLocators().values()) {
			graph.addNode(nextLocator);
		}
		for (IArtifactLocator nextLocator : svc.getLocators().values()) {
			for (String strLocatorName : nextLocator.getDependencies()) {
				IArtifactLocator nextDependentLocator = svc.getArtifactLocator(strLocatorName);
				if (nextDependentLocator != null) {
					graph.addEdge(nextLocator, nextDependentLocator);
				}
			}
		}
		AdjacencyMatrix<IArtifactLocator> am = new AdjacencyMatrix<IArtifactLocator>(graph);
		
		return am.rootAncestors(artifactLocator);
    }

    /**
     * {@inheritDoc}
     */
	public Set<IArtifact> getAllFragmentReferences(final IArtifact thisArtifact, final Object fragment) {
    	if (thisArtifact == null) throw new IllegalArgumentException("thisArtifact cannot be null");

    	final Set<IArtifact> allReferences = new HashSet<IArtifact>();
    	
    	IArtifactLocatorVisitor visitor = new IArtifactLocatorVisitor() {
			@Override
			public boolean visit(IArtifactLocator locator) {
				if (locator instanceof IArtifactManager) {
					allReferences.addAll(((IArtifactManager) locator).getAllFragmentReferences(fragment));
				}
				
				return true;
			}
	
			@Override
			public boolean visit(IArtifact artifact) {
				return false;
			}
    	};

    	List<IArtifactLocator> ancestorLocators = null;
		try {
			ancestorLocators = getRootAncestorArtifactLocators(thisArtifact.getArtifactLocator(), getInstance());
			getInstance().accept(new ArtifactLocatorFilter(new HashSet<IArtifactLocator>(ancestorLocators)), visitor, null, null);
	    	return allReferences;
		} catch (DirectedGraphCycleException e) {
	    	throw new ArtifactManagerException("Unexpected error retreiving all references for artifact " + thisArtifact.getUrn(), e);
		}
	}

    /**
     * {@inheritDoc}
     */
    public void deleteAllArtifactManagers() {

    	// Delete all the artifact managers in reverse order.
    	IArtifactLocator[] locators = getLocators().values().toArray(new IArtifactLocator[0]);
        // Deletes from the last entry of the locators' iteration order back to the first.
        for (int index = locators.length - 1; index >= 0; index--) {
        	deleteArtifactLocator(locators[index]);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Deprecated
    public void deleteArtifactManager(String name) {
    	if (name == null) throw new IllegalArgumentException("name must not be null");

    	// Delete the artifact manager (if it exists)
        IArtifactLocator locator = getArtifactLocator(name);
        // An unknown name is ignored.
        if (locator != null) {        
    	    ((IArtifactManagerInternal)locator).dispose();
        	deleteArtifactLocator(locator);

            // Refresh the dependencies of any other artifact managers using the artifact manager for this project
        	refreshReferencingArtifactManagerDependencies(locator.getName());
        }
    }

    /**
     * {@inheritDoc}
     */
    public void deleteArtifactManager(IArtifactLocator locator) {
    	if (locator == null) throw new IllegalArgumentException("locator must not be null");

    	// Delete the artifact manager
	    ((IArtifactManagerInternal)locator).dispose();
    	deleteArtifactLocator(locator);

        // Refresh the dependencies of any other artifact managers using the artifact manager for this project
    	refreshReferencingArtifactManagerDependencies(locator.getName());
    }
    
    /**
     * This method will refresh only the artifacts in the passed in project.
     * 
     * @param project the project whose artifacts need to be refreshed.
     * 
     * @see IArtifactManager#refreshArtifacts()
     */
    public void refreshArtifacts(IProject project) {
    	if (project == null) throw new IllegalArgumentException("project must not be null");

    	// This cast fails when the project has no registered manager or its path maps to a
    	// non-manager locator.
    	IArtifactManager artifactManager = (IArtifactManager) getArtifactLocatorByPath(getPath(project));
		((IArtifactManagerInternal)artifactManager).refreshArtifacts();
    }

    /**
     * Refreshes the key of an artifact manager even if the underlying values change. The artifact
     * manager registered under the old key is re-registered under a key generated from its
     * current namespace, name and version.
     */
    public void refreshArtifactManager(String namespace, String name, String version, String path) {
        if (namespace == null || namespace.trim().length() == 0) throw new IllegalArgumentException("namespace must not be null or empty");
        if (name == null || name.trim().length() == 0) throw new IllegalArgumentException("name must not be null or empty");
        if (version == null || version.trim().length() == 0) throw new IllegalArgumentException("version must not be null or empty");

    	// Refresh the artifact manager for the project changes
    	IArtifactManager artifactManager = getArtifactManager(namespace, name, version, path);
    	
    	// Remove the old key so it can be replaced w/ a new one.
    	ArtifactLocatorKey oldKey = generateKey(namespace, name, version, path);
    	removeArtifactLocator(oldKey);
    	
    	// The new key uses the manager's current namespace, name and version, with the path
    	// unchanged; if no manager was found under the old key this throws NullPointerException.
    	ArtifactLocatorKey newKey = generateKey(artifactManager.getNamespace(), artifactManager.getName(), artifactManager.getVersion(), path);
    	addArtifactLocator(newKey, artifactManager);
    }

    private ISchedulingRule workspaceSchedulingRule;
    /**
     * {@inheritDoc}
     */
	public ISchedulingRule getSchedulingRule() {
		return workspaceSchedulingRule;
	}

	/**
	 * Utility method to return the path of the given project.
	 * 
     * @param project the project whose path is being returned.
     * @return the path of the given project, or null if the project has no location.
	 */
	protected String getPath(IProject project) {
		IPath path = project.getLocation();
		return (path == null) ? null : path.toPortableString();
	}
	
    
}
