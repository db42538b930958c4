package com.emc.xcp.artifact.javamodule.classloader;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;

/**
 * The {@code NonLockingFileURLClassLoader} class represents a specific implementation of a classloader that sources its
 * classes from an array of files specified by an array of file {@link URL}s. The files specified in the URL may be a
 * directory containing classes in class files or a jar file containing classes corresponding to jar entries.
 *
 * This implementation differs from {@link java.net.URLClassLoader} in that it reads the class bytes through its own
 * class file source and closes the jar file once the class data has been read, so it does not keep the jar file open.
 */
public class NonLockingFileURLClassLoader extends AbstractClassLoader {
    /**
     * The source of the class file data to this classloader.
     */
    private final ClassFileSource source;

    /**
     * Constructs a new classloader for the given URLs. The URLs will be searched in the order specified for classes and
     * resources after first searching in the specified parent class loader. The URLs point to directories or jar files that
     * must exist.
     *
     * @param parent
     *            the parent class loader for delegation
     * @param urls
     *            the URLs to search for classes and resources
     * @exception IOException
     *                if any of the urls do no exist.
     * @exception URISyntaxException
     *                if any of the urls cannot be decoded into a URI
     */
    public NonLockingFileURLClassLoader(ClassLoader parent, URL[] urls) throws URISyntaxException, IOException {
        // The parent is passed to the superclass, so standard loading asks it first before using
        // findClass.
        super(parent);
        source = new FileURLClassFileSource(urls);
    }

    /**
     * Constructs a new classloader for the specified URLs, which point to directories or jar files that must exist, using
     * the {@link #getSystemClassLoader() system class loader} as the parent class loader.
     *
     * @param urls
     *            the URLs from which to load classes and resources
     * @exception IOException
     *                if any of the urls do no exist.
     * @exception URISyntaxException
     *                if any of the urls cannot be decoded into a URI
     */
    public NonLockingFileURLClassLoader(URL[] urls) throws URISyntaxException, IOException {
        super();
        source = new FileURLClassFileSource(urls);
    }

    /**
     * Loads the class from the class file source of this classloader.
     *
     * @see java.lang.ClassLoader#findClass(java.lang.String)
     */

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        // Any failure, including a class that is not found, is reported as ClassNotFoundException;
        // if the class bytes are invalid, defineClass throws ClassFormatError, which is not caught
        // here.
        try {
            Class<?> cls = findClassInClassFileSource(name, source);
            if (cls == null)
                throw new ClassNotFoundException(name);
            return cls;
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /**
     * Find the resource with the given name. A resource is some data (images, audio, text, etc) that can be accessed by
     * class code in a way that is independent of the location of the code. This call does not delegate to parent
     *
     * @param name
     *            the resource name
     * @return A <code>URL</code> object for reading the resource, or <code>null</code> if the resource could not be found or
     *         an I/O error occurred.
     */
    @Override
    protected URL findResource(String name) {
        // I/O errors are turned into null, meaning not found.
        try {
            return findResourceInClassFileSource(name, source);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns an Enumeration of URLs representing all of the resources on the object's path which have the given name. This
     * call does not delegate to parent
     *
     * @param name
     *            the resource name
     * @exception IOException
     *                if I/O errors occur
     * @return an Enumeration of URLs
     */
    @Override
    protected Enumeration<URL> findResources(String name) throws IOException {
        return findResourcesInClassFileSource(name, source);
    }
}
