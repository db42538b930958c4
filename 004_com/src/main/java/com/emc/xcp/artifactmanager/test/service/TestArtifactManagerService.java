/*
 * Singleton designtime artifact-manager service for tests that builds managers over a folder on
 * disk. Its constructor registers the EMF packages of every designtime artifact category before
 * any manager is created. Both factory methods check their arguments, wrap the folder and
 * namespace in a FolderArtifactContainer, and pass it to the inherited createArtifactManager.
 */
package com.emc.xcp.artifactmanager.test.service;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.builder.DesigntimeArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.builder.service.DesigntimeArtifactManagerService;
import com.emc.xcp.artifactmanager.internal.builder.FolderArtifactContainer;

import java.io.File;

public class TestArtifactManagerService extends DesigntimeArtifactManagerService {

	private static final TestArtifactManagerService INSTANCE = new TestArtifactManagerService();

	public static TestArtifactManagerService getInstance() {
		return INSTANCE;
	}

	private TestArtifactManagerService() {
		// Registration runs when INSTANCE is initialized at class load, so every caller of
		// getInstance finds the packages already registered.
		for (IArtifactCategory category : new DesigntimeArtifactManagerDependencies().getArtifactCategories()) {
			category.getDataModelFactory().registerEPackage();
		}
	}

	public IArtifactManager createArtifactManager(File folder, String namespace) {
		if (folder == null) {
			throw new IllegalArgumentException("Folder must not be null");
		} else if (namespace == null) {
			throw new IllegalArgumentException("namespace must not be null");
		}

		FolderArtifactContainer artifactContainer = new FolderArtifactContainer(folder, namespace);
		// This two-argument form always uses a new DesigntimeArtifactManagerDependencies. The
		// overriding three-argument form below takes dependencies from the caller and also rejects
		// null ones.
		return createArtifactManager(artifactContainer, new DesigntimeArtifactManagerDependencies());
	}

	@Override
	public IArtifactManager createArtifactManager(File folder, IArtifactManagerDependencies dependencies,
			String namespace) {
		if (folder == null) {
			throw new IllegalArgumentException("Folder must not be null");
		} else if (namespace == null) {
			throw new IllegalArgumentException("namespace must not be null");
		} else if (dependencies == null) {
			throw new IllegalArgumentException("Artifact manager dependencies must not be null");
		}

		FolderArtifactContainer artifactContainer = new FolderArtifactContainer(folder, namespace);
		return createArtifactManager(artifactContainer, dependencies);
	}

}
