package com.emc.documentum.ui.model;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.servlet.ServletConfig;

import org.apache.log4j.Logger;

/**
 * Default bundle finder. It enumerates jar files in classpath and identifies a jar file whose manifest has the
 * attribute Component-Bundle as a component bundle.
 */
public final class JarBundleFinder implements BundleFinder {

  private URLClassLoader m_classLoader;
  static final Attributes.Name COMPONENT_BUNDLE = new Attributes.Name("Component-Bundle");

  private static Logger logger = Logger.getLogger(JarBundleFinder.class);

  private static final String JNDI_PROTOCAL = "jndi";

  private static final String WEB_INF_LIB = "/WEB-INF/lib/";

  /**
   * Needs the context class loader to be a URLClassLoader, otherwise throws
   * IllegalArgumentException.
   */
  public JarBundleFinder() {
  ClassLoader threadLoader = Thread.currentThread().getContextClassLoader();
    if (threadLoader instanceof URLClassLoader) {
      m_classLoader = (URLClassLoader) threadLoader;
    } else {
      throw new IllegalArgumentException("URLClassLoader is required, found :" + threadLoader.getClass().getName());
    }
  }

  /**
   * Constructor which gets the resource paths from servlet configuration and adds valid component bundles to an instance of
   * {@link URLClassLoader} and sets the instance for further use.
   *
   * @param servletConfig
   */
  public JarBundleFinder(ServletConfig servletConfig) {
    ClassLoader threadLoader = Thread.currentThread().getContextClassLoader();
    
    // A URLClassLoader context loader is used as is, without the Component-Bundle manifest check,
    // so enumerateBundles then lists every jar on it.
    if (threadLoader instanceof URLClassLoader) {
      m_classLoader = (URLClassLoader) threadLoader;
    } else {

      Set paths = servletConfig.getServletContext().getResourcePaths( WEB_INF_LIB );
      ArrayList<URL> validURLList = new ArrayList<URL> ();

      Object[] pathsArray = paths.toArray();
      URL url = null;

      for (int i=0 ; i< pathsArray.length; i++){
        try{
          URI uri = null;
          url = servletConfig.getServletContext().getResource(pathsArray[i].toString());
          // jndi URLs are container-internal rather than file paths, so the real file path is
          // looked up. If there is none, uri stays null and addJar skips it.
          if (url.getProtocol().equalsIgnoreCase(JNDI_PROTOCAL)) {
            String filePath = servletConfig.getServletContext().getRealPath(pathsArray[i].toString());
            if (filePath != null) {
              File file = new File(filePath);
              uri = file.toURI();
            } else {
              logger.error("Could not get the real path  for URL : " + url.toExternalForm());
            }
         } else {
            // The multi-argument URI constructor quotes illegal characters such as spaces instead
            // of throwing the way url.toURI would.
            uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
                url.getQuery(), url.getRef());
         }
         addJar(validURLList, uri);
      } catch (URISyntaxException systexException){
         logger.error("Error while converting URL to URI : " + url, systexException);
      } catch (MalformedURLException e) {
         logger.error("Error while getting URL for resource : " + pathsArray[i].toString(), e);
      }
   }

      //Add the shared lib directory
      addJarsInDirectory(validURLList, getSharedLibLocation());
      
      // With an empty list this yields a one-element array holding null, which is why
      // enumerateBundles checks for null URLs.
      URL[] urls = validURLList.toArray(new URL[1]);
      
      // A null parent leaves only the bootstrap loader above it, so loadContent finds resources in
      // the bundle jars, not the web application's classes.
      m_classLoader = new URLClassLoader(urls, null);
    }
  }

  /**
   * Initializes class loader explicitly as required for testing
   *
   * @param urlClassLoader instance of URLClassLoader
   */
  public JarBundleFinder(URLClassLoader urlClassLoader) {
    m_classLoader = urlClassLoader;
  }

  public Iterable<String> enumerateBundles() {
    List<String> jarFiles = new ArrayList<String>();
    URL[] urls = m_classLoader.getURLs();
    if (urls != null && urls.length > 0) {
      for (URL url : m_classLoader.getURLs()) {
      // Only URLs ending in ".jar" count; toURI().getPath() returns the decoded file path.
      if (url != null && url.getPath() != null && url.getPath().endsWith(".jar")) {
          try{
             URI jarUri = url.toURI();
             jarFiles.add(jarUri.getPath());
          }catch(URISyntaxException e){
             logger.error("Error while converting URL to URI : " + url, e);
          }
       }
      }
    } else {
        logger.warn("No jar found in URLClassLoader ");
    }

    return jarFiles;
  }

  public InputStream loadContent(String bundleName, String contentSrc) {

    // try to load content as resource from class loader
    String resPath = bundleName + '/' + contentSrc;

    InputStream is = m_classLoader.getResourceAsStream(resPath);
    return is;
  }

  private void addJar(ArrayList<URL> validURLList, URI uri ) {
    if (uri != null) {
      String jarFilePath = uri.getPath();
      // Accepted only if the name ends in ".jar" (any case) and the main manifest attributes
      // contain Component-Bundle.
      if (uri.toString().toLowerCase().endsWith(".jar")){
        try {
          JarFile jar = new JarFile(jarFilePath);
          // a bundle JAR must contain a manifest file
          Manifest mf = jar.getManifest();

          if (mf != null) {
            Attributes mainAttrs = mf.getMainAttributes();

            if ((mainAttrs != null) && mainAttrs.containsKey(COMPONENT_BUNDLE)) {
              validURLList.add(uri.toURL());
              if (logger.isInfoEnabled()) {
                logger.info("Adding URL to class loader : " + jarFilePath);
              }
            } else {
              logger.debug("Not a bundle jar file : " + jarFilePath);
            }
          } else {
            logger.debug("Not a bundle jar file : " + jarFilePath);
          }
        } catch (IOException ioException) {
          logger.error("Error while loading jar file : " + jarFilePath, ioException);
        }
      }
    }
  }

  /**
   * Adds JARs in given directory to component bundles list.
   *
   * @param dir - directory to look JARs in
   */
  private void addJarsInDirectory(ArrayList<URL> validURLList, File dir) {
    // Recurses, so jars at any depth under dir are considered.
    for (File file : dir.listFiles()) {
      if (file.isDirectory()) {
        addJarsInDirectory(validURLList, file);
      } else {
        //Collect all valid jars to add in URLClassLoader
        addJar( validURLList, file.toURI() );
      }
    }
  }

  /**
   * Returns the location of shared lib
   *
   * @return File
   */
  private File getSharedLibLocation() {
    try {
      // the parent directory of this class's code source location

      Class cls = getClass();
      ProtectionDomain pDomain = cls.getProtectionDomain();
      CodeSource cSource = pDomain.getCodeSource();
      URL url = cSource.getLocation();
	  // The path is decoded first so the URI constructor re-quotes it once, e.g. "%20" does not
	  // become "%2520". URLDecoder also turns '+' into a space.
	  URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
	    URLDecoder.decode(url.getPath(),"utf-8"), url.getQuery(), url.getRef());
      // The parent of the jar or directory holding this class, e.g. ".../lib/model.jar" gives
      // ".../lib".
      File file = new File(uri).getParentFile();

      if (logger.isInfoEnabled()) {
        logger.info("loading widget bundles from: " + file.getPath());
      }

      return file;
    } catch (Exception e) {
      // Any failure here aborts construction unchecked.
      throw new RuntimeException(e);
    }
  }
}
