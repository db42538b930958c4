/*
 * Exposes a DAR archive, read as a jar, as a read-only artifact container. Name, label, version,
 * dependencies and the other identity fields come from the manifest's main attributes, which are
 * parsed on first access and then cached. Entry listing, lookup and reads instead reopen the
 * archive with JarFile on every call. Operations that would change the archive throw
 * UnsupportedOperationException or do nothing. toStream returns the whole archive as bytes,
 * preferring the file given to setDarPackage when one has been set.
 */
package com.emc.xcp.artifactmanager.internal.runtime;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.internal.ArtifactContainerException;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.builder.DependencyInfo;
import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import org.eclipse.emf.common.util.URI;

@SuppressWarnings("all")
public class DarArtifactContainer implements IArtifactContainer {
  /**
   * Manifest main-attribute keys read through DarUtil; each getter returns only the first
   * comma-separated token of its header.
   */
  public static final String BUNDLE_SYMBOLICNAME = "Bundle-SymbolicName";
  
  public static final String REQUIRE_BUNDLE = "Require-Bundle";
  
  public static final String BUNDLE_NAME = "Bundle-Name";
  
  public static final String BUNDLE_NAMESPACE = "Namespace";
  
  public static final String BUNDLE_VERSION = "Bundle-Version";
  
  public static final String BUNDLE_DESCRIPTION = "Description";
  
  public static final String BUNDLE_CREATION_DATE = "Creation-Date";
  
  private File darFile;
  
  /**
   * Cached result of loadManifest; null until first accessed and cleared again by dispose.
   */
  private Manifest manifest;
  
  /**
   * Set only through setDarPackage; when non-null, toStream streams this file instead of darFile.
   */
  private File m_theLegacyPackage;
  
  public DarArtifactContainer(final File darFile) {
    if ((darFile == null)) {
      throw new IllegalArgumentException("Dar file must not be null");
    }
    this.darFile = darFile;
  }
  
  public File getDarFile() {
    return this.darFile;
  }

  public void dispose() {
    this.darFile = null;
    this.manifest = null;
  }
  
  /**
   * A null result from loadManifest (no META-INF/MANIFEST.MF entry) is not cached, so the archive
   * is reopened on each later call. IOException is rethrown as the unchecked
   * ArtifactContainerException.
   */
  private Manifest getDarManifest() {
    try {
      if ((this.manifest == null)) {
        this.manifest = DarUtil.loadManifest(this.darFile);
      }
      return this.manifest;
    } catch (final IOException ex) {
      throw new ArtifactContainerException("Failed to load Artifact package manifest", ex);
    }
  }
  
  public List<String> getDependencies() {
    return DarUtil.getAttributeValues(this.getDarManifest(), DarArtifactContainer.REQUIRE_BUNDLE);
  }
  
  /**
   * Wraps each Require-Bundle token in a DependencyInfo that carries the raw token as its second
   * argument; for "a, b" the result holds two entries, for "a" and "b".
   */
  public IDependencyInfo[] getDependencyInfos() {
    IDependencyInfo[] _xblockexpression = null;
    {
      final List<IDependencyInfo> theNewDeps = new ArrayList<IDependencyInfo>();
      final List<String> theOldDeps = DarUtil.getAttributeValues(this.getDarManifest(), DarArtifactContainer.REQUIRE_BUNDLE);
      for (final String strOldDep : theOldDeps) {
        theNewDeps.add(new DependencyInfo("", strOldDep, "", null, false));
      }
      _xblockexpression = theNewDeps.toArray(new IDependencyInfo[0]);
    }
    return _xblockexpression;
  }
  
  /**
   * Collects full entry names, prefix included (e.g. "Artifacts/x/y.xml"), of non-directory
   * entries under "Artifacts". The jar is closed in the finally block, so the enumeration must be
   * drained inside the try.
   */
  public Set<String> getAllArtifactRelativePaths() {
    {
      final Set<String> artifactPathSet = new HashSet<String>();
      try {
        final JarFile jarFile = new JarFile(this.darFile);
        try {
          final String artifactRootFolder = "Artifacts";
          final Enumeration<String> artifactPaths = DarUtil.getEntryPaths(jarFile, artifactRootFolder);
          while (artifactPaths.hasMoreElements()) {
            artifactPathSet.add(artifactPaths.nextElement());
          }
        } finally {
          jarFile.close();
        }
        return artifactPathSet;
      } catch (final IOException e) {
        throw new ArtifactContainerException("Failed to get artifact paths from dar file", e);
      }
    }
  }
  
  public String createNewArtifactFile(final IArtifactCategory category, final String fileName) {
    throw new UnsupportedOperationException();
  }
  
