/*
 * Static helpers for dar archives: listing jar entries under a path prefix, loading a jar's
 * manifest, reading and writing comma-separated manifest main attributes, and copying an input
 * stream into a temporary file. getAttributeValues is the single parser. getAttributeValue,
 * isXCPManifest and appendAttributeValue build on it, and appendAttributeValue writes its result
 * back through setAttributeValues and joinString. The JarFile and output streams opened by these
 * helpers are closed before they return. The temporary files are handed back still on disk.
 */
package com.emc.xcp.artifactmanager.internal.runtime;

import com.emc.xcp.artifactmanager.ArtifactManagerException;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * Utility class for all dar util methods
 */
@SuppressWarnings("all")
public final class DarUtil {
  private final static String MANIFEST_FILE = "META-INF/MANIFEST.MF";
  
  /**
   * This method returns the Enumeration of string of all the entries present in the jar file for the
   * qualified pathUnder.
   * 
   * @param jarFile
   *        jar file to search for list of entries under passed path
   * @param pathUnder
   *        path relative to the jar file
   * @return Enumeration of entries under the pathUnder
   */
  public static Enumeration<String> getEntryPaths(final JarFile jarFile, final String pathUnder) {
    // Walks jarFile.entries() lazily, so jarFile must stay open until iteration ends. A name
    // qualifies when it fully matches pathUnder + ".+" as a regular expression: with "Artifacts",
    // "Artifacts/a.xml" matches but "Artifacts" alone does not. Any regex metacharacters in
    // pathUnder are interpreted as regex syntax.
    return new Enumeration<String>() {
      Enumeration<JarEntry> m_jarEntries = jarFile.entries();
      
      // One-entry lookahead, filled by hasMoreElements and consumed by nextElement.
      JarEntry m_nextEntry = null;
      
      // Returns true at once when an entry is already buffered. Otherwise it advances, storing
      // each entry it reads in m_nextEntry, until one matches the pattern and is not a directory.
      public boolean hasMoreElements() {
        if ((this.m_nextEntry != null)) {
          return true;
        }
        boolean _while = this.m_jarEntries.hasMoreElements();
        boolean _while_1 = _while;
        while (_while_1) {
          {
            JarEntry _nextElement = this.m_jarEntries.nextElement();
            this.m_nextEntry = _nextElement;
            boolean _and = false;
            String _name = this.m_nextEntry.getName();
            String _plus = (pathUnder + ".+");
            boolean _matches = _name.matches(_plus);
            if (!_matches) {
              _and = false;
            } else {
              boolean _isDirectory = this.m_nextEntry.isDirectory();
              boolean _not = (!_isDirectory);
              _and = _not;
            }
            if (_and) {
              return true;
            }
          }
          boolean _hasMoreElements = this.m_jarEntries.hasMoreElements();
          _while_1 = _hasMoreElements;
        }
        return false;
      }
      
      // Returns and clears the buffered entry. Without one, it scans forward to the next matching
      // name, and the underlying NoSuchElementException propagates when no entries remain.
      public String nextElement() {
        String _xifexpression = null;
        if ((this.m_nextEntry != null)) {
          String _xblockexpression = null;
          {
            final String urlString = this.m_nextEntry.getName();
            this.m_nextEntry = null;
            _xblockexpression = urlString;
          }
          _xifexpression = _xblockexpression;
        } else {
          String _xblockexpression_1 = null;
          {
            JarEntry nextEntry = null;
            do {
              nextEntry = this.m_jarEntries.nextElement();
            } while ((!nextEntry.getName().matches((pathUnder + ".+"))));
            _xblockexpression_1 = nextEntry.getName();
          }
          _xifexpression = _xblockexpression_1;
        }
        return _xifexpression;
      }
    };
  }
  
