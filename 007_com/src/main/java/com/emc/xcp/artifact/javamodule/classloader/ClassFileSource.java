package com.emc.xcp.artifact.javamodule.classloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

/**
 * The {@code ClassFileSource} interface. Implement this to make a source of class file data to a custom classloader. You can
 * implement this to provide any input source you like.
 *
 */
public interface ClassFileSource {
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
    InputStream findClassFileStream(String name) throws Exception;

    /**
     * Returns every match for the resource name in source order, possibly none; never null in the
     * shown implementation.
     */
    Enumeration<URL> findResources(String name) throws IOException;
}
