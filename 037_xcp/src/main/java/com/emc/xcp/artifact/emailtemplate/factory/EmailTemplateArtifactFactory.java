/*
 * Plugs the email-template model into the artifact manager. registerEPackage forces the EMF
 * package to initialize and register under its namespace URI, and createArtifactDataModel returns
 * a new EmailTemplate from the model factory.
 */
package com.emc.xcp.artifact.emailtemplate.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.model.emailtemplate.EmailtemplateFactory;
import com.emc.xcp.model.emailtemplate.EmailtemplatePackage;

public class EmailTemplateArtifactFactory extends AbstractArtifactDataModelFactory
{
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.emailtemplate";
	
	@Override
	public void registerEPackage() {
		// Accessing eINSTANCE initializes and registers the package
		EmailtemplatePackage emailtemplatePackage = EmailtemplatePackage.eINSTANCE;
	}

	@Override
	public DataModel createArtifactDataModel() {
		return EmailtemplateFactory.eINSTANCE.createEmailTemplate();
	}
}
