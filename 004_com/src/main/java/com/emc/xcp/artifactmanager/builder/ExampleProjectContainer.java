// Part of the design-time example's workspace stand-in (see ExampleWorkspace): the artifact
// container of a project the host opens, whose artifacts have the project's files, kept on the
// plain folder by a folder container instead of a running workspace.
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.builder.ProjectArtifactContainer;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;

/** A project container (its files are the project's) that keeps the artifacts in the folder container. */
public class ExampleProjectContainer extends ProjectArtifactContainer {

	/**
	 * The folder container that each overridden member hands its call to. Reading, writing,
	 * deleting, renaming, the index and the manifest data therefore all come from it. It is set
	 * once in the constructor.
	 */
	private final IArtifactContainer folder;

	public ExampleProjectContainer(IProject project, IArtifactContainer folder) {
		// The project goes only to the superclass. None of the overrides below consult it, so only
		// members not overridden here can act on the project.
		super(project);
		this.folder = folder;
	}

	/**
	 * URIs for artifact paths are resolved by the folder container, not against the project handed
	 * to the superclass.
	 */
	@Override
	public URI getURI(String path) {
		return folder.getURI(path);
	}

	@Override
	public List<String> getDependencies() {
		return folder.getDependencies();
	}

	@Override
	public IDependencyInfo[] getDependencyInfos() {
		return folder.getDependencyInfos();
	}

	@Override
	public Set<String> getAllArtifactRelativePaths() {
		return folder.getAllArtifactRelativePaths();
	}

	/**
	 * The folder container names and places the new artifact file for the category. Its returned
	 * string is passed back unchanged.
	 */
	@Override
	public String createNewArtifactFile(IArtifactCategory category, String fileName) {
		return folder.createNewArtifactFile(category, fileName);
	}

	@Override
	public void create(InputStream inputStream, String path) {
		folder.create(inputStream, path);
	}

	@Override
	public InputStream read(String path) {
		return folder.read(path);
	}

	@Override
	public void write(InputStream inputStream, String path) {
		folder.write(inputStream, path);
	}

	@Override
	public void delete(String path) {
		folder.delete(path);
	}

	@Override
	public boolean isArtifactExists(String path) {
		return folder.isArtifactExists(path);
	}

	/**
	 * The index file stream is the folder container's as well, so it matches the artifacts that
	 * read and isArtifactExists see.
	 */
	@Override
	public InputStream getIndexFileInputStream() {
		return folder.getIndexFileInputStream();
	}

	@Override
	public boolean isContainerLocked() {
		return folder.isContainerLocked();
	}

	/**
	 * Path, name and extension pass through unchanged, and the folder container's result is
	 * returned.
	 */
	@Override
	public String rename(String path, String name, String extension) {
		return folder.rename(path, name, extension);
	}

	@Override
	public void setDarPackage(File darPackage) {
		folder.setDarPackage(darPackage);
	}

	@Override
	public InputStream toStream() {
		return folder.toStream();
	}

	/**
	 * The manifest and the identity values below (name, label, namespace, description, version,
	 * creation date) are all read from the folder container. They reflect its data rather than
	 * anything loaded through the project.
	 */
	@Override
	public Manifest getManifest() {
		return folder.getManifest();
	}

	@Override
	public String getName() {
		return folder.getName();
	}

	@Override
	public String getLabel() {
		return folder.getLabel();
	}

	@Override
	public String getNamespace() {
		return folder.getNamespace();
	}

	@Override
	public String getDescription() {
		return folder.getDescription();
	}

	@Override
	public String getVersion() {
		return folder.getVersion();
	}

	@Override
	public Date getCreationDate() {
		return folder.getCreationDate();
	}
}
