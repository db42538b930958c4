/*
 * Helpers for class-file artifacts: building their URNs, deriving model and class names from
 * artifact paths, and loading one artifact's bytes as a Java class. getClass creates a private
 * loader bound to one locator and artifact. That loader derives the artifact's class name through
 * getClassName and the suffix stripper. It defines the class from the artifact stream when the
 * requested name matches, and hands any other name to the class loader of this utility.
 */
package internal.com.emc.xcp.artifact.java;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Collection;
import java.util.Iterator;

public class JavaClassFileUtil {
	private static final String SLASH = "/";
	private static final String DOT = ".";

	public static String getURN(String namespace, String path) {
		return UrnUtils.generateUrn(namespace, "com.emc.xcp.artifact.java.classfile", path);
	}

	
	public static String getModelNameFromPath(String path) {
		// Both slash kinds are normalised to the platform separator, which is then escaped for the
		// regex split; for example, a/b\Foo.class gives the last segment Foo.class and the model
		// name Foo.
		String [] filePaths = path.replace(SLASH, File.separator).replace("\\", File.separator).split("\\"+File.separator);
		// Only a path made entirely of separators splits to nothing, and it is then returned
		// unchanged.
		if (filePaths.length == 0) return path;
		
		return removeClassSuffix(filePaths[filePaths.length-1]);
	}
	
	private static String removeClassSuffix(String filePath) {		
		int suffixIndex = filePath.lastIndexOf(DOT);
		// A dot at index 0, as in ".class", is not treated as a suffix, so the name is returned
		// whole.
		if (suffixIndex > 0 ) {
			return filePath.substring(0, suffixIndex);
		} else {
			return filePath;
		}
	}
	
	private static String removeSlashes(String filePath) {
		while (filePath.startsWith(SLASH)) {
			filePath = filePath.substring(1);
		}
		return filePath;
	}
	
	private static String removePrefix(String filePath, String[] toRemove) {
		for (int i = 0; i < toRemove.length; i++)
		{
			if (filePath.startsWith(toRemove[i])) {
				filePath = filePath.substring(toRemove[i].length());
			}
			// Leading slashes are stripped after every prefix, whether or not that prefix matched.
			filePath = removeSlashes (filePath);
		}
		return filePath;
	}
	
	/**
	 * Strips the first matching artifact path and a following "Java" prefix
	 * (with leading slashes) from fullPath; returns fullPath unchanged if no
	 * artifact path matches.
	 */
	public static String getClassName(IArtifactLocator locator, String fullPath) {
		Collection <String> artifactPaths = locator.getArtifactPaths();
		for (String artifactPath : artifactPaths) {
			if (fullPath.startsWith(artifactPath)) {
				return removePrefix(fullPath, new String[]{artifactPath, "Java"});
			}
		}
		return fullPath;
	}
	
	public static InputStream getInputStream(IArtifactLocator locator, IArtifact artifact) {
		return locator.getArtifactStream(artifact);
	}
	
	private class InternalClassLoader extends ClassLoader {		
		private IArtifactLocator m_locator = null;
		private IArtifact m_artifact = null;
		
		public InternalClassLoader(ClassLoader parent, IArtifactLocator theLocator, IArtifact theArtfact){
			super(parent);
			m_locator = theLocator;
			m_artifact = theArtfact;
		}
		
		@Override
		public Class<?> loadClass(String name) throws ClassNotFoundException {
			// Example: with the locator path Artifacts and the artifact
			// Artifacts/Java/com/x/Foo.class, stripping gives com/x/Foo.class, then com/x/Foo, and
			// finally com.x.Foo.
			String artifactClassName = removeClassSuffix(getClassName(m_locator, m_artifact.getPath())).replace(SLASH, DOT).replace("\\", DOT);
			// Only the artifact's own class is defined by this loader.
			if (!name.equals(artifactClassName)) {
				// delegate to the parent if we are asked to load some other class
				return super.loadClass(name);
			}
			InputStream input = getInputStream(m_locator, m_artifact);
			if (input == null) {
				throw new ClassNotFoundException("Cannot find class for artifact=" + m_artifact.getUrn());
			} else {
				try {
					ByteArrayOutputStream buffer = new ByteArrayOutputStream();
					// Reads one byte at a time until the end of the stream, buffering the whole
					// class file before defining it.
					int data = input.read();

					while(data != -1){
					    buffer.write(data);
					    data = input.read();
					}
					
					input.close();

					byte[] classData = buffer.toByteArray();
					
					// Any failure while reading or defining is printed, and the method then
					// throws ClassNotFoundException.
					return defineClass(name, classData, 0, classData.length);
				} catch (Throwable t) {
					t.printStackTrace();
				} finally {
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			throw new ClassNotFoundException("Cannot load class for artifact=" + m_artifact.getUrn());
		}
	}
	
	
	public static Class<?> getClass(IArtifactLocator theLocator, IArtifact theArtifact, String className) throws ClassNotFoundException, MalformedURLException{
		JavaClassFileUtil jcfu = new JavaClassFileUtil();
		// InternalClassLoader is a non-static inner class, so it needs an enclosing instance; a
		// fresh loader is made on each call, so repeated calls define the class again in separate
		// loaders.
		InternalClassLoader icl = jcfu.new InternalClassLoader(JavaClassFileUtil.class.getClassLoader(), theLocator, theArtifact);
		return icl.loadClass(className);
	}
}
