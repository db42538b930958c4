/*
 * Builds the artifact locators for a WAR file: one for the WAR itself, created with the optional
 * config file, plus one for each jar under WEB-INF/lib that carries an Artifacts/ directory and a
 * manifest that passes DarUtil.isXCPManifest. The constructor does all the scanning, so the
 * locator array is ready once construction returns. orderArtifactLocators later rebuilds that
 * array with a depth-first walk over the dependency names each locator reports, so that a
 * locator's dependencies found in the array come before it.
 */
package com.emc.xcp.artifactmanager.runtime;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.internal.runtime.DarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

/**
 * This class will decompose a WAR into its contained Artifact Locators.
 * 
 * This class will automatically extract the Artifact Locators in the war. Besides the war itself, XCP Artifact Locators are taken
 * from JAR files under WEB-INF/lib that have an XCP META-INF/MANIFEST.MF and an "Artifacts/" folder at the root.
 * 
 */
public class WarArtifactLocators {


	/**
	 * Filled from a HashSet, so its order is unspecified until orderArtifactLocators replaces it.
	 */
	private IArtifactLocator[] locators;
	private File warFile;
	private File configFile;

	private static final String MANIFEST_FILE = "META-INF/MANIFEST.MF";
	private static final String artifactsFolder = "Artifacts/";

	/**
	 * @param warFile
	 * @param configFile
	 *            (optional)
	 * @param artifactManagerService
	 * @throws IOException
	 */
	public WarArtifactLocators(File warFile, File configFile, ArtifactManagerService artifactManagerService) throws IOException {
		super();
		if (warFile == null)
			throw new IllegalArgumentException("warFile can not be null");
		if (artifactManagerService == null)
			throw new IllegalArgumentException("service can not be null");
		this.warFile = warFile;
		this.configFile = configFile;

		// Locators that are equal to one already added, by their own equals, are kept only once.
		Set<IArtifactLocator> theLocators = new HashSet<IArtifactLocator>();
		addWarArtifactLocators(artifactManagerService, theLocators);
		this.locators = theLocators.toArray(new IArtifactLocator[theLocators.size()]);
	}

	public IArtifactLocator[] getArtifactLocators() {
		return locators;
	}

	/**
	 * Example: if A depends on B, the ordered names are [B, A], so the array becomes [B, A].
	 */
	public void orderArtifactLocators() {
		List<IArtifactLocator> theOrderedLocators = new ArrayList<IArtifactLocator>();
		List<String> theOrderedLocatorNames = getOrderedAppPackages(locators);

		// Collect the locators in package order
		for (String strLocatorName : theOrderedLocatorNames) {
			// We can simply loop over locators again
			IArtifactLocator theOrderedLocator = null;
			// The break keeps only the first locator that has the ordered name.
			for (IArtifactLocator theNextLocator : locators) {
				if (strLocatorName.equals(theNextLocator.getName())) {
					theOrderedLocator = theNextLocator;
					theOrderedLocators.add(theOrderedLocator);
					break;
				}
			}
		}
		// A new array sized to the ordered locators is allocated, so it holds exactly the
		// ordered locators.
		locators = theOrderedLocators.toArray(new IArtifactLocator[theOrderedLocators.size()]);
	}

	/**
	 * Reads the nested jar from the WAR's open ZipFile, so this must run before that ZipFile is
	 * closed in addWarArtifactLocators.
	 */
	protected IArtifactLocator createDarArtifactLocator(
			ZipFile theZipFile, ZipEntry entry, Manifest manifest,
			ArtifactManagerService artifactManagerService) throws IOException {

		InputStream in = theZipFile.getInputStream(entry);

		IArtifactLocator theJarLocator = artifactManagerService.createArtifactLocator(in, configFile);

		return theJarLocator;
	}

	protected IArtifactLocator createApplicationArtifactLocator(File theWarFile, InputStream configFileInputStream,
			ArtifactManagerService artifactManagerService) {

		return artifactManagerService.createArtifactLocator(theWarFile, configFileInputStream);
	}

	/**
	 * Scans the nested jar as a stream without extracting it, and returns the manifest only when
	 * the jar also has an Artifacts/ directory entry; a jar with only one of the two gives null.
	 */
	private Manifest getDarManifest(ZipFile theZipFile, ZipEntry entry) throws IOException {

		Manifest manifest = null;
		boolean hasArtifactsFolder = false;
		InputStream in = theZipFile.getInputStream(entry);
		if (in != null) {
			ZipInputStream zin = null;
			try {
				zin = new ZipInputStream(in);
				ZipEntry jarEntry;
				// The scan stops once both the manifest and the directory have been seen, or when
				// the entries run out.
				while ((jarEntry = zin.getNextEntry()) != null && (!hasArtifactsFolder || manifest == null)) {
					String name = jarEntry.getName();
					if (name.equals(MANIFEST_FILE)) {
						// The Manifest is parsed from zin, which is positioned at the start of the
						// current entry's data.
						manifest = new Manifest(zin);
					} else if (jarEntry.isDirectory() && name.equals(artifactsFolder)) {
						hasArtifactsFolder = true;
					}
				}
			} finally {
				if (zin != null)
					zin.close();
			}
		}
		return (hasArtifactsFolder && manifest != null) ? manifest : null;
	}


