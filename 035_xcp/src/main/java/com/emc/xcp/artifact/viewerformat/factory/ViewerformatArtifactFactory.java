package com.emc.xcp.artifact.viewerformat.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.model.viewerformat.ViewerformatFactory;
import com.emc.xcp.model.viewerformat.ViewerformatPackage;

/**
 * Factory class for Viewerformat Artifact.
 */
public class ViewerformatArtifactFactory extends 
   AbstractArtifactDataModelFactory 
{

   // Static Constants
   /** The Viewerformat Category Id */
   public static final String CATEGORY_ID =
        "com.emc.xcp.artifact.viewermapping"; //$NON-NLS-1$
 
   /**
    * Registers the EObject should be provided to register the EPackage
    * eNS_URI within the EPackage extension point.
    * 
    */
   public void registerEPackage() {
      // Touching eClass forces the package singleton to initialise, which registers it with the
      // EMF registry.
      ViewerformatPackage.eINSTANCE.eClass();
   }

   /**
    * creates the desired data model for the respective artifact. That 
    * instance will be used during creation of an instance of the
    * respective artifact. For instance, users model - i.e. users.ecore,)
    * will have for data instance - Users and they will have a collection of
    * user with details.
    * 
    * @return the corresponding data model object instance of the Artifact
    */
   @Override
   public DataModel createArtifactDataModel() {
      // Each new artifact gets an empty Viewers root; its items are filled in by the utility.
      return ViewerformatFactory.eINSTANCE.createViewers();
   }
}
