package com.emc.xcp.builder.migration.util;

import java.io.File;
import java.util.Collection;

import org.apache.commons.io.FileUtils;

/**
 * Finds artifact files in a project folder on disk.
 */
public final class ArtifactMigrationUtils {

	private ArtifactMigrationUtils() {
	}

	/** The files under the project folder, at any depth, with one of the extensions. */
	public static Collection<File> getArtifactFiles(String projectRoot, String[] extensions) {
		// The true flag searches subfolders too. Extensions are given without the dot, e.g. "xml",
		// and a null array lists every file.
		return FileUtils.listFiles(new File(projectRoot), extensions, true);
	}
}
