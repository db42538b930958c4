package com.emc.xcp.artifact.javamodule.classloader;

import com.emc.xcp.logger.ILogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

/**
 * Basic class loader support for loading classes from class file sources.
 * Includes utility methods.
 */
public abstract class AbstractClassLoader extends ClassLoader {
	
    public AbstractClassLoader() {
        super();
    }

    public AbstractClassLoader(ClassLoader parent) {
        super(parent);
    }

	/**
	 * Attempts to find and load a class from the given class file source.
	 * 
	 * @param className  the class name to find
	 * @param source  the class file source
	 * @return the class loaded, or null if no such class was found in the source
	 * @exception Exception  a definition of the requested class was found but the class could not be loaded
	 * @exception ClassFormatError  the class file data in the source does not define a valid class
	 */
	protected Class<?> findClassInClassFileSource(String className, ClassFileSource source) throws Exception, ClassFormatError {
        assert className != null;
        assert source != null;

        // The stream is closed in the finally block once the class is defined, or when loading
        // fails.
        InputStream stream = source.findClassFileStream(className);
        try {
            if (stream != null) {
                return getClassFromInputStream(className, stream);
            } else {
                return null;
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
	}

	/**
	 * Attempts to find a resource in the given class file source.
	 * The resource must have exactly the given resource name.
	 * 
	 * @param resourceName  the resource name
	 * @param source  the class file source
	 * @return the URL for the resource found, or null if no such resource was found
	 * @throws IOException if an I/O error occurs
	 */
	protected URL findResourceInClassFileSource(String resourceName, ClassFileSource source) throws IOException {
        assert resourceName != null;
        assert source != null;
        Enumeration<URL> resources = findResourcesInClassFileSource(resourceName, source);
        // Only the first match is returned, so with several sources the first configured URL wins.
        if (resources.hasMoreElements()) {
            return resources.nextElement();
        } else {
            return null;
        }
	}

	/**
	 * Attempts to find resources in the given class file source.
	 * The resources found must have exactly the given resource name.
	 * 
	 * @param resourceName  the resource name
	 * @param source  the class file source
	 * @return the URLs for the resources found, or an empty enumeration if no such resources were found
	 * @throws IOException if an I/O error occurs
	 */
	protected Enumeration<URL> findResourcesInClassFileSource(String resourceName, ClassFileSource source) throws IOException {
        assert resourceName != null;
        assert source != null;
        return source.findResources(resourceName);
	}

	/**
	 * Constructs and returns a resolved class from the given stream.
	 * The class has the name given and the class definitions come from the stream.
	 * The given stream will not be closed.
	 *
	 * @param className  the class name
	 * @param stream  holds the class file data
	 * @return the class loaded
	 * @exception IOException if an I/O error occurs
	 * @exception ClassFormatError  the class file data in the source does not define a valid class
	 */
	private Class<?> getClassFromInputStream(String className, InputStream stream) throws IOException, ClassFormatError {
        // The stream is left open, since closing it is the caller's job.
        assert className != null;
        assert stream != null;
        byte[] byteCode = getByteArrayFromInputStream(stream);
        ILogger.INSTANCE.debug("Retrieving class file bytes for [" + className + "] from stream with bytes=[" + byteCode.length + "]");
        // Defines the class under the given name; a name that doesn't match the class file data
        // makes defineClass throw.
        return defineClass(className, byteCode, 0, byteCode.length);
	} 

	/**
	 * Constructs and returns a byte array from the given input stream.
	 *
	 * @param in the input stream
	 * @return the byte array representation
	 * @exception IOException if an I/O error occurs
	 */
	private byte[] getByteArrayFromInputStream(InputStream in) throws IOException {
		// Copies in 2048-byte chunks until end of stream, so a class file of any size is read
		// whole.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}

}
