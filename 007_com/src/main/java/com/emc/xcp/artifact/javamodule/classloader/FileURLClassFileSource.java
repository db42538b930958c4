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
 * The {@code FileURLClassFileSource} class implements an array of file/directory {@link URL}s as a {@link ClassFileSource}
 * source of class file data. The given file/directory URLs are searched in order for the required class files.
 */
public final class FileURLClassFileSource implements ClassFileSource {
    /**
     * The array of file URLs of directories or jar files. Each URL specified must have 'file' protocol and must point to a
     * directory that exists or a .jar file that exists. This array is guaranteed to be non-null and non-empty.
     */
    private final URL[] urls;

    /**
     * The canonical path separator used in the path entry to the class file within a jar file
     */
    private final static char CANONICAL_JAR_ENTRY_PATH_SEPARATOR = '/';

    /**
     * The path separator used by Windows DOS systems
     */
    private final static char DOS_PATH_SEPARATOR = '\\';

    /**
     * Construct the source from the array of file URL specifications.
     *
     * @param urls
     *            the array of file URL specifications
     *
     * @throws IOException
     *             if a URL doesn't point to an existing directory or jarfile
     * @throws URISyntaxException
     *             if a URL cannot be decoded into a URI.
     */
    public FileURLClassFileSource(URL[] urls) throws URISyntaxException, IOException {
        // Each URL must use the file protocol and exist; a readable check is done only for plain
        // files, not directories.
        if (urls == null) {
            throw new NullPointerException("urls");
        }
        if (urls.length == 0) {
            throw new IllegalArgumentException("urls array is empty");
        }
        ILogger.INSTANCE.info("Constructing class file source for URLS...");

        for (URL url : urls) {
            if (!"file".equals(url.getProtocol())) {
                throw new IllegalArgumentException(url.toExternalForm() + " is not a file URL");
            }
            File file = new File(url.toURI());
            if (!file.exists()) {
                throw new FileNotFoundException(url.toExternalForm());
            }
            if (file.isFile() && !(file.canRead())) {
                throw new IllegalArgumentException("" + file.getAbsolutePath() + " is not readable");
            }
            ILogger.INSTANCE.info(url.toExternalForm());
        }
        ILogger.INSTANCE.info("... done");

        // Copies the array so that later changes to the caller's array do not affect this source.
        this.urls = new URL[urls.length];
        System.arraycopy(urls, 0, this.urls, 0, urls.length);
    }

    /**
     * Find the class file complete fully qualified name in this source and return a stream containing the class file data,
     * if found.
     *
     * If not found, return {@code null}
     *
     * <p>The responsibility for closing the returned stream (if not {@code null} is transferred to the receiver of the
     * returned stream.</p>
     *
     * @param name
     *            the fully qualified name of class to find, e.g. {@code "com.hello.MyClass"}
     * @return the input stream of class file data or {@code null} if not found.
     * @throws Exception
     *             if any possible errors occur in the underlying source.
     */
    @Override
    public InputStream findClassFileStream(String name) throws Exception {
        assert name != null;
        // URLs are searched in order and the first one that holds the class wins.
        for (URL url : urls) {
            try {
                File file = new File(url.toURI());
                /*
                 * It could be either a directory or a jar file.
                 */
                InputStream s = file.isDirectory() ? findClassInDirectory(file, name) : findClassInJar(file, name);
                if (s != null) {
                    return s;
                }
            } catch (URISyntaxException ex) {
                /*
                 * Each entry in this source was checked to be a valid file and therefore has a corresponding URI.
                 */
            }
        }
        return null;
    }

    @Override
    public Enumeration<URL> findResources(String name) throws IOException {
        assert name != null;
        return new URLEnumeration(findResourceURLs(name));
    }

    /**
     * Find the class file corresponding to the specified fully qualified class name somewhere in the specified directory.
     *
     * @param dir
     *            the directory to search
     * @param name
     *            the fully qualified class name
     * @return an {@link InputStream} containing the contents of the class file or null if it was not found.
     * @throws IOException
     *             if any I/O error occurs reading things.
     */
    public InputStream findClassInDirectory(File dir, String name) throws IOException {
        assert dir != null;
        assert dir.isDirectory();
        assert name != null;
        File f = new File(dir, getClassFilePath(name, File.separatorChar));
        if (f.exists()) {
            ILogger.INSTANCE.info("Found class [" + name + "] in file [" + f.getAbsolutePath() + "]");
            return new FileInputStream(f);
        }
        return null;
    }

    /**
     * Find the class file corresponding to the specified fully qualified class name somewhere in the specified jar file.
     *
     * @param jarfile
     *            the jar file to search
     * @param name
     *            the fully qualified class name
     * @return an {@link InputStream} containing the contents of the class file or null if it was not found.
     * @throws IOException
     *             if any I/O error occurs reading things.
     */
    private InputStream findClassInJar(File jarfile, String name) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert name != null;

