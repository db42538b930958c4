package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IDependencyInfo;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

import org.eclipse.emf.common.util.URI;

/**
 * 
 * IArtifactContainer represents "file system" abstraction layer
 * It provides API for all operations with artifacts supported by specific file system implementation, e.g. ZIP file, local file system, etc.
 *
 */
public interface IArtifactContainer
{
	/**
	 * Name of the folder under which artifact files are kept inside a container.
	 */
	String ARTIFACTS_FOLDER_NAME = "Artifacts";

	public URI getURI( String path );

	/**
	 * Kept for older callers; getDependencyInfos carries namespace, name, version and local path
	 * for each dependency.
	 */
	@Deprecated
	public List<String> getDependencies();

	public IDependencyInfo[] getDependencyInfos();

	public Set<String> getAllArtifactRelativePaths();

	/**
	 * Creates the new artifact file and returns the new file name.
	 * 
	 * @param category
	 *            the category of the new artifact
	 * @param baseName
	 *            the base name, which is optionally derived from the name of an
	 *            artifact.
	 * @return the new file name
	 */
	public String createNewArtifactFile( IArtifactCategory category, String baseName );

	public void create( InputStream content, String path );

	public InputStream read( String path );

	public void write( InputStream content, String path );

	public void delete( String path );

	public boolean isArtifactExists( String path );

	public InputStream getIndexFileInputStream();

	/**
	 * Implementations report whether the container is locked; callers are expected to check this
	 * before writing.
	 */
	public boolean isContainerLocked();

	/*****************
	 * Private extensions for container Note: those methods are implementation specific for particular container implementation
	 *****************/

	public String rename( String path, String oldName, String newName );

	public void setDarPackage( File darPackageFile );

	public InputStream toStream();

	public Manifest getManifest();

	public String getName();

	public String getLabel();

	public String getNamespace();

	public String getDescription();

	public String getVersion();

	public Date getCreationDate();
}
