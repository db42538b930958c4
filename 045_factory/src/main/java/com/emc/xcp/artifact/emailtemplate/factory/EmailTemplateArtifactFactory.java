/*
 * Plugs the email template model into the artifact framework by registering its EMF package and
 * creating fresh email template objects as the artifact's data model.
 */
package com.emc.xcp.artifact.emailtemplate.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.model.emailtemplate.EmailtemplateFactory;
import com.emc.xcp.model.emailtemplate.EmailtemplatePackage;

public class EmailTemplateArtifactFactory extends AbstractArtifactDataModelFactory {
   public static final String CATEGORY_ID = "com.emc.xcp.artifact.emailtemplate";
   
   @Override
   public void registerEPackage() {
      // Accessing the package's EClass forces its initialization and registration
      EmailtemplatePackage.eINSTANCE.eClass();
   }

   @Override
   public DataModel createArtifactDataModel() {
      // Each call yields a new, empty email template from the EMF factory, whose type is returned
      // directly as the DataModel.
      return EmailtemplateFactory.eINSTANCE.createEmailTemplate();
   }

}