        // Tries '/' entry names first, then '\\' for jars whose entries were written with
        // backslashes.
        InputStream s = findClassFileInJarWithExplicitPathSeparator(jarfile, name, CANONICAL_JAR_ENTRY_PATH_SEPARATOR);
        if (s != null) {
            return s;
        }
        return findClassFileInJarWithExplicitPathSeparator(jarfile, name, DOS_PATH_SEPARATOR);
    }

    public InputStream findClassFileInJarWithExplicitPathSeparator(File jarfile, String name, char pathSepar) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert name != null;
        assert pathSepar == CANONICAL_JAR_ENTRY_PATH_SEPARATOR || pathSepar == DOS_PATH_SEPARATOR;
        String entryName = getClassFilePath(name, pathSepar);
        // On a hit the JarFile stays open and is closed when the returned stream is closed; on a
        // miss it is closed here.
        JarFile jar = new JarFile(jarfile);
        JarEntry entry = jar.getJarEntry(entryName);
        if (entry != null) {
            ILogger.INSTANCE.info("Found class [" + name + "] in jar file [" + jarfile.getAbsolutePath() + "] at entry [" + entryName + "]");
            return new JarEntryInputStream(jar.getInputStream(entry), jar);
        }
        jar.close();
        return null;
    }

    /**
     * Unlike class lookup, collects one URL per matching location instead of stopping at the
     * first.
     */
    private List<URL> findResourceURLs(String name) throws IOException {
        assert name != null;
        List<URL> a = new ArrayList<>();
        for (URL url : urls) {
            try {
                File file = new File(url.toURI());
                URL u = file.isDirectory() ? findResourceInDirectory(file, name) : findResourceInJar(file, name);
                if (u != null) {
                    a.add(u);
                }
            } catch (URISyntaxException ex) {
                /*
                 * Each entry in this source was checked to be a valid file and therefore has a corresponding URI.
                 */
            }
        }
        return a;
    }

    public URL findResourceInDirectory(File dir, String name) {
        assert dir != null;
        assert dir.isDirectory();
        assert name != null;
        File f = new File(dir, getResourcePath(name, File.separatorChar));
        if (f.exists()) {
            ILogger.INSTANCE.info("Found resource [" + name + "] in file [" + f.getAbsolutePath() + "]");
            try {
                // File.toURL does not escape special characters such as spaces.
                return f.toURL();
            } catch (MalformedURLException ex) {
                return null;
            }
        }
        return null;
    }

    private URL findResourceInJar(File jarfile, String name) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert name != null;
        URL u = findResourceInJarWithExplicitPathSeparator(jarfile, name, CANONICAL_JAR_ENTRY_PATH_SEPARATOR);
        if (u != null) {
            return u;
        }
        return findResourceInJarWithExplicitPathSeparator(jarfile, name, DOS_PATH_SEPARATOR);
    }

    public URL findResourceInJarWithExplicitPathSeparator(File jarfile, String name, char pathSepar) throws IOException {
        assert jarfile != null;
        assert jarfile.isFile();
        assert name != null;
        assert pathSepar == CANONICAL_JAR_ENTRY_PATH_SEPARATOR || pathSepar == DOS_PATH_SEPARATOR;
        String entryName = getResourcePath(name, pathSepar);
        // Closed in finally: the returned URL points into the jar and does not need this open
        // JarFile.
        JarFile jar = new JarFile(jarfile);
        try {
            JarEntry entry = jar.getJarEntry(entryName);
            if (entry != null) {
                try {
                    ILogger.INSTANCE.info("Found resource [" + name + "] in jar file [" + jarfile.getAbsolutePath() + "] at entry [" + entryName + "]");
                    return makeJarEntryURL(jarfile, entryName);
                } catch (URISyntaxException ex) {
                    return null;
                }
            }
            return null;
        } finally {
            jar.close();
        }
    }

    /**
     * Builds a URL of the form jar:file:/a/b.jar!/ and then resolves the entry name against it.
     */
    public URL makeJarEntryURL(File jarfile, String entryName) throws URISyntaxException, MalformedURLException {
        assert jarfile != null;
        assert entryName != null;
        StringBuffer context = new StringBuffer();
        context.append("jar:");
        context.append(jarfile.toURL().toExternalForm());
        context.append("!/");
        return new URL(new URL(context.toString()), entryName);
    }

    /**
     * With '/', "com.hello.MyClass" becomes "com/hello/MyClass.class".
     */
    public String getClassFilePath(String className, char pathSepar) {
        assert className != null;
        StringBuffer buf = new StringBuffer();
        buf.append(className.replace('.', pathSepar));
        buf.append(".class");
        return buf.toString();
    }

    /**
     * Resource names use '/', so only that character is replaced, and only when a different
     * separator is asked for.
     */
    public String getResourcePath(String resourceName, char pathSepar) {
        assert resourceName != null;
        return resourceName.replace(CANONICAL_JAR_ENTRY_PATH_SEPARATOR, pathSepar);
    }

    /**
     * Wrapper that closes the owning JarFile along with the entry stream.
     */
    private final static class JarEntryInputStream extends InputStream {
        private final InputStream stream;
        private final JarFile jar;

        public JarEntryInputStream(InputStream stream, JarFile jar) {
            assert stream != null;
            assert jar != null;
            this.stream = stream;
            this.jar = jar;
        }

        @Override
        public int available() throws IOException {
            return stream.available();
        }

        @Override
        public void close() throws IOException {
            // The jar is closed even if closing the entry stream throws.
            try {
                stream.close();
            } finally {
                jar.close();
            }
        }

        @Override
        public void mark(int readlimit) {
            stream.mark(readlimit);
        }

        @Override
        public boolean markSupported() {
            return stream.markSupported();
        }

        @Override
        public int read() throws IOException {
            return stream.read();
        }

        @Override
        public int read(byte[] b) throws IOException {
            return stream.read(b);
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return stream.read(b, off, len);
        }

        @Override
        public void reset() throws IOException {
            stream.reset();
        }

        @Override
        public long skip(long n) throws IOException {
            return stream.skip(n);
        }
    }
}
