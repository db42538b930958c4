/*
 * Wraps a project artifact container and forwards every call to it unchanged, except the
 * dependency-info list, which is read from the wrapped container once and then served from a local
 * copy. The constructor accepts only containers that also implement IProjectArtifactContainer, so
 * all forwarding goes through that typed reference. CachedArtifactLocator installs one of these
 * around a locator's container while caching is switched on, and puts the original back
 * afterwards.
 */
package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.builder.IProjectArtifactContainer;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;

public class CachedArtifactContainer implements IProjectArtifactContainer
{
	private IProjectArtifactContainer container = null;
	public CachedArtifactContainer(IArtifactContainer container)
	{
		// A null argument also fails this check, so the constructor throws
		// IllegalArgumentException for null as well as for containers of the wrong type.
		if (!(container instanceof IProjectArtifactContainer))
			throw new IllegalArgumentException("CachedArtifactContainer can only wrap implementations of IProjectArtifactContainer");
		this.container = (IProjectArtifactContainer) container;
	}
	/**
	 * Returns the wrapped container itself, not this wrapper, so callers of this method get
	 * uncached access.
	 */
	public IArtifactContainer getArtifactContainer()
	{
		return container;
	}
	public URI getURI(String path) {
		return container.getURI(path);
	}
	public List<String> getDependencies() {
		return container.getDependencies();
	}
	/**
	 * Stays null until the first getDependencyInfos call. Once filled it is never refreshed, so
	 * dependencies added or removed through this wrapper after that point do not show in later
	 * results.
	 */
	private List<IDependencyInfo> dependencies = null;
	@Override
	public IDependencyInfo[] getDependencyInfos()
	{
		// The first call copies the wrapped array into the list. Later calls skip the wrapped
		// container entirely.
		if (dependencies == null)
		{
			dependencies = new ArrayList<>();
			for (IDependencyInfo di : container.getDependencyInfos())
				dependencies.add(di);
		}
		// A fresh array is built on each call, so a caller writing into the returned array cannot
		// alter the cached list. An empty list gives a zero-length array.
		return dependencies.toArray(new IDependencyInfo[0]);
	}
	public Set<String> getAllArtifactRelativePaths() {
		return container.getAllArtifactRelativePaths();
	}
	public String createNewArtifactFile(final IArtifactCategory category,
			final String fileName) 
	{
		return container.createNewArtifactFile(category, fileName);
	}
	public void create(final InputStream inputStream, final String path) 
	{
		container.create(inputStream, path);
	}
	public InputStream read(final String path) 
	{
		return container.read(path);
	}
	public void write(final InputStream inputStream, final String path) 
	{
		container.write(inputStream, path);
	}
	public void delete(final String path) 
	{
		container.delete(path);
	}
	public boolean isArtifactExists(final String path)
	{
		return container.isArtifactExists(path);
	}
	public InputStream getIndexFileInputStream() {
		return container.getIndexFileInputStream();
	}
	public boolean isContainerLocked() {
		return container.isContainerLocked();
	}
	public String rename(final String path, final String name, final String extension) 
	{
		return container.rename(path, name, extension);
	}
	public void setDarPackage(File theDarPackage) 
	{
		container.setDarPackage(theDarPackage);
	}
	public InputStream toStream() 
	{
		return container.toStream();
	}
	public Manifest getManifest() {
		return container.getManifest();
	}
	public String getName() {
		return container.getName();
	}
	public String getLabel() {
		return container.getLabel();
	}
	public String getNamespace() {
		return container.getNamespace();
	}
	public String getDescription() {
		return container.getDescription();
	}
	public String getVersion() {
		return container.getVersion();
	}
	public Date getCreationDate() {
		return container.getCreationDate();
	}
	public IFile getFile(String path) {
		return container.getFile(path);
	}
	public void setName(String name) {
		container.setName(name);
	}
	public void setLabel(String label) {
		container.setLabel(label);
	}
	public void setNamespace(String namespace) {
		container.setNamespace(namespace);
	}
	public void setVersion(String version) {
		container.setVersion(version);
	}
	public void setDescription(String description) {
		container.setDescription(description);
	}
	public void setCreationDate(Date date) {
		container.setCreationDate(date);
	}
	public IDependencyInfo newDependencyInfo(String namespace, String name,
			String version, String localPath, boolean provided) {
		return container.newDependencyInfo(namespace, name, version, localPath, provided);
	}
	/**
	 * Goes straight to the wrapped container, as do hasDependency, getDependency and
	 * removeDependency. None of them consults the cached list.
	 */
	public void addDependency(IDependencyInfo theDependencyInfo) {
		container.addDependency(theDependencyInfo);
	}
	public boolean hasDependency(IDependencyInfo theDependencyInfo) {
		return container.hasDependency(theDependencyInfo);
	}
	public Object getDependency(IDependencyInfo theDependencyInfo) {
		return container.getDependency(theDependencyInfo);
	}
	public void removeDependency(IDependencyInfo theDependencyInfo) {
		container.removeDependency(theDependencyInfo);
	}
}
