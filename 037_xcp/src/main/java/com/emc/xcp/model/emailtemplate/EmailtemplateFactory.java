/*
 * Factory contract whose eINSTANCE comes from EmailtemplateFactoryImpl.init, which reuses any
 * registered factory; createEmailTemplate makes new templates.
 */
package com.emc.xcp.model.emailtemplate;

import com.emc.xcp.model.emailtemplate.impl.EmailtemplateFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface EmailtemplateFactory extends EFactory
{
	EmailtemplateFactory eINSTANCE = EmailtemplateFactoryImpl.init();
	
	EmailTemplate createEmailTemplate();
	EmailtemplatePackage getEmailtemplatePackage();
}
