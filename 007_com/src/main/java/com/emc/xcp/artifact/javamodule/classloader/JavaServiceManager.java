/*
 * Inspects the implementation jars given to setImplJars. It can load a named class through a
 * NonLockingFileURLClassLoader built over those jars and list every interface that class reaches,
 * or scan the jars' entries to list the class names they hold. The jar paths must be set before
 * any other public method is called, since each one reads m_implJarSpecs without a null check.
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

import org.eclipse.core.runtime.CoreException;

public class JavaServiceManager {

    /**
     * Regex character class matching a backslash or a forward slash, so entry paths written with
     * either separator become dotted names.
     */
    private static final String SEP = "[\\\\/]";

    private List<String> m_implJarSpecs;

    public void setImplJars(List<String> implJarSpecs) {
        m_implJarSpecs = implJarSpecs;
    }
    /**
     * Generate interface names list from the given class
     * @param classname
     * @return
     * @throws NoClassDefFoundError
     * @throws ClassNotFoundException
     */
    public List<String> getInterfacesForPrimaryClass(String classname) throws NoClassDefFoundError, ClassNotFoundException {
        // When the loader cannot be built, a null class comes back and getInterfaceNames returns
        // at once, so the result is an empty list.
        Class primaryClass = getClassFromPaths(classname);
        ArrayList<String> interfaceNames = new ArrayList<>(10);
        getInterfaceNames(primaryClass, interfaceNames);
        return interfaceNames;
    }

    /**
     * Collects the names of all interfaces of the class, its interfaces and its superclasses.
     * @param entryClass
     * @param list
     */
    private void getInterfaceNames(Class entryClass, ArrayList<String> list) {
        if (entryClass == null) {
            return;
        }
        Class[] ifs = entryClass.getInterfaces();
        for (int i = 0; i < ifs.length; i++) {
            Class ifClass = ifs[i];
            String name = ifClass.getName();
            // contains keeps each name once in first-seen order, but the recursion below still
            // revisits an interface that is already listed.
            if (!list.contains(name)) {
                list.add(name);
            }
            getInterfaceNames(ifClass, list);
        }
        Class superClass = entryClass.getSuperclass();
        getInterfaceNames(superClass, list);
    }

    private Class getClassFromPaths(String classname) throws NoClassDefFoundError, ClassNotFoundException {
        try {
            // A new loader is built on every call, so classes loaded in one call are not reused by
            // the next. Because loadClass asks the parent first, a class the parent can see comes
            // from the parent.
            ClassLoader classLoader = getClassLoaderFromJars(this.m_implJarSpecs);
            return classLoader.loadClass(classname);
        } catch (IOException e) {
            return null;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private ClassLoader getClassLoaderFromJars(List<String> jars) throws IOException, URISyntaxException {
        // The loader of IDfService becomes the parent. If it is null (the bootstrap loader), the
        // constructor without a parent is used, which takes the system class loader as parent.
        ClassLoader parentClassLoader = IDfService.class.getClassLoader();
        ClassLoader classLoader = null;
        if (parentClassLoader != null) {
            classLoader = new NonLockingFileURLClassLoader(parentClassLoader, toURLArray(jars));
        } else {
            classLoader = new NonLockingFileURLClassLoader(toURLArray(jars));
        }
        return classLoader;
    }

    private static URL[] toURLArray(List<String> filePaths) throws IOException {
        int count = filePaths.size();
        URL[] urlArray = new URL[count];
        for (int i = 0; i < count; i++) {
            String filePath = filePaths.get(i);
            // File.toURI resolves a relative path against the working directory, so every URL is
            // absolute.
            URI uri = (new File(filePath)).toURI();
            urlArray[i] = uri.toURL();
        }
        return urlArray;
    }

    /**
     * Generate list of class names from the implementation jars.
     * @return
     * @throws IOException
     * @throws CoreException
     */
    public ArrayList<String> getListofClassName() throws IOException, CoreException {
        ArrayList<String> filePathList = new ArrayList<>(10);
        for (JarFile jFile : getImplementationJarFiles()) {
            try {
                Enumeration en = jFile.entries();
                while (en.hasMoreElements()) {
                    ZipEntry zEntry = (ZipEntry) en.nextElement();
                    if (isClassFile(zEntry)) {
                        String className = zEntry.toString();
                        // Strips the six characters of ".class", so com/acme/Foo$Bar.class becomes
                        // com/acme/Foo$Bar and then com.acme.Foo$Bar.
                        className = className.substring(0, className.length() - 6);
                        className = className.replaceAll(JavaServiceManager.SEP, ".");
                        filePathList.add(className);
                    }
                }
            } finally {
                // Each jar is closed once its entries have been read.
                jFile.close();
            }
        }
        return filePathList;
    }

    /**
     * Generate List of {@code java.util.jar.JarFile} from specified {@code paths}
     * @param paths
     * @return
     * @throws IOException
     */
    public List<JarFile> getJarFiles(List<String> paths) throws IOException {
        List<JarFile> jarFileList = new ArrayList<>();
        for (String filePath : paths) {
            URL url = (new File(filePath)).toURL();
            String jFileName = url.getFile();
            try {
                jarFileList.add(new JarFile(jFileName));
            } catch (ZipException z) {
                throw new ZipException("The system cannot find the path specified '" + jFileName + "'");
            }
        }
        return jarFileList;
    }

    public List<JarFile> getImplementationJarFiles() throws CoreException, IOException {
        return getJarFiles(m_implJarSpecs);
    }

    /**
     * Check whether it is class file or not.
     * @param zEntry
     * @return
     */
    private static boolean isClassFile(ZipEntry zEntry) {
        if (!zEntry.isDirectory() && zEntry.getName().endsWith(".class")) {
            return true;
        }
        return false;
    }

}