  /**
   * Returns null when there is no manifest entry. The finally block closes the manifest stream,
   * ignoring close errors, and then the jar; this happens both on return and when Manifest parsing
   * throws.
   */
  public static Manifest loadManifest(final File bundleFile) throws IOException {
    assert (bundleFile != null) : "bundleJarFile cannot be null";
    InputStream manifestInputStream = null;
    JarFile bundleJarFile = null;
    try {
      JarFile _jarFile = new JarFile(bundleFile);
      bundleJarFile = _jarFile;
      ZipEntry manifestFileEntry = bundleJarFile.getEntry("META-INF/MANIFEST.MF");
      if ((manifestFileEntry == null)) {
        return null;
      }
      InputStream _inputStream = bundleJarFile.getInputStream(manifestFileEntry);
      manifestInputStream = _inputStream;
      if ((manifestInputStream == null)) {
        return null;
      }
      Manifest mf = new Manifest(manifestInputStream);
      return mf;
    } finally {
      if ((manifestInputStream != null)) {
        DarUtil.closeStream(manifestInputStream);
      }
      if ((bundleJarFile != null)) {
        bundleJarFile.close();
        bundleJarFile = null;
      }
    }
  }
  
  /**
   * Attributes.Name compares case-insensitively, so "NAMESPACE" also finds a "Namespace" header.
   * Both headers need a non-blank value, because getAttributeValue yields null for a blank one.
   */
  public static boolean isXCPManifest(final Manifest mf) {
    String _attributeValue = DarUtil.getAttributeValue(mf, "Bundle-SymbolicName");
    return ((_attributeValue != null) && (DarUtil.getAttributeValue(mf, "NAMESPACE") != null));
  }
  
  /**
   * Splits on commas, trims each token and skips empty tokens, so "a, b,,c" gives [a, b, c]. A
   * missing or blank attribute gives an empty list. The result is a fresh mutable ArrayList, and
   * appendAttributeValue depends on that.
   */
  public static List<String> getAttributeValues(final Manifest mf, final String attributeName) {
    List<String> _xblockexpression = null;
    {
      final List<String> values = new ArrayList<String>();
      final Attributes.Name attrKey = new Attributes.Name(attributeName);
      if ((mf.getMainAttributes().containsKey(attrKey) == true)) {
        final String attrValue = mf.getMainAttributes().getValue(attrKey);
        if ((DarUtil.isEmpty(attrValue) == false)) {
          final StringTokenizer st = new StringTokenizer(attrValue, ",");
          while (st.hasMoreTokens()) {
            values.add(st.nextToken().trim());
          }
          return values;
        }
      }
      _xblockexpression = values;
    }
    return _xblockexpression;
  }
  
