/*
 * Extends the caching locator with the artifact-management operations of IArtifactManager, and
 * forwards each of them unchanged to the wrapped manager. Reads by URN and by category are
 * inherited and so stay cached. Creation, deletion, reload and rename here pass straight through
 * without touching those inherited caches. The same manager object is held twice, by the
 * superclass as a locator and here as a manager, so the manager methods can call it without casts.
 */
package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactListener;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactUrnFragment;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;

import java.util.Map;
import java.util.Set;

/**
 * A cached artifact manager that delegates all management calls to the wrapped manager.
 */
public class CachedArtifactManager extends CachedArtifactLocator implements IArtifactManager
{
	/**
	 * Hides the superclass field of the same name. Both fields point to the constructor argument,
	 * which is typed here as IArtifactManager.
	 */
	private IArtifactManager locator = null;
	public CachedArtifactManager(IArtifactManager locator)
	{
		super(locator);
		this.locator = locator;
	}
	public void addArtifactChangeListener(IArtifactListener listener) 
	{
		locator.addArtifactChangeListener(listener);
	}
	public void removeArtifactChangeListener(IArtifactListener listener) 
	{
		locator.removeArtifactChangeListener(listener);
	}
	public IArtifact createArtifact(String categoryId, String fileName) 
	{
		return locator.createArtifact(categoryId, fileName);
	}
	public IArtifact createArtifact(String categoryId, String fileName,
			Map<String, Object> context) 
	{
		return locator.createArtifact(categoryId, fileName, context);
	}
	/**
	 * Not cached, unlike the inherited getArtifact. Every load goes to the wrapped manager.
	 */
	public IArtifact loadArtifact(String path) 
	{
		return locator.loadArtifact(path);
	}
	public void deleteArtifact(String urn) {
		locator.deleteArtifact(urn);
	}
	public void saveArtifact(IArtifact artifact) {
		locator.saveArtifact(artifact);
	}
	public void saveMetadata(IArtifact artifact, ArtifactMetadata metadata) {
		locator.saveMetadata(artifact, metadata);
	}
	public void renameArtifact(IArtifact artifact) {
		locator.renameArtifact(artifact);
	}
	/**
	 * The reload happens only in the wrapped manager. getArtifact keeps returning whatever object
	 * it cached before the reload.
	 */
	public void reloadArtifact(String urn) {
		locator.reloadArtifact(urn);
	}
	public void unloadArtifact(String path) {
		locator.unloadArtifact(path);
	}
	public void reloadArtifactByPath(String path) {
		locator.reloadArtifactByPath(path);
	}
	public Set<IArtifact> getAllFragmentReferences(Object fragment) {
		return locator.getAllFragmentReferences(fragment);
	}
	public Object resolve(IArtifact artifact, Object fragmentRef) {
		return locator.resolve(artifact, fragmentRef);
	}
	public void unresolve(IArtifact artifact, Object fragment) {
		locator.unresolve(artifact, fragment);
	}
	public boolean isDangling(IArtifact artifact, Object fragmentRef) {
		return locator.isDangling(artifact, fragmentRef);
	}
	public IArtifact copyArtifact(String categoryId,
			Map<String, Object> context, IArtifact originalArtifact) {
		return locator.copyArtifact(categoryId, context, originalArtifact);
	}
	public Set<IArtifact> getAllReferences(IArtifact artifact) {
		return locator.getAllReferences(artifact);

	}
	public IArtifactUrnFragment getUrnFragmentForObject(Object topLevelObject,
			Object fragmentObject) {
		return locator.getUrnFragmentForObject(topLevelObject, fragmentObject);
	}
	public Object getObjectForUrnFragment(IArtifactUrnFragment artifactUrnFragment) 
	{
		return locator.getObjectForUrnFragment(artifactUrnFragment);
	}
}
