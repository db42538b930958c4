/*
 * Base for artifact containers that resolve artifacts by category. read and
 * getArtifactResourcePaths ask the category for its finder type names, map each name to a finder
 * through getArtifactResourceFinder, and then take the first stream found or merge every path
 * collection. Only the classpath type is mapped here. Its finder is built lazily from the
 * subclass's getContainerClasspath and cached in a field guarded by the instance lock.
 * resetArtifactResourceFinder closes the jar files that finder opened and drops it, so the next
 * lookup builds a fresh one.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.builder.ArtifactCategoryExtensions;
import com.emc.xcp.logger.ILogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;

public abstract class AbstractArtifactContainer implements IArtifactContainer {

	/**
	 * null unless first accessed by {@link #getClasspathArtifactResourceFinder()}
	 */
	protected IArtifactResourceFinder classpathArtifactResourceFinder;

	/**
	 * Returns the first category in the set's iteration order that accepts the path, or null when
	 * none does; if several match, that order decides which one wins.
	 */
	protected IArtifactCategory findArtifactCategory(String filePath) {
		Set<IArtifactCategory> artifactCategories =
				ArtifactCategoryExtensions.INSTANCE.getAllArtifactCategories();
		for (IArtifactCategory ac : artifactCategories) {
			if (ac.isFileInCategory(filePath)) {
				return ac;
			}
		}
		return null;
	}

	protected String getDefaultArtifactLocation(IArtifactCategory category,
			String artifactName) {
		// Example: default location "Forms" and name "a.xml" give "Artifacts/Forms/a.xml", while a
		// name already starting with "Artifacts/Forms" is returned unchanged; a null default
		// location leaves the prefix as "Artifacts".
		StringBuffer artifactPathBuf = new StringBuffer("Artifacts");
		String defaultCategoryFileLocation = category.getDefaultFileLocation();
		if (defaultCategoryFileLocation != null) {
			artifactPathBuf = artifactPathBuf.append("/").append(defaultCategoryFileLocation);
		}
		String artifactPath = artifactPathBuf.toString();
		StringBuffer resultBuf = (artifactName.startsWith(artifactPath))
				? new StringBuffer(artifactName) :
					new StringBuffer(artifactPath).append("/").append(artifactName);
		return resultBuf.toString();
	}

	@Override
	public InputStream read(IArtifactCategory category, String artifactName) {
		if (category == null) {
			throw new IllegalArgumentException("category argument cannot be null");
		}
		if (artifactName == null) {
			throw new IllegalArgumentException("artifactName argument cannot be null");
		}
		// A category without finder types simply yields null, not an exception.
		String[] artifactResourceFinderTypes = category.getArtifactResourceFinderTypes();
		if (artifactResourceFinderTypes == null) {
			return null;
		}
		// Finders are tried in the category's order and the first non-null stream wins; types with
		// no finder here are skipped.
		for (String artifactResourceFinderType : artifactResourceFinderTypes) {
			IArtifactResourceFinder finder = getArtifactResourceFinder(artifactResourceFinderType);
			if (finder != null) {
				try {
					InputStream result = finder.findArtifactResource(artifactName);
					if (result != null) {
						return result;
					}
				} catch (IOException e) {
					// An I/O failure ends the search instead of moving on to the next finder, and
					// surfaces as the unchecked container exception.
					throw new ArtifactFileNotFoundException(artifactName, e);
				}
			}
		}
		return null;
	}

	/**
	 * Searches only the given classpath URLs through findResource, and remembers every jar it
	 * opened so close can release them.
	 */
	protected class ClasspathArtifactResourceFinder implements IArtifactResourceFinder {

		private URLClassLoader urlClassLoader;

		// keep reference of all jar files opens to properly close them upon completion of using this finder
		private Set<JarFile> closeableJarFiles = new HashSet<JarFile>();

		public ClasspathArtifactResourceFinder(URL[] classpath, ClassLoader cl) {
			urlClassLoader = new URLClassLoader(classpath, cl);
		}

		@Override
		public InputStream findArtifactResource(String artifactName) throws IOException {
			URL resourceURL = urlClassLoader.findResource(artifactName);
			if (resourceURL != null) {
				// The caller owns the returned stream and must close it; the second connection is
				// opened only to reach the JarFile.
				InputStream inputStream = resourceURL.openStream();
				// (minor) optimization to close jars we are scanning through
				URLConnection urlc = resourceURL.openConnection();
				if (urlc instanceof JarURLConnection) {
					JarURLConnection juc = (JarURLConnection) urlc;
					JarFile jar = juc.getJarFile();
					// Locked because the cached finder can be shared by several threads.
					synchronized (this.closeableJarFiles) {
						if (!closeableJarFiles.contains(jar)) {
							closeableJarFiles.add(jar);
						}
					}
				}
				return inputStream;
			} else {
				return null;
			}
		}

		public void close() {
			synchronized (this.closeableJarFiles) {
				// A failed close is logged and the loop goes on, so the remaining jars are still
				// closed and the set is cleared.
				for (JarFile c : this.closeableJarFiles) {
					try {
						c.close();
					} catch (IOException ioex) {
						ILogger.INSTANCE
								.error("Unexpectedly error when closing file '" + c + "'",
										ioex);
					}
				}
				this.closeableJarFiles.clear();
			}
		}

	}

	/**
	 * @return null if the container has no classpath to scan
	 */
	protected synchronized IArtifactResourceFinder getClasspathArtifactResourceFinder() {
		// Because creation can return null, a container without a classpath retries creation on
		// every call.
		if (classpathArtifactResourceFinder == null) {
			classpathArtifactResourceFinder = createClasspathArtifactResourceFinder();
		}
		return classpathArtifactResourceFinder;
	}

	protected IArtifactResourceFinder createClasspathArtifactResourceFinder() {
		URL[] urls = getContainerClasspath();
		// The finder's parent loader is the class loader of the concrete subclass.
		return (urls == null)
				? null
						: new ClasspathArtifactResourceFinder(urls, this.getClass().getClassLoader());
	}

	protected synchronized void resetArtifactResourceFinder() {
		// Only the built-in finder type is closed; any other finder returned by an override is
		// just dropped.
		if (classpathArtifactResourceFinder instanceof ClasspathArtifactResourceFinder) {
			((ClasspathArtifactResourceFinder) classpathArtifactResourceFinder).close();
		}
		classpathArtifactResourceFinder = null;
	}

	/**
	 * Returning null disables classpath lookup for this container.
	 */
	protected abstract URL[] getContainerClasspath();

	/**
	 *
	 * @param artifactResourceFinderType the type of resource finder, from
	 * {@link IArtifactResourceFinder.Types}
	 * @return the resource finder or null if the type is not supported in this implementation
	 */
	protected IArtifactResourceFinder getArtifactResourceFinder(String artifactResourceFinderType) {
		if (artifactResourceFinderType == null) {
			return null;
		}
		// The name is matched through Types.fromString, so only names it maps to CLASSPATH select
		// the classpath finder.
		if (IArtifactResourceFinder.Types.CLASSPATH.equals(
				IArtifactResourceFinder.Types.fromString(artifactResourceFinderType))) {
			return getClasspathArtifactResourceFinder();
		}
		return null;
	}

	/**
	 * @param finder the resource finder
	 * @return the collection of artifact resource paths or null if the resource finder is not
	 * supported by this implementation
	 */
	protected Collection<String> getArtifactResourcePaths(IArtifactResourceFinder finder) {
		// Supports no finder by default, so getArtifactResourcePaths(category) returns an empty
		// array until a subclass overrides this.
		return null;
	}

	@Override
	public String[] getArtifactResourcePaths(IArtifactCategory category)
	{
		// Unlike read, missing input gives an empty array rather than null.
		if (category == null) {
			return new String[0];
		}
		String[] artifactResourceFinderTypes = category.getArtifactResourceFinderTypes();
		if (artifactResourceFinderTypes == null) {
			return new String[0];
		}
		List<String> result = new ArrayList<String>();
		for (String artifactResourceFinderType : artifactResourceFinderTypes) {
			IArtifactResourceFinder finder = getArtifactResourceFinder(artifactResourceFinderType);
			if (finder != null) {
				Collection<String> resourcePaths = getArtifactResourcePaths(finder);
				if (resourcePaths != null) {
					result.addAll(resourcePaths);
				}
			}
		}
		// Paths from different finders are concatenated with duplicates kept.
		return result.toArray(new String[result.size()]);
	}

	@Override
	public void saveMetaModel() {
		// by default do nothing
	}

	@Override
	public boolean isResetModelAttributesEnabled() {
		// by default only for read/write containers
		return this.canEdit();
	}

}