  /**
   * The first token, or null when there is none.
   */
  public static String getAttributeValue(final Manifest mf, final String attributeName) {
    String _xifexpression = null;
    List<String> _attributeValues = DarUtil.getAttributeValues(mf, attributeName);
    int _size = _attributeValues.size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      _xifexpression = _attributeValues.get(0);
    } else {
      _xifexpression = null;
    }
    return _xifexpression;
  }
  
  /**
   * For a null or empty array the key is first mapped to null. Values are then stored through
   * joinString, so ["a","b"] becomes "a," followed by the line separator and " b", which
   * getAttributeValues reads back as [a, b].
   */
  public static void setAttributeValues(final Manifest mf, final String attributeName, final String... attributeValues) {
    if ((((attributeValues == null) || (attributeValues.length == 0)) == true)) {
      Attributes.Name _name = new Attributes.Name(attributeName);
      mf.getMainAttributes().put(_name, null);
    }
    String _joinString = DarUtil.joinString(", ", attributeValues);
    mf.getMainAttributes().putValue(attributeName, _joinString);
  }
  
  /**
   * Rewrites the whole attribute with the new value added at the end; duplicates are kept, so
   * appending "a" to "a" stores "a" twice.
   */
  public static void appendAttributeValue(final Manifest mf, final String attributeName, final String attributeValue) {
    final List<String> values = DarUtil.getAttributeValues(mf, attributeName);
    values.add(attributeValue);
    DarUtil.setAttributeValues(mf, attributeName, values.toArray(new String[values.size()]));
  }
  
  /**
   * The copy runs in chunks of up to 2048 bytes until read returns -1, and the input stream is
   * left open for the caller. The return inside the try completes only after the finally block has
   * flushed and closed the output, so the file is complete when returned. The file is marked
   * deleteOnExit even when copying fails.
   */
  public static File getConfigFile(final InputStream configInputStream) {
    {
      BufferedOutputStream bos = null;
      File tempConfigFile = null;
      try {
        File _createTempFile = File.createTempFile(("runconfig" + UUID.randomUUID()), ".xml");
        tempConfigFile = _createTempFile;
        FileOutputStream fos = new FileOutputStream(tempConfigFile);
        final byte[] buffer = new byte[2048];
        BufferedOutputStream _bufferedOutputStream = new BufferedOutputStream(fos, buffer.length);
        bos = _bufferedOutputStream;
        int size = (-1);
        while (((size = configInputStream.read(buffer, 0, buffer.length)) != (-1))) {
          bos.write(buffer, 0, size);
        }
        return tempConfigFile;
      } catch (final IOException ex) {
        throw new ArtifactManagerException("Failed to create temp app config file from config input stream", ex);
      } finally {
        if ((bos != null)) {
          try {
            bos.flush();
            bos.close();
          } catch (final IOException _e) {
            throw new ArtifactManagerException("Failed to close IO streams", _e);
          }
        }
        if ((tempConfigFile != null)) {
          tempConfigFile.deleteOnExit();
        }
      }
    }
  }
  
  /**
   * Same copy as getConfigFile, but this one also closes darInputStream and marks the file
   * deleteOnExit only after a successful copy. A close failure in the finally block replaces any
   * earlier exception with an ArtifactManagerException.
   */
  public static File getDarFile(final InputStream darInputStream) {
    {
      BufferedOutputStream bos = null;
      File tempDarFile = null;
      try {
        File _createTempFile = File.createTempFile(("xcpdar" + UUID.randomUUID()), ".dar");
        tempDarFile = _createTempFile;
        FileOutputStream fos = new FileOutputStream(tempDarFile);
        final byte[] buffer = new byte[2048];
        BufferedOutputStream _bufferedOutputStream = new BufferedOutputStream(fos, buffer.length);
        bos = _bufferedOutputStream;
        int size = (-1);
        while (((size = darInputStream.read(buffer, 0, buffer.length)) != (-1))) {
          bos.write(buffer, 0, size);
        }
        tempDarFile.deleteOnExit();
        return tempDarFile;
      } catch (final IOException ex) {
        throw new ArtifactManagerException("Failed to create temp dar file from dar input stream", ex);
      } finally {
        if ((bos != null)) {
          try {
            bos.flush();
            bos.close();
            darInputStream.close();
          } catch (final IOException _e) {
            throw new ArtifactManagerException("Failed to close IO streams", _e);
          }
        }
      }
    }
  }
  
  /**
   * Places the separator, the platform line separator and one space between adjacent values and
   * nothing after the last; an empty array gives "".
   */
  private static String joinString(final String seperator, final String... attributeValues) {
    final StringBuilder builder = new StringBuilder();
    for (int i = 0; (i < attributeValues.length); i++) {
      {
        builder.append(attributeValues[i]);
        if ((i < (attributeValues.length - 1))) {
          builder.append(((seperator + System.getProperty("line.separator")) + " "));
        }
      }
    }
    boolean _length = (builder.length() == 0);
    if (_length) {
      return "";
    }
    return builder.toString();
  }
  
  private static boolean isEmpty(final String str) {
    return ((str == null) || (str.trim().length() == 0));
  }
  
  private static void closeStream(final Closeable closeable) {
    try {
      closeable.close();
    } catch (final IOException _t) {
      // ignored: failing to close is not fatal here
    }
  }
}