	private void addWarArtifactLocators(ArtifactManagerService service, Set<IArtifactLocator> theWarLocators) throws IOException {
		InputStream configFileInputStream = null;
		if (configFile != null)
			configFileInputStream = new FileInputStream(configFile);
		// The WAR locator is created before the config stream is closed, so the stream must be
		// read during creation.
		IArtifactLocator theWarLocator = createApplicationArtifactLocator(warFile, configFileInputStream, service);
		theWarLocators.add(theWarLocator);
		IOUtils.closeQuietly(configFileInputStream);

		ZipFile theZipFile = null;
		try {
			theZipFile = new ZipFile(warFile);
			for (Enumeration<? extends ZipEntry> entries = theZipFile.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				if (!entry.isDirectory()) {
					String name = entry.getName();
					// Nested jars at any depth below this prefix are considered, but directory
					// entries are skipped above.
					if (name.startsWith("WEB-INF/lib") && name.endsWith(".jar")) {
						Manifest manifest = getDarManifest(theZipFile, entry);
						// Both checks are required, and a null locator from the service is
						// ignored.
						if (manifest != null && DarUtil.isXCPManifest(manifest)) {
							IArtifactLocator theJarLocator = createDarArtifactLocator(theZipFile, entry, manifest, service);
							if (theJarLocator != null) {
								theWarLocators.add(theJarLocator);
							}
						}
					}
				}
			}

		} finally {
			if (theZipFile != null)
				theZipFile.close();
		}
	}

	/**
	 * Names that any locator lists as a dependency count as having an incoming edge; the remaining
	 * locators are the roots where the walk starts. Example: A depends on B, and B depends on C;
	 * the root is A, and the walk yields [C, B, A].
	 */
	private static List<String> getOrderedAppPackages(IArtifactLocator[] arifactLocators) {
		List<String> orderedAppPackageNames = new ArrayList<String>();
		Set<String> packagesWithIncomingEdges = new HashSet<String>();

		for (IArtifactLocator artifactLocator : arifactLocators) {

			for (IDependencyInfo di : artifactLocator.getAllDependencyInfos()) {
				packagesWithIncomingEdges.add(di.getName());
			}
		}

		Map<String, IArtifactLocator> packagesWithNoIncomingEdgesMap = new HashMap<String, IArtifactLocator>();

		for (IArtifactLocator artifactLocator : arifactLocators) {
			if (!packagesWithIncomingEdges.contains(artifactLocator.getName())) {
				packagesWithNoIncomingEdgesMap.put(artifactLocator.getName(), artifactLocator);
			}
		}

		List<String> visitedPackages = new ArrayList<String>();

		// HashMap key order decides which independent root is walked first.
		for (String packageName : packagesWithNoIncomingEdgesMap.keySet()) {
			visitPackage(packagesWithNoIncomingEdgesMap.get(packageName), orderedAppPackageNames, visitedPackages, arifactLocators);
		}

		return orderedAppPackageNames;
	}

	/**
	 * Post-order depth-first visit. The name is marked visited before recursing, so a cycle or a
	 * shared dependency is never walked twice.
	 */
	private static void visitPackage(
			IArtifactLocator locator,
			List<String> orderedPackageNames,
			List<String> visitedPackages,
			IArtifactLocator[] locators) {

		if (visitedPackages.contains(locator.getName())) {
			return;
		}

		visitedPackages.add(locator.getName());

		Set<String> depNames = getDependencyNames(locator);

		for (IArtifactLocator artifactLocator : locators) {

			// Dependency names that match no locator in the array are skipped.
			if (depNames.contains(artifactLocator.getName())) {
				visitPackage(artifactLocator, orderedPackageNames, visitedPackages, locators);
			}
		}

		// Added after all its dependencies, so dependencies appear earlier in the list.
		orderedPackageNames.add(locator.getName());
	}

	/**
	 * Collects the names into a set, so a dependency listed twice appears once.
	 */
	private static Set<String> getDependencyNames(IArtifactLocator locator) {
		Set<String> names = new HashSet<String>();

		for (IDependencyInfo di : locator.getAllDependencyInfos()) {
			names.add(di.getName());
		}

		return names;
	}
}
