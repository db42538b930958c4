package com.emc.xcp.artifact.javamodule.classloader;

import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Implements a class file source for file URLs.
 * Thread safety is guaranteed.
 */
public final class FileURLClassFileSource implements ClassFileSource {
    /**
     * File URLs.
     */
    private final URL[] urls;

    /**
     * Path separator to be used for JAR file entries.
     */
    private static final char CANONICAL_JAR_ENTRY_PATH_SEPARATOR = '/';

    /**
     * DOS path separator.
     */
    private static final char DOS_PATH_SEPARATOR = '\\';

    /**
     * Constructs a class file source for the given file URLs.
     * <p>
     * Copies the array given so that later changes to the array given will have no affect.
     *
     * @param urls  the URLs
     *
     * @exception NullPointerException  if the URLs array or any URL element is null
     * @exception IllegalArgumentException  if the URLs array is empty
     * @exception IllegalArgumentException  if any URL is not a <code>file:</code> URL
     * @exception FileNotFoundException  if a URL does not identify an accessible file
     * @exception IOException  if a URL does not identify a file system location
     * @exception SecurityException if a security manager exists and its
     *            {@link java.lang.SecurityManager#checkRead(File)} method
     *            denies read acess to any of the files referenced by the URLs given
     */
    public FileURLClassFileSource(final URL[] urls) throws URISyntaxException, IOException {
        if (urls == null) {
            throw new NullPointerException("urls");
        }
        if (urls.length == 0) {
            throw new IllegalArgumentException("urls array is empty");
        }
        ILogger.INSTANCE.debug("Constructing class file source for URLS...");
        // Checks every URL before any is stored, so a bad element rejects the whole array; a null
        // element throws NullPointerException at getProtocol.
        for (final URL url : urls) {
            // verify that the URL is a file URL
            if (!"file".equals(url.getProtocol())) {
                throw new IllegalArgumentException(url.toExternalForm() + " is not a file URL");
            }
            // verify that the URL defines an accessible file
            final File file = new File(url.toURI());
            if (!file.exists()) {
                throw new FileNotFoundException(url.toExternalForm());
            } else if (file.isFile() && !file.canRead()) {
                throw new IllegalArgumentException(file.getAbsolutePath() + " is not readable");
            }
            ILogger.INSTANCE.debug(url.toExternalForm());
        }
        ILogger.INSTANCE.debug("... done");
        // copy the contents of the urls array given
        this.urls = new URL[urls.length];
        // A copy is kept so later changes to the caller's array don't change the search path.
        System.arraycopy(urls, 0, this.urls, 0, urls.length);
    }

    /**
     * Attempts to find a class file in one of the files specified by the given URLs.
     *
     *
     * @param className  the class name
     * @return an input stream for reading the binary data of the class file located, or null if not found
     * @throws Exception  if an exception occurs while attempting to locate the class file
     */
    public InputStream findClassFileStream(final String className) throws Exception {
        assert className != null;
        // Searches URLs in the order given and returns the first hit, so an earlier jar or
        // directory shadows a later one.
        for (final URL url : urls) {
            // assume all URLs are file URLs
            // assume all URLs resolve to accessible JAR files or directories
            try {
                final File file = new File(url.toURI());
                final InputStream stream;
                // Anything that isn't a directory is opened as a JAR, so a non-JAR file makes
                // JarFile throw an IOException that is passed on.
                if (file.isDirectory()) {
                    stream = findClassInDirectory(file, className);
                } else {
                    stream = findClassInJar(file, className);
                }
                if (stream != null) {
                    // found the class; return the stream
                    return stream;
                }
            } catch (final URISyntaxException exc) {
                // URL is not a file; ignore it
            }
        }
        // not found
        return null;
    }
    
    public Enumeration<URL> findResources(final String resourceName) throws IOException {
        assert resourceName != null;
        return new URLEnumeration(findResourceURLs(resourceName));
    }

    /**
     * Attempts to find a class file in the given directory.
     * 
     * @param dir  a directory
     * @param className  the class name
     * @return an input stream for reading the byte data for the class, or null if no such class file can be found
     * @throws IOException if an I/O error occurs
     */
    public InputStream findClassInDirectory(final File dir, final String className) throws IOException {
        assert dir != null;
        assert dir.isDirectory();
        assert className != null;
        // Example: "a.b.C" becomes "a/b/C.class" on Unix and "a\b\C.class" on Windows, relative to
        // dir.
        final File f = new File(dir, getClassFilePath(className, File.separatorChar));
        if (f.exists()) {
            ILogger.INSTANCE.debug("Found class [" + className + "] in file [" + f.getAbsolutePath() + "]");
            return new FileInputStream(f);
        } else {
            return null;
        }
    }

