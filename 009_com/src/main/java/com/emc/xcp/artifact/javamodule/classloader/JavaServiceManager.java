/*
 * Keeps a list of jar definitions, each with a name, a path and an interface or implementation
 * type, and answers two kinds of query over them. getInterfacesForPrimaryClass builds a new
 * NonLockingFileURLClassLoader over every listed jar path and loads the named class. It then walks
 * that class's interfaces and superclasses and collects each interface name once. getClasses opens
 * each implementation jar, turns its class-file entries into dotted class names, stores them in
 * that JarDef and returns those definitions. The list is held by reference, so getClasses changes
 * the caller's JarDef objects.
 */
package com.emc.xcp.artifact.javamodule.classloader;

import com.seldevia.fc.client.IDfService;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

public class JavaServiceManager {

	private List<JarDef> jarList;
	
	private static final String SEP = "[\\\\/]"; // matches both '/' and '\' path separators

	
	
	public enum JarType { 
		INTERFACE(1), IMPLEMENTATION(2);
	
		private int type;

		private JarType(int type){
			this.type = type;
		}

		public int toInteger() {
			return this.type;
		}
	}
	
	
	public static class JarDef {
		public String jarName;
		public String jarPath;
		public JarType type;
		/**
		 * Stays null until getClasses fills it, which it does only for implementation jars.
		 */
		public List<String> classNames;
		
		public JarDef(String jarName, String jarPath, JarType type) {
			this.jarName = jarName;
			this.jarPath = jarPath;
			this.type = type;
		}
	}
	
	public JavaServiceManager(List<JarDef> jarList) {
		setJarList(jarList);
	}
	
	public JavaServiceManager() {
		setJarList(new ArrayList<JarDef>());
	}
	
	public List<JarDef> getJarList() {
		return jarList;
	}

	public void setJarList(List<JarDef> jarList) {
		this.jarList = jarList;
	}

	@SuppressWarnings("unchecked")
	public List<String> getInterfacesForPrimaryClass(String classname) throws NoClassDefFoundError, ClassNotFoundException {
		// This is null only when the jar list is empty or building the loader fails, and the
		// result is then an empty list.
		Class primaryClass = getClassFromPaths(classname);
		
		ArrayList<String> interfaceNames = new ArrayList<String>(10);
		if(primaryClass != null) {
			getInterfaceNames(primaryClass, interfaceNames);
		}
		
		return interfaceNames;
	}
	
	@SuppressWarnings("unchecked")
	private void getInterfaceNames(Class entryClass, ArrayList<String> list) {
		
		// Ends the recursion, since the superclass of Object, or of an interface, is null.
		if(entryClass == null) {
			return;
		}
		
		Class[] ifs = entryClass.getInterfaces();
		
		for(int i = 0; i < ifs.length; i++) {
			Class ifClass = ifs[i];
			String name = ifClass.getName();
			if(!list.contains(name)) {
				list.add(name);
			}
			// On an interface, getInterfaces returns its superinterfaces, so inherited interfaces
			// are collected too.
			getInterfaceNames(ifClass, list);
		}
		
		//recursively go up the hierarchy till java.lang.Object(superclass=null)
		getInterfaceNames(entryClass.getSuperclass(), list);
	}
	
	@SuppressWarnings("unchecked")
	private Class getClassFromPaths(String classname) throws NoClassDefFoundError, ClassNotFoundException {
		try {
			List<String> classpathJars = new ArrayList<String>();
			
			//collect all jars for class loader
			for(JarDef jar : getJarList()) {
				classpathJars.add(jar.jarPath);
			}
	
			if(classpathJars.size() > 0) {
				ClassLoader classLoader = getClassLoaderFromJars(classpathJars);
				// A new loader is built on every call, so nothing is cached between lookups.
				return classLoader.loadClass(classname);
			}
		} catch(IOException | URISyntaxException e) {
			// Loader setup errors become null, while class-not-found errors from loadClass still
			// reach the caller.
			return null;
		}
		
		return null;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private ClassLoader getClassLoaderFromJars(List<String> jars) throws IOException, URISyntaxException {
		
		// Java returns null here when the class comes from the bootstrap loader, hence the
		// fallback.
		ClassLoader parentClassLoader = IDfService.class.getClassLoader();

		ClassLoader classLoader = null;
		
		if (parentClassLoader != null) {
			classLoader = new NonLockingFileURLClassLoader(parentClassLoader, toURLArray(jars));
		} else {
			classLoader = new NonLockingFileURLClassLoader(toURLArray(jars));
		}
		
		return classLoader;
	}

	
	private static URL[] toURLArray(List<String> filePaths)
			throws IOException {
		int count = filePaths.size();
		URL[] urlArray = new URL[count];

		for (int i = 0; i < count; i++) {
			String filePath = filePaths.get(i);
			URI uri = new File(filePath).toURI();
			urlArray[i] = uri.toURL();
		}

		return urlArray;
	}
	
	public List<JarDef> getClasses() throws IOException {
		
		List<JarDef> implJarDefs = new ArrayList<JarDef>();
		
		for(JarDef jardef : getJarList()) {
			
			// Interface jars are skipped and left out of the result.
			if(JarType.IMPLEMENTATION.equals(jardef.type)) {
				jardef.classNames = getClasses(getJarFile(jardef.jarPath));
				implJarDefs.add(jardef);
			}
		}
		
		return implJarDefs;
	}
	
	public ArrayList<String> getClasses(final JarFile jFile) throws IOException {
	    ArrayList<String> filePathList = new ArrayList<String>(10);
	    String className;
	    for (final Enumeration en = jFile.entries(); en.hasMoreElements();) {
	        final ZipEntry zEntry = (ZipEntry)en.nextElement();
	        if (isClassFile(zEntry)) {
	        	className = zEntry.toString();
	        	// Drops the six characters of ".class" and then maps separators, so
	        	// "a/b/Foo.class" becomes "a.b.Foo".
	        	className = className.substring(0, className.length() - 6);
	        	className = className.replaceAll(SEP, ".");
	            filePathList.add(className);
	        }
	    }
	    // Ensure the JAR file is closed
	    jFile.close();
        return filePathList;
    }
	
	public JarFile getJarFile(String filePath) throws IOException {
	    final URL url = new File(filePath).toURL();
	    final String jFileName = url.getFile();
	    try {
	        return new JarFile(jFileName);
	    } catch (final ZipException e) {
	        throw new ZipException("The system cannot find the path specified '" + jFileName + "'");
	    }
	} 

	private static boolean isClassFile(final ZipEntry zEntry) {
	    // Directory entries are excluded even if their names end in .class.
	    if (!zEntry.isDirectory() && zEntry.getName().endsWith(".class")) {
	        return true;
	    }
	    return false;
	}
}
