/*
 * Base classloader that defines classes from a ClassFileSource. A subclass passes a class name and
 * a source. The source's stream is read fully into bytes, which are defined in this loader, and
 * resource lookups go straight to the source.
 */
package com.emc.xcp.artifact.javamodule.classloader;

import com.emc.xcp.logger.ILogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

/**
 * The {@code AbstractClassLoader} class represents a generic abstract base class for classloaders
 */
public abstract class AbstractClassLoader extends ClassLoader {
    /**
     * Constructor using the default delegation parent.
     */
    public AbstractClassLoader() {
        super();
    }

    /**
     * Constructor
     *
     * @param parent
     *            this classloader's delegation parent
     */
    public AbstractClassLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * Returns null when the source has no stream for the name, leaving the caller to report the
     * missing class. The finally block closes the stream even when reading or defining fails,
     * because the source hands ownership of the stream to the caller.
     */
    protected Class<?> findClassInClassFileSource(String name, ClassFileSource source) throws Exception,
                                                                ClassFormatError {
        assert name != null;
        assert source != null;
        InputStream in = source.findClassFileStream(name);

        try {
            if (null == in)
                return null;
            return getClassFromInputStream(name, in);
        } finally {
            if (in != null)
                in.close();
        }
    }

    protected URL findResourceInClassFileSource(String name, ClassFileSource source) throws IOException {
        assert name != null;
        assert source != null;
        Enumeration<URL> e = findResourcesInClassFileSource(name, source);
        // Only the first URL the source yields is used, and an empty enumeration gives null.
        return e.hasMoreElements() ? e.nextElement() : null;
    }

    protected Enumeration<URL> findResourcesInClassFileSource(String name, ClassFileSource source) throws IOException {
        assert name != null;
        assert source != null;
        return source.findResources(name);
    }

    private Class<?> getClassFromInputStream(String name, InputStream in) throws IOException, ClassFormatError {
        assert name != null;
        assert in != null;
        byte[] bts = getByteArrayFromInputStream(in);
        ILogger.INSTANCE.info("Retrieving class file bytes for [" + name + "] from stream with bytes=[" + bts.length + "]");
        return defineClass(name, bts, 0, bts.length);
    }

    private byte[] getByteArrayFromInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[2048];
        // Reads 2048-byte chunks until read returns -1, so a stream of any length is collected
        // whole; an empty stream yields a zero-length array.
        for (int i; (i = in.read(buf)) != -1;) {
            bos.write(buf, 0, i);
        }
        return bos.toByteArray();
    }
}
