package com.emc.xcp.artifact.viewerformat.factory;

import com.emc.xcp.artifact.viewerformat.internal.Messages;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.viewerformat.Viewer;
import com.emc.xcp.model.viewerformat.ViewerformatFactory;
import com.emc.xcp.model.viewerformat.impl.ViewersImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ViewerFormatUtility {

   /**    
    * Viewer Category ID   
    */
   public static final String CATEGORY_ID = "com.emc.xcp.artifact.viewermapping"; //$NON-NLS-1$
   
   /**
    * Viewer Artifact Name
    */
   public static final String ARTIFACT_NAME = "viewerformatmapping"; //$NON-NLS-1$
   
   /**
    * The component plug-in ID.
    */
   private static final String COMPONENT_PLUGIN_ID = "com.emc.xcp.uitemplate.component"; //$NON-NLS-1$
   
   /**
    * The Viewer Configuration Path
    */
   private static final String VIEWER_PROFILE_PATH = "com/emc/xcp/config/app/ivf/providers/"; //$NON-NLS-1$
   
   /**
    * Viewer Component Jar name.
    */
   private static final String VIEWER_JAR_PREFIX = "xcp-ivf-provider"; //$NON-NLS-1$

   //viewerprofile xml tags 
   private static final String VIEWER_PROFILE_ELEMENT = "viewerProfile"; //$NON-NLS-1$
   private static final String SUPPORTED_FORMATS_ELEMENT = "supportedFormats"; //$NON-NLS-1$
   private static final String NAME = "name"; //$NON-NLS-1$
   
   //ivf config file
   private static JarEntry viewerConfigFile = null;
   
   /**
    * Create the Viewer Artifact.
    * 
    * @param IArtifactManager
    */
   public static void createViewerArtifact(IArtifactManager artifactManager) {
      // Check if an instance of the Viewer Artifact is available
      if (getViewerArtifact(artifactManager) != null) {
         // Creation is skipped when the artifact exists, so viewers present at that point are
         // never re-read here.
         return;
      }

      // Create an instance of the Viewer Artifact
      Map<String, Object> contextMap = new HashMap<String, Object>();
      contextMap.put("NAME", ARTIFACT_NAME); //$NON-NLS-1$
      contextMap.put("LABEL", Messages.ViewerFormatArtifactLabel); //$NON-NLS-1$

      IEditableArtifact artifact = (IEditableArtifact) artifactManager.createArtifact(CATEGORY_ID, ARTIFACT_NAME,
            contextMap);

      ViewersImpl model = (ViewersImpl) artifact.getArtifactDataModel();
      EList<Viewer> items = model.getItems();
      
      Map<String, Set<JarFile>> bundleJars = getBundleJars(COMPONENT_PLUGIN_ID);

      for (String bundleName : bundleJars.keySet()) {
         if (bundleName.startsWith(VIEWER_JAR_PREFIX)) {

            Set<JarFile> jarFiles = bundleJars.get(bundleName);

            for (JarFile componentJar : jarFiles) {
               InputStream stream = null;

               try {
                  stream = getViewerProfile(componentJar);
                  if (stream != null) {
                     String viewerName = null;
                     String viewerLabel = null;
                     
                     // Relies on the getViewerProfile call just above having set the field for
                     // this same jar; reordering these calls would attach another jar's label.
                     if (viewerConfigFile != null) {
                        viewerLabel = getViewerLabelFromConfig(componentJar, viewerConfigFile);
                     }
                      
                     Viewer vwr = ViewerformatFactory.eINSTANCE.createViewer();

                     //Create a DocumentBuilderFactory  
                     DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                     disableExternalEntities(dbf);
                     // Create a DocumentBuilder  
                     DocumentBuilder db = dbf.newDocumentBuilder();
                     // Parse the input file to get a Document object  
                     Document doc = db.parse(stream);
                     // get the first element from the document  
                     NodeList profile = doc.getElementsByTagName(VIEWER_PROFILE_ELEMENT);

                     // Only the first viewerProfile element counts; a profile without one throws
                     // here and the jar is skipped by the catch below.
                     viewerName = ((Element) profile.item(0)).getAttribute(NAME);
                     vwr.setName(viewerName);

                     if (viewerLabel != null) {
                        vwr.setLabel(viewerLabel);
                     } else {
                        vwr.setLabel(viewerName);
                     }

                     //Get the supported formats
                     NodeList supportedFormatsNode = doc.getElementsByTagName(SUPPORTED_FORMATS_ELEMENT);
                     // Only the first supportedFormats element is read; if it is absent this
                     // throws and the viewer is not added.
                     Node formatsNode = supportedFormatsNode.item(0);
                     NodeList formatNodes = formatsNode.getChildNodes();
                     EList<String> supportedFormats  = vwr.getSupportedFormats();

                     for (int i = 0; i < formatNodes.getLength(); i++) {

                        Node node = formatNodes.item(i);
                        // Whitespace text and comments between format elements are child nodes
                        // too, so only element children contribute names.
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                           Element ele = (Element) node;
                           supportedFormats.add(ele.getAttribute(NAME));                           
                        }
                     }
                     
                     //adding supported formats to the AssignedFormats if its ContentViewer or VideoViewer
                     if(vwr.getName().equalsIgnoreCase("ContentViewer") || vwr.getName().equalsIgnoreCase("VideoViewer") ){
                        EList<String> assignedFormats = vwr.getAssignedFormats();
                        
                        for(int i=0; i< supportedFormats.size(); i++){
                           assignedFormats.add(supportedFormats.get(i));
                        }
                     }
                     items.add(vwr);

                  }
               }
               catch (Exception e) {
                  ILogger.INSTANCE.error("Error while creating viewer artifact", e); //$NON-NLS-1$                    
               }
            }
         }
      }

      // Saved even when no viewer was found, leaving an artifact with an empty item list.
      artifact.save();
   }
   
   /**
    * Add a viewer.
    * 
    * @param ArtifactManager.
    * @param JarFile.
    * @throws Exception
    */
   public static void addViewer(IArtifactManager artifactManager, JarFile jarFile) throws Exception {
      InputStream stream = getViewerProfile(jarFile);

      if (stream == null) {
         return;
      }

      // Assumes the artifact already exists; if it was never created this cast result is null and
      // the next line throws.
      IEditableArtifact artifact = (IEditableArtifact) getViewerArtifact(artifactManager);
      ViewersImpl model = (ViewersImpl) artifact.getArtifactDataModel();
      EList<Viewer> items = model.getItems();
      Viewer vwr = ViewerformatFactory.eINSTANCE.createViewer();
	   
      // Create a DocumentBuilderFactory  
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      disableExternalEntities(dbf);
      // Create a DocumentBuilder  
      DocumentBuilder db = dbf.newDocumentBuilder();
      // Parse the input file to get a Document object  
      Document doc = db.parse(stream);
      String viewerName = null;
      String viewerLabel = null;
      
      // Read after parsing but still from the field set by getViewerProfile on this jar, since
      // nothing in between rescans.
      if (viewerConfigFile != null) {
         viewerLabel = getViewerLabelFromConfig(jarFile, viewerConfigFile);
      }
      
      // get the first element from the document  
      NodeList profile = doc.getElementsByTagName(VIEWER_PROFILE_ELEMENT);

      viewerName = ((Element) profile.item(0)).getAttribute(NAME);
      vwr.setName(viewerName);
      if (viewerLabel != null) {
         vwr.setLabel(viewerLabel);
      } else {
         vwr.setLabel(viewerName);
      }

      //Get the supported formats
      NodeList supportedFormatsNode = doc.getElementsByTagName(SUPPORTED_FORMATS_ELEMENT);
      Node formatsNode = supportedFormatsNode.item(0);
      NodeList formatNodes = formatsNode.getChildNodes();
      EList<String> supportedFormats  = vwr.getSupportedFormats();

      for (int i = 0; i < formatNodes.getLength(); i++) {            
         Node node = formatNodes.item(i);
         if (node.getNodeType() == Node.ELEMENT_NODE) {
            Element ele = (Element) node;
            supportedFormats.add(ele.getAttribute(NAME));
         }
      }         
      // No duplicate check: adding a jar whose viewer is already listed gives two items with the
      // same name.
      items.add(vwr);

      artifact.save();
      return;
	}
	   
   /**
    * Remove a viewer.
    * 
    * @param ArtifactManager.
    * @param JarFile.
    * @throws Exception
    */
   public static void removeViewer(IArtifactManager artifactManager, JarFile jarFile) throws Exception {
      String viewerName;
      InputStream stream = getViewerProfile(jarFile);

      if (stream == null) {
         return;
      }

      //Create a DocumentBuilderFactory  
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      disableExternalEntities(dbf);
      // Create a DocumentBuilder  
      DocumentBuilder db = dbf.newDocumentBuilder();
      // Parse the input file to get a Document object  
      Document doc = db.parse(stream);

      // get the first element from the document  
      NodeList profile = doc.getElementsByTagName(VIEWER_PROFILE_ELEMENT);
      viewerName = ((Element)profile.item(0)).getAttribute(NAME);

      //Get existing viewer model
      IEditableArtifact artifact = (IEditableArtifact) getViewerArtifact(artifactManager);
      ViewersImpl model = (ViewersImpl) artifact.getArtifactDataModel();
      EList<Viewer> items = model.getItems();

      for (int i = 0; i < items.size(); i++) {
         // Matching ignores case and removes only the first match, so a duplicated name leaves one
         // copy behind.
         if (items.get(i).getName().equalsIgnoreCase(viewerName)) {
            items.remove(i);
            break;
         }
      }

      artifact.save();

      return;
   }
   
   /**
    * To find the component bundle in the given plugin and get the plugin jars.
    * 
    * @param plugin Id.
    * @return map of jars.
    */
   private static Map<String, Set<JarFile>> getBundleJars(String pluginId) {
      Map<String, Set<JarFile>> bundleJars = new HashMap<String, Set<JarFile>>();

      try {
         Bundle bundle = Platform.getBundle(pluginId);

         Enumeration<String> e = bundle.getEntryPaths("components"); //$NON-NLS-1$

         while (e != null && e.hasMoreElements()) {
            String entryPath = e.nextElement();

            if (entryPath.endsWith(".jar")) //$NON-NLS-1$
            {
               URL localURL = bundle.getEntry(entryPath);
               String jarFilePath = FileLocator.toFileURL(localURL).getFile();
               // Drops the leading slash of a file URL path, e.g. "/C:/x/a.jar" becomes
               // "C:/x/a.jar".
               jarFilePath = jarFilePath.replaceFirst("/", ""); //$NON-NLS-1$ //$NON-NLS-2$

               if (jarFilePath != null) {
                  // Normalises both slash kinds to the platform separator before opening the jar.
                  jarFilePath = jarFilePath.replace('/', File.separatorChar).replace('\\', File.separatorChar);
               }

               JarFile jar = new JarFile(jarFilePath);

               // A jar with no manifest makes getManifest return null and the exception ends the
               // whole enumeration, dropping later jars.
               Attributes mainAttrs = jar.getManifest().getMainAttributes();
               Attributes.Name COMPONENT_BUNDLE = new Attributes.Name("Component-Bundle"); //$NON-NLS-1$

               if (mainAttrs.containsKey(COMPONENT_BUNDLE)) {
                  String bundleName = mainAttrs.get(COMPONENT_BUNDLE).toString();
                  Set<JarFile> jars = new HashSet<JarFile>();
                  jars.add(jar);
                  // Keyed by the Component-Bundle value, so a second jar with the same value
                  // replaces the first rather than joining its set.
                  bundleJars.put(bundleName, jars);
               }
            }
         }
      }
      catch (Exception e) {
         ILogger.INSTANCE.error("Error while enumerating component bundle.", e); //$NON-NLS-1$
      }

      return bundleJars;
   }

   /**
    * Gets the viewer artifact if already created.
    * 
    * @param IArtifactManager
    * @return IArtifact
    */
   public static IArtifact getViewerArtifact(IArtifactManager artifactManager) {
      Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory(CATEGORY_ID);

      for (IArtifact artifact : artifacts) {
         // Matched by data model name; the first artifact in the category with that name is
         // returned, or null if none.
         if (artifact.getArtifactDataModel().getName().equals(ARTIFACT_NAME)) {
            return artifact;
         }
      }

      return null;
   }
   
   /**
    * To find the viewer profile xml file in the jar; the ivf config
    * file seen before it is remembered for the viewer label.
    * 
    * @param jar file
    * @return InputStream
    * @throws IOException
    */
   private static InputStream getViewerProfile(JarFile jarFile) throws IOException {
      InputStream stream = null;
      JarEntry entry = null;
      // Reset on every call, so after this returns the field describes only the jar just scanned;
      // callers must read it before scanning another jar.
      viewerConfigFile = null;

      Enumeration<JarEntry> entries = jarFile.entries();

      while (entries.hasMoreElements()) {
         entry = entries.nextElement();

         if (entry.isDirectory()) {
            continue;
         }

         // The scan stops at the profile, so an ivf_ config entry listed after the profile in the
         // jar is never seen and the label falls back to the viewer name.
         if (entry.getName().contains(VIEWER_PROFILE_PATH)) {
            stream = jarFile.getInputStream(entry);
            break;
         } else if(entry.getName().contains("/config/ivf_")) {
            viewerConfigFile = entry;
         }
      }

      return stream;
   }

   private static String getViewerLabelFromConfig(JarFile jarFile, JarEntry viewerConfigFile) throws Exception{

      InputStream stream = jarFile.getInputStream(viewerConfigFile);

      // Create a DocumentBuilderFactory  
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      disableExternalEntities(dbf);
      // Create a DocumentBuilder  
      DocumentBuilder db = dbf.newDocumentBuilder();
      // Parse the input file to get a Document object  
      Document doc = db.parse(stream);   
      // text of the first name element
      NodeList profile = doc.getElementsByTagName(NAME).item(0).getChildNodes();
      Node node = profile.item(0);
      return node.getNodeValue();         
   }

   /**
    * Keeps the parser from resolving external entities and DTDs;
    * features the parser does not support are skipped.
    */
   private static void disableExternalEntities(DocumentBuilderFactory dbf) {
      // Applied to every parse in this class so profile and config XML read from jars cannot pull
      // in external entities or DTDs.
      String[] features = {
            "http://xml.org/sax/features/external-general-entities", //$NON-NLS-1$
            "http://xml.org/sax/features/external-parameter-entities", //$NON-NLS-1$
            "http://apache.org/xml/features/nonvalidating/load-external-dtd" //$NON-NLS-1$
      };
      for (String feature : features) {
         try {
            dbf.setFeature(feature, false);
         } catch (ParserConfigurationException e) {
            // feature not supported by this parser
         }
      }
      // These two setters are not feature flags and are not expected to throw, so they sit outside
      // the loop.
      dbf.setXIncludeAware(false);
      dbf.setExpandEntityReferences(false);
   }
}