  public void create(final InputStream inputStream, final String path) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * The JarFile opened here stays open as long as the returned stream and is closed when that
   * stream is closed. A path with no entry passes a null entry to getInputStream.
   */
  public InputStream read(final String path) {
    try {
      final JarFile jarFile = new JarFile(this.darFile);
      final ZipEntry entry = jarFile.getEntry(path);
      return new FilterInputStream(jarFile.getInputStream(entry)) {
        @Override
        public void close() throws IOException {
          try {
            super.close();
          } finally {
            jarFile.close();
          }
        }
      };
    } catch (final IOException e) {
      throw new ArtifactContainerException((("Failed to read file at location \'" + path) + "\'"), e);
    }
  }
  
  public void write(final InputStream inputStream, final String path) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Does nothing; the archive is left unchanged.
   */
  public void delete(final String path) {
  }
  
  /**
   * Builds a jar: URI without opening the archive: for /tmp/a.dar and "Artifacts/x.xml" it gives
   * "jar:file:/tmp/a.dar!/Artifacts/x.xml". The path is appended as given and need not exist.
   */
  public URI getURI(final String path) {
    final String darURLPrefix = (("jar:" + this.darFile.toURI().toString()) + "!/");
    return URI.createURI((darURLPrefix + path));
  }
  
  /**
   * Matches the exact entry name and closes the jar before returning the result.
   */
  public boolean isArtifactExists(final String path) {
    {
      try {
        final JarFile jarFile = new JarFile(this.darFile);
        try {
          final ZipEntry entry = jarFile.getEntry(path);
          if ((entry != null)) {
            return true;
          }
          return false;
        } finally {
          jarFile.close();
        }
      } catch (final IOException e) {
        throw new ArtifactContainerException((("Failed to read file at location \'" + path) + "\'"), e);
      }
    }
  }
  
  /**
   * Only commas split the header, so "com.a;singleton:=true" comes back whole.
   */
  public String getName() {
    return DarUtil.getAttributeValue(this.getDarManifest(), DarArtifactContainer.BUNDLE_SYMBOLICNAME);
  }
  
  public String getLabel() {
    return DarUtil.getAttributeValue(this.getDarManifest(), DarArtifactContainer.BUNDLE_NAME);
  }
  
  public String getNamespace() {
    return DarUtil.getAttributeValue(this.getDarManifest(), DarArtifactContainer.BUNDLE_NAMESPACE);
  }
  
  public String getVersion() {
    return DarUtil.getAttributeValue(this.getDarManifest(), DarArtifactContainer.BUNDLE_VERSION);
  }
  
  public String getDescription() {
    return DarUtil.getAttributeValue(this.getDarManifest(), DarArtifactContainer.BUNDLE_DESCRIPTION);
  }
  
  /**
   * The header must have the form year-month-day, a literal T, then time with milliseconds and an
   * RFC 822 zone offset such as +0100. A missing or blank header yields null, and so does an
   * unparsable one, which is logged together with the container name. A new formatter is made per
   * call, so no SimpleDateFormat is shared across threads.
   */
  public Date getCreationDate() {
    final String creationDateStr = DarUtil.getAttributeValue(this.getDarManifest(), DarArtifactContainer.BUNDLE_CREATION_DATE);
    if (((creationDateStr == null) || (creationDateStr.trim().length() <= 0))) {
      return null;
    } else {
      try {
        return new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'.\'SSSZ").parse(creationDateStr);
      } catch (final ParseException pe) {
        StringBuilder _builder = new StringBuilder();
        _builder.append("Failed to parse creation date for ");
        String _name = this.getName();
        _builder.append(_name);
        ILogger.INSTANCE.error(_builder.toString(), pe);
        return null;
      }
    }
  }
  
  public InputStream getIndexFileInputStream() {
    throw new UnsupportedOperationException();
  }
  
  public boolean isContainerLocked() {
    return false;
  }
  
  public String rename(final String path, final String name, final String extension) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * The caller must close the returned stream. If the chosen file is missing the method returns
   * null. With assertions enabled and darFile also gone, it raises AssertionError instead.
   */
  public InputStream toStream() {
    try {
      if ((this.m_theLegacyPackage != null)) {
        return new FileInputStream(this.m_theLegacyPackage);
      }
      return new FileInputStream(this.darFile);
    } catch (final FileNotFoundException e) {
      assert this.darFile.exists();
      return null;
    }
  }
  
  public void setDarPackage(final File theDarPackage) {
    this.m_theLegacyPackage = theDarPackage;
  }
  
  public Manifest getManifest() {
    return this.getDarManifest();
  }
}