    /**
     * Attempts to find a class file in the given JAR file.
     * 
     * @param jarfile  the JAR file to search
     * @param className  the Java class name (e.g. "java.lang.String")
     * @return the input stream for reading the class file, or null if no such entry exists in the JAR file
     * @throws IOException if an I/O error occurs
     */
    private InputStream findClassInJar(final File jarfile, final String className) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert className != null;
        // note: mixed path separator characters seem to be legal in JAR file entries
        InputStream stream = findClassFileInJarWithExplicitPathSeparator(jarfile, className, CANONICAL_JAR_ENTRY_PATH_SEPARATOR);
        if (stream != null) {
            return stream;
        } else {
            return findClassFileInJarWithExplicitPathSeparator(jarfile, className, DOS_PATH_SEPARATOR);
        }
    }

    /**
     * Attempts to find a class file in the specified JAR file, using the given path separator
     * character to separate directory names from the class file name in each JAR file entry.
     * <p>
     * The given JAR file should be opened with read access and close after use.
     * The caller of this method should not close the JAR file, since this
     * method will store the JarFile in the returned JarEntryInputStream and
     * close it when that stream is closed.
     *
     *
     * @param jarfile  the JAR file to search
     * @param className  the Java class name (e.g. "java.lang.String")
     * @return the input stream for reading the class file, or null if no such entry exists in the JAR file
     * @throws IOException if an I/O error occurs
     */
    public InputStream findClassFileInJarWithExplicitPathSeparator(final File jarfile, final String className, final char separatorChar) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert className != null;
        assert (separatorChar == CANONICAL_JAR_ENTRY_PATH_SEPARATOR || separatorChar == DOS_PATH_SEPARATOR);
        final String entryName = getClassFilePath(className, separatorChar);
        // On success the JarFile stays open and is owned by the returned stream; closing that
        // stream closes the JAR.
        final JarFile jar = new JarFile(jarfile);
        final JarEntry entry = jar.getJarEntry(entryName);
        if (entry != null) {
            ILogger.INSTANCE.debug("Found class [" + className + "] in jar file [" + jarfile.getAbsolutePath() + "]" + " at entry [" + entryName + "]");
            return new JarEntryInputStream(jar.getInputStream(entry), jar);
        } else {
            // On a miss the JAR is closed here, so no handle leaks.
            jar.close();
            return null;
        }
    }

    /**
     * Attempts to find all resource URLs for the given resource name.
     *
     * @param resourceName  the resource name to searched
     * @return the URLs of the resources found, or an empty list if no such resource can be found
     * @throws IOException if an I/O error occurs
     */
    private List<URL> findResourceURLs(final String resourceName) throws IOException {
        assert resourceName != null;
        final List<URL> resourceURLs = new ArrayList<URL>();
        // Unlike class lookup, this gathers one URL from each source that holds the resource.
        for (final URL url : urls) {
            // assume all URLs are file URLs
            // assume all URLs resolve to accessible JAR files or directories
            try {
                final File file = new File(url.toURI());
                final URL resourceURL;
                if (file.isDirectory()) {
                    resourceURL = findResourceInDirectory(file, resourceName);
                } else {
                    resourceURL = findResourceInJar(file, resourceName);
                }
                if (resourceURL != null) {
                    // found the resource; add resource url to the list
                	resourceURLs.add(resourceURL);
                }
            } catch (final URISyntaxException exc) {
                // URL is not a file; ignore it
            }
        }
        return resourceURLs;
    }

    /**
     * Attempts to find a resource in the given directory.
     *
     * @param dir  a directory
     * @param resourceName  the resource to search
     * @return the URL of the resource, or null if no such resource can be found
     */
    public URL findResourceInDirectory(final File dir, final String resourceName) {
        assert dir != null;
        assert dir.isDirectory();
        assert resourceName != null;
        final File f = new File(dir, getResourcePath(resourceName, File.separatorChar));
        if (f.exists()) {
            // Resource hits are logged at info, class hits at debug.
            ILogger.INSTANCE.info("Found resource [" + resourceName + "] in file [" + f.getAbsolutePath() + "]");
            // found the resource; return the url
            try {
                // A malformed URL is treated as not found.
                return f.toURL();
            } catch (final MalformedURLException exc) {
                // ignore
            }
        }
        // not found
        return null;
    }

    /**
     * Attempts to find a resource in the given JAR file.
     *
     * @param jarfile  the JAR file to search
     * @param resourceName  the resource name to search
     * @return the <code>URL</code> to the resource, or null if no such entry exists in the JAR file
     * @throws IOException if an I/O error occurs
     */
    private URL findResourceInJar(final File jarfile, final String resourceName) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert resourceName != null;
        // note: mixed path separator characters seem to be legal in JAR file entries
        URL url = findResourceInJarWithExplicitPathSeparator(jarfile, resourceName, CANONICAL_JAR_ENTRY_PATH_SEPARATOR);
        if (url != null) {
            // found the resource; return the url
            return url;
        } else {
            // not found
            return findResourceInJarWithExplicitPathSeparator(jarfile, resourceName, DOS_PATH_SEPARATOR);
        }
    }

    /**
     * Attempts to find a resource in the specified JAR file, using the given path separator
     * character to separate directory names from the resource name in each JAR file entry.
     * <p>
     * The given JAR file should be opened with read access and close after use.
     *
     *
     * @param jarfile  the JAR file to search
     * @param resourceName  the resource name to search
     * @return the URL for the resource, or null if no such entry exists in the JAR file
     * @throws IOException if an I/O error occurs
     */
    public URL findResourceInJarWithExplicitPathSeparator(final File jarfile, final String resourceName, final char separatorChar) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert resourceName != null;
        assert (separatorChar == CANONICAL_JAR_ENTRY_PATH_SEPARATOR || separatorChar == DOS_PATH_SEPARATOR);
        final String entryName = getResourcePath(resourceName, separatorChar);
        // The JAR is always closed before returning; the returned jar: URL opens the file again
        // when it is used.
        final JarFile jar = new JarFile(jarfile);
        final JarEntry entry = jar.getJarEntry(entryName);
        if (entry != null) {
            try {
                ILogger.INSTANCE.info("Found resource [" + resourceName + "] in jar file [" + jarfile.getAbsolutePath() + "]" + " at entry [" + entryName
                        + "]");
                // found the resource; return the url
                return makeJarEntryURL(jarfile, entryName);
            } catch (final URISyntaxException exc) {
                // ignore
                return null;
            } finally {
                if (jar != null) {
                    jar.close();
                }
            }
        }
        if (jar != null) {
            jar.close();
        }
        // not found
        return null;
    }

    /**
     * Returns a &quot;jar:&quot; URL for the entry identified by the jar file and
     * entry name given.
     *
     * @param jarfile  the jar file
     * @param entryName  the entry name
     *
     * @return the jar entry URL
     *
     * @throws URISyntaxException  if the URL can not be formatted for any reason
     * @throws MalformedURLException  if the URL can not be formatted for other reason
     */
    public URL makeJarEntryURL(final File jarfile, final String entryName) throws URISyntaxException, MalformedURLException {
        assert jarfile != null;
        assert entryName != null;
        // construct jar url context for accessing the entry
        final StringBuffer context = new StringBuffer();
        // Example: "/lib/x.jar" and entry "a/b.txt" give "jar:file:/lib/x.jar!/a/b.txt".
        context.append("jar:").append(jarfile.toURL().toExternalForm()).append("!/");
        return new URL(new URL(context.toString()), entryName);
    }

    /**
     * Returns the relative path of the class file for the given class name.
     * <p>
     *
     * @param className  the class name
     * @param separatorChar  the path separator to be used between directories
     * @return the relative path of the class file without the path to a directory or JAR file in which the class file may be found
     */
    public String getClassFilePath(final String className, final char separatorChar) {
        assert className != null;
        final StringBuffer buf = new StringBuffer();
        // Only dots are replaced, so a nested class must be passed in binary form, e.g. "a.B$C",
        // to match "a/B$C.class".
        buf.append(className.replace('.', separatorChar)).append(".class");
        return buf.toString();
    }
   
    /** 
     * Returns the relative path of the resource.
     * <p>
     *
     * @param resourceName  the resource name
     * @param separatorChar  the path separator to be used between directories
     * @return the relative path of the resource without the path to
     * a directory or JAR file in which the resource may be found
     */
    public String getResourcePath(final String resourceName, final char separatorChar) {
        assert resourceName != null;
        // Resource names use '/'; only that character is swapped for the target separator.
        return resourceName.replace('/', separatorChar);
    }

    /**
     * An input stream for reading from a JAR file entry.
     * Once a stream is closed, the given JAR file is also closed.
     *
     */
    private static final class JarEntryInputStream extends InputStream {
        /** holds actual stream of data */
        private final InputStream stream;
        
        /** jar file containing the entry being read */
        private final JarFile jar;

        /** Constructs a new stream. */
        public JarEntryInputStream(final InputStream stream, final JarFile jar) {
            assert stream != null;
            assert jar != null;
            this.stream = stream;
            this.jar  = jar;
        }

        public int available() throws IOException {
            return stream.available();
        }

        /**
         * The JAR is closed in finally, so it is released even if closing the entry stream fails.
         */
        public void close() throws IOException {
            try {
                stream.close();
            } finally {
                // closing the jar file closes all input streams to entries in the jar
                jar.close();
            }
        }

        public void mark(final int readlimit) {
            stream.mark(readlimit);
        }

        public boolean markSupported() {
            return stream.markSupported();
        }

        public int read() throws  IOException {
            return stream.read();
        }

        public int read(byte[] bytes) throws IOException {
            return stream.read(bytes);
        }

        public int read(byte[] bytes, int offset, int length) throws IOException {
            return stream.read(bytes, offset, length);
        }

        public void reset() throws IOException {
            stream.reset();
        }

        public long skip(long n) throws IOException {
            return stream.skip(n);
        }
    }
}
