/*
 * Exposes one Eclipse workspace project as an artifact container. Artifact files are read,
 * written, renamed and deleted by project-relative paths under an Artifacts folder. Name, version,
 * namespace, dependencies and manifest come from the project and its manifest through
 * ManifestUtils. Creating an artifact takes two calls: createNewArtifactFile only picks a
 * sanitized, unique project-relative path, and create or write then stores the bytes there. getURI
 * turns those same paths into platform resource URIs for EMF loading, and the only state besides
 * the project is the package file given to setDarPackage, which toStream opens.
 */
package com.emc.xcp.artifactmanager.internal.builder;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.builder.IProjectArtifactContainer;
import com.emc.xcp.artifactmanager.internal.ArtifactContainerException;
import com.emc.xcp.builder.util.ManifestUtils;
import com.emc.xcp.builder.util.WorkspaceUtils;
import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;

public class ProjectArtifactContainer implements IProjectArtifactContainer {

	private static final String FILE_SEPARATOR = "/";
	/**
	 * Set at construction and never null; every path handled below is resolved against this
	 * project.
	 */
	private IProject project;

	public ProjectArtifactContainer(IProject project) {
		if (project == null)
			throw new IllegalArgumentException("project must not be null");

		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	@Override
	public String getName() {
		return project.getName();
	}

	@Override
	public void setName(String name) {
	}

	@Override
	public String getLabel() {
		return null;
	}

	@Override
	public void setLabel(String label) {
	}

	@Override
	public Date getCreationDate() {
		return null;
	}

	@Override
	public void setCreationDate(Date date) {
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public void setDescription(String description) {
	}

	@Override
	public List<String> getDependencies() {
		// Read from the project manifest through ManifestUtils on each call; nothing is cached in
		// this object.
		return ManifestUtils.getDependencies(project);
	}

	@Override
	public void addDependency(IDependencyInfo theDependencyInfo) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IDependencyInfo[] getDependencyInfos() {
		
		ArrayList<IDependencyInfo> dis = new ArrayList<IDependencyInfo>();

		// Each manifest dependency string becomes a DependencyInfo with empty namespace and
		// version, no local path and provided set to true, so only the name carries data; an empty
		// manifest list yields an empty array.
		List<String> oldDeps = ManifestUtils.getDependencies(project);
		for ( String strOldDependencyInfo : oldDeps ) {
			dis.add(new DependencyInfo("", strOldDependencyInfo, "", null, true ));
		}

		return dis.toArray( new IDependencyInfo[0] );
		
	}
	
	@Override
	public void removeDependency(IDependencyInfo theDependencyInfo) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<String> getAllArtifactRelativePaths() {
		return ProjectUtil.getArtifactFileRelativePaths(project);
	}

	/**
	 * Resolves Artifacts/<category default location> inside the project and creates it on first
	 * use, so later name checks and file handles have a real parent; a CoreException is rethrown
	 * as an ArtifactContainerException naming the folder's full path.
	 */
	private IFolder getArtifactsFolder(IArtifactCategory category) {
		IFolder artifactFolder = project.getFolder(new Path("Artifacts/" + category.getDefaultFileLocation()));

		if (!artifactFolder.exists()) {
			try {
				artifactFolder.create(true, true, null);
			} catch (CoreException ce) {
				throw new ArtifactContainerException("Error creating artifact folder = '"
						+ artifactFolder.getFullPath().toString() + "')", ce);
			}
		}

		return artifactFolder;
	}

	@Override
	public String createNewArtifactFile(IArtifactCategory category, String fileName) {
		if (category == null)
			throw new IllegalArgumentException("category must not be null");
		if (fileName == null)
			throw new IllegalArgumentException("filname must not be null");

		IFolder artifactFolder = getArtifactsFolder(category);
		// Example: fileName Order with default extension bo starts as Order.bo; it is then made
		// safe, shortened to fit the folder and made unique against existing files, and only the
		// final name is validated, so the check sees exactly the name that will be used.
		String artifactFileName = fileName + "." + category.getDefaultFileExtension();
		artifactFileName = WorkspaceUtils.createSafeFileName(artifactFileName);
		artifactFileName = WorkspaceUtils.truncateName(artifactFileName, artifactFolder);
		artifactFileName = WorkspaceUtils.createUniqueFileName(artifactFileName, artifactFolder);
		validateArtifactFileName(artifactFileName);

		// Only a handle is obtained and no file is created, so the returned path, such as
		// Artifacts/<location>/Order.bo, must still be passed to create or write.
		IFile artifactFile = artifactFolder.getFile(artifactFileName);
		return artifactFile.getProjectRelativePath().toPortableString();
	}
	
	@Override
	public void create(InputStream inputStream, String path) {
		if (path == null)
			throw new IllegalArgumentException("artifact path must not be null");
		if (inputStream == null)
			throw new IllegalArgumentException("artifact data model input stream must not be null");

		// Does the same null checks as write and then delegates to it, so create also replaces an
		// existing file's contents.
		write(inputStream, path);
	}

	@Override
	public InputStream read(String path) {
		if (path == null)
			throw new IllegalArgumentException("artifact path must not be null");

		IFile file = project.getFile(path);
		InputStream inputStream = null;
		try {
			// The caller owns the returned stream and must close it.
			inputStream = file.getContents();
		} catch (CoreException ex) {
			throw new ArtifactContainerException("Failed to read artifact data model at location '" + path + "'", ex);
		}
		return inputStream;
	}

	@Override
	public void write(InputStream inputStream, String path) {
		if (path == null)
			throw new IllegalArgumentException("artifact path must not be null");
		if (inputStream == null)
			throw new IllegalArgumentException("artifact data model input stream must not be null");

		IFile file = project.getFile(path);
		// A missing file is created and an existing one has its contents replaced; force is true
		// in both branches, and setContents also keeps local history.
		if (!file.exists()) {
			try {
				file.create(inputStream, true, null);
			} catch (CoreException ex) {
				throw new ArtifactContainerException("Failed to write artifact data model to '" + path + "'", ex);
			}
		} else {
			try {
				file.setContents(inputStream, true, true, null);
			} catch (CoreException ex) {
				throw new ArtifactContainerException("Failed to write artifact data model to '" + path + "'", ex);
			}
		}
	}

	@Override
	public void delete(String path) {
		try {
			project.getFile(new Path(path)).delete(true, null);
		} catch (CoreException ex) {
			throw new ArtifactContainerException("Failed to delete artifact data model", ex);
		}
	}

	/**
	 * Example: project Sales and path Artifacts/bo/Order.bo give
	 * platform:/resource/Sales/Artifacts/bo/Order.bo; the true flag percent-encodes characters not
	 * allowed in URI segments.
	 */
	@Override
	public URI getURI(String path) {
		// platform:/resource/ProjectName/path/to/file
		return URI.createPlatformResourceURI(getName() + FILE_SEPARATOR + path, true);
	}

	/**
	 * Checks only for a file, so a folder at the same path reports false.
	 */
	@Override
	public boolean isArtifactExists(String path) {
		IFile file = project.getFile(new Path(path));
		return file.exists();
	}

	public IFile getFile(String path) {
		return project.getFile(new Path(path));
	}

	/**
	 * Version and namespace are read from the manifest, so setVersion and setNamespace do not
	 * change what these getters return.
	 */
	@Override
	public String getVersion() {
		return ManifestUtils.getVersion(project);
	}

	@Override
	public void setVersion(String version) {
	}

	@Override
	public String getNamespace() {
		return ManifestUtils.getNamespace(project);
	}

	@Override
	public void setNamespace(String namespace) {
	}

	@Override
	public InputStream getIndexFileInputStream() {
		try {
			// The .index file is read from the project root, and the caller closes the returned
			// stream.
			return project.getFile(".index").getContents();
		} catch (CoreException e) {
			throw new ArtifactContainerException("Failed to read index fie for project '" + project.getName() + "'", e);
		}
	}

	@Override
	public boolean isContainerLocked() {
		// The lock is workspace-wide, not tied to this project; while it is held, resource changes
		// such as write or rename fail.
		return ResourcesPlugin.getWorkspace().isTreeLocked();
	}

	@Override
	public String rename(String path, String name, String extension) {
		IFile artifactFile = getFile(path);

		// The artifact must sit inside a folder; for a file directly under the project root, the
		// parent is the project and this cast fails.
		IFolder parentFolder = (IFolder) artifactFile.getParent();
		// The new name goes through the same sanitize, truncate and make-unique steps as
		// createNewArtifactFile, measured against the current parent folder.
		String artifactFileName = name + "." + extension;
		artifactFileName = WorkspaceUtils.createSafeFileName(artifactFileName);
		artifactFileName = WorkspaceUtils.truncateName(artifactFileName, parentFolder);
		artifactFileName = WorkspaceUtils.createUniqueFileName(artifactFileName, parentFolder);
		validateArtifactRename(path, name, extension);

		// Example: renaming Artifacts/bo/Order.bo to Invoice with extension bo returns
		// Artifacts/bo/Invoice.bo; the relative Path given to move is resolved against the file's
		// parent, so the file stays in the same folder.
		String targetFilePath = artifactFile.getParent().getProjectRelativePath() + FILE_SEPARATOR + artifactFileName;

		try {
			artifactFile.move(new Path(artifactFileName), true, null);
		} catch (CoreException e) {
			throw new ArtifactContainerException("Failed to rename artifact file", e);
		}
		return targetFilePath;
	}

	/**
	 * Checks run in order (non-blank name, non-null path, workspace naming rules on the bare name,
	 * an existing source file, then no file named name.extension beside it), and the first failure
	 * throws.
	 */
	private void validateArtifactRename(String path, String name, String extension) {
		if (name == null || name.length() == 0)
			throw new IllegalArgumentException("artifact name must not be null or blank");
		if (path == null)
			throw new IllegalArgumentException("artifact path must not be null");

		validateArtifactFileName(name);

		if (!isArtifactExists(path)) {
			throw new ArtifactContainerException("No artifact found at the path '" + path + "'");
		}
		IFile artifactFile = getFile(path);
		IFile newArtifactFile = artifactFile.getParent().getFile(new Path(name + "." + extension));

		if (newArtifactFile.exists()) {
			throw new ArtifactContainerException("Another artifact with name '" + name
					+ "' already exists. Choose a different name.");
		}
	}

	/**
	 * Applies the workspace's naming rules for files; a status whose code is not OK is turned into
	 * an ArtifactContainerException carrying the status message.
	 */
	private void validateArtifactFileName(String name) {
		IStatus status = ResourcesPlugin.getWorkspace().validateName(name, IResource.FILE);
		if (status.getCode() != IStatus.OK) {
			throw new ArtifactContainerException(status.getMessage());
		}
	}

	@Override
	public InputStream toStream() {
		try {
			return new FileInputStream( m_theDarPackage );
		} catch (FileNotFoundException e) {
			ILogger.INSTANCE.error("Error creating input stream over package " + project.getName() , e);
		}
		
		return null;
	}
    
	/**
	 * Package file opened by toStream; it stays null until setDarPackage sets it.
	 */
	File m_theDarPackage = null;
	
	@Override
	public void setDarPackage(File theDarPackage) {
		m_theDarPackage = theDarPackage;
	}

	@Override
	public boolean hasDependency(IDependencyInfo theDependencyInfo) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object getDependency(IDependencyInfo theDependencyInfo) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IDependencyInfo newDependencyInfo(String namespace, String name,
			String version, String localPath, boolean provided) {
		
		// Namespace, name and version are required, while localPath may be null, matching how
		// getDependencyInfos builds its entries.
		if (namespace == null) {
			throw new IllegalArgumentException("namespace cannot be null");
		}
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		if (version == null) {
			throw new IllegalArgumentException("version cannot be null");
		}
		
		return new DependencyInfo(namespace, name, version, localPath, provided);
	}

	@Override
	public Manifest getManifest() {
		
		Manifest manifest = ManifestUtils.loadManifest(getProject());
		
		return manifest;
	}

}
