/*
 * Decorates an artifact locator so that lookups by URN and by category are answered from in-memory
 * maps after the first call, while every other query goes straight to the wrapped locator. The
 * internal-management methods cast the wrapped locator to IArtifactManagerInternal, so it must
 * implement that interface as well, or those calls throw ClassCastException.
 * setCachingArtifactContainer can also swap the wrapped locator's container for a
 * CachedArtifactContainer and later restore the original; isCaching reports which state is active.
 */
package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.artifactmanager.internal.DataModelPersistanceServiceManager;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.IArtifactManagerInternal;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;

/**
 * An artifact locator for an Artifact object.  This is a cached locator.
 */
public class CachedArtifactLocator implements IArtifactLocator, IArtifactManagerInternal
{
	/**
	 * Protected so that subclasses can reach the wrapped locator. CachedArtifactManager declares
	 * its own field of the same name that points to the same object.
	 */
	protected IArtifactLocator locator = null;
	public CachedArtifactLocator(IArtifactLocator locator)
	{
		this.locator = locator;
	}
	public String getName() {
		return locator.getName();
	}
	public String getVersion() {
		return locator.getVersion();
	}
	public String getNamespace() {
		return locator.getNamespace();
	}
	@Deprecated
	public List<String> getDependencies() {
		return locator.getDependencies();
	}
	public Collection<String> getArtifactPaths() {
		return locator.getArtifactPaths();
	}
	public IDependencyInfo[] getDependencyInfos() {
		return locator.getDependencyInfos();
	}
	public IDependencyInfo[] getDependencyInfos(IDependencyInfo dependencyInfo) {
		return locator.getDependencyInfos(dependencyInfo);
	}
	public IDependencyInfo[] getAllDependencyInfos() {
		return locator.getAllDependencyInfos();
	}
	/**
	 * Maps URN to artifact. Entries are added on lookup and are never removed in this class,
	 * including by refreshArtifacts or dispose.
	 */
	private Map<String,IArtifact> artifactcache = new HashMap<>();
	public IArtifact getArtifact(String urn)
	{
		IArtifact artifact = artifactcache.get(urn);
		// A stored null cannot be told apart from a missing entry. A URN that the locator cannot
		// resolve is therefore asked for again on every call rather than being remembered as
		// absent.
		if (artifact == null)
		{
			artifact = locator.getArtifact(urn);
			artifactcache.put(urn, artifact);
		}
		return artifact;
	}
	public IArtifact getArtifactByPath(String path) {
		return locator.getArtifactByPath(path);
	}
	public Set<IArtifact> getAllArtifacts() {
		return locator.getAllArtifacts();
	}
	public Set<IArtifact> getAllArtifacts(boolean includeDependentProjects) {
		return locator.getAllArtifacts(includeDependentProjects);
	}
	private Map<String,Set<IArtifact>> cache = new HashMap<>();
	public Set<IArtifact> getArtifactsByCategory(String categoryId) {
		Set<IArtifact> artifacts = cache.get(categoryId);
		if (artifacts == null)
		{
			// The set is wrapped read-only before it is cached, so callers sharing the cached
			// entry cannot add or remove elements through it.
			artifacts = Collections.unmodifiableSet(locator.getArtifactsByCategory(categoryId));
			cache.put(categoryId, artifacts);
		}
		return artifacts;
	}
	private Map<String,Set<IArtifact>> cache2 = new HashMap<>();
	public Set<IArtifact> getArtifactsByCategory(String categoryId, boolean includeDependentProjects) 
	{
		// the flag is part of the key so both variants are cached separately
		String key = includeDependentProjects + ":" + categoryId;
		// For example, category "process" with the flag true is keyed "true:process", and with
		// false it is keyed "false:process". Both are kept in cache2, apart from the
		// single-argument cache.
		Set<IArtifact> artifacts = cache2.get(key);
		if (artifacts == null)
		{
			artifacts = Collections.unmodifiableSet(locator.getArtifactsByCategory(categoryId, includeDependentProjects));
			cache2.put(key, artifacts);
		}
		return artifacts;
	}
	public Set<IArtifact> getArtifactsByFilter(IArtifactFilter filter) {
		return locator.getArtifactsByFilter(filter);
	}
	public Manifest getManifest() {
		return locator.getManifest();
	}
	public InputStream getStream() {
		return locator.getStream();
	}
	/**
	 * Returns the content stream of the given artifact from the wrapped locator.
	 */
	public InputStream getArtifactStream(final IArtifact theArtifact) {
		return locator.getArtifactStream(theArtifact);
	}
	public DataModelPersistanceServiceManager getDataPersistanceServiceManager() {
		return ((IArtifactManagerInternal)locator).getDataPersistanceServiceManager();
	}
	public void refreshDependencies() {
		((IArtifactManagerInternal)locator).refreshDependencies();
	}
	public void refreshArtifacts() {
		((IArtifactManagerInternal)locator).refreshArtifacts();
	}
	public void setArtifactContainer(IArtifactContainer container) {
		((IArtifactManagerInternal)locator).setArtifactContainer(container);
	}
	public IArtifactContainer getArtifactContainer() {
		return ((IArtifactManagerInternal)locator).getArtifactContainer();
	}
	public InputStream getIndexFileInputStream() {
		return ((IArtifactManagerInternal)locator).getIndexFileInputStream();
	}
	public ArtifactDataModel getDataModel(String urn)
	{
		return ((IArtifactManagerInternal)locator).getDataModel(urn);
	}
	public void dispose() 
	{
		((IArtifactManagerInternal)locator).dispose();
	}
	private IArtifactContainer originalContainer = null;
	/**
	 * Synchronized so that two callers of this method cannot both find no saved container and wrap
	 * it twice. Repeated true calls leave the first wrapper in place, and a false call with
	 * nothing saved does nothing.
	 */
	public synchronized void setCachingArtifactContainer(boolean b)
	{
		if (b)
		{
			if (originalContainer == null)
			{
				// The current container must implement IProjectArtifactContainer, because
				// CachedArtifactContainer rejects anything else with IllegalArgumentException.
				originalContainer = getArtifactContainer();
				((IArtifactManagerInternal)locator).setArtifactContainer(new CachedArtifactContainer(originalContainer));
			}
		}
		else
		{
			if (originalContainer != null)
			{
				((IArtifactManagerInternal)locator).setArtifactContainer(originalContainer);
				// Clearing the saved container lets a later true call wrap again and makes
				// isCaching return false.
				originalContainer = null;
			}
		}
	}
	public boolean isCaching()
	{
		if (originalContainer != null)
			return true;
		return false;
	}
}
