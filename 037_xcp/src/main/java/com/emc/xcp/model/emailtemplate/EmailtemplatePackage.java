/*
 * Metadata contract for the email-template EMF package. It gives the package's name, namespace URI
 * and prefix, and the integer IDs that the reflective eGet and eSet switches use. It also declares
 * accessors for the EClass, its attributes and the Format enum.
 */
package com.emc.xcp.model.emailtemplate;

import com.emc.xcp.model.emailtemplate.impl.EmailtemplatePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

public interface EmailtemplatePackage extends EPackage
{
	String eNAME = "emailtemplate";
	String eNS_URI = "http://xcp.emc.com/emailtemplate";
	String eNS_PREFIX = "nsEmailTemplate";
	EmailtemplatePackage eINSTANCE = EmailtemplatePackageImpl.init();
	
	int EMAIL_TEMPLATE = 0;
	/**
	 * IDs 0 to 4 cover the features inherited from DataModel, so this class's own attributes start
	 * at 5.
	 */
	int EMAIL_TEMPLATE__URN = 0;
	int EMAIL_TEMPLATE__CATEGORY_ID = 1;
	int EMAIL_TEMPLATE__VIEW_MODEL = 2;
	int EMAIL_TEMPLATE__NAME = 3;
	int EMAIL_TEMPLATE__LABEL = 4;
	int EMAIL_TEMPLATE__DESCRIPTION = 5;
	int EMAIL_TEMPLATE__SUBJECT = 6;
	int EMAIL_TEMPLATE__FORMAT = 7;
	int EMAIL_TEMPLATE__BODY = 8;
	/**
	 * Nine features in all: five inherited plus four local.
	 */
	int EMAIL_TEMPLATE_FEATURE_COUNT = 9;
	
	int FORMAT = 1;
	
	EClass getEmailTemplate();
	EAttribute getEmailTemplate_Description();
	EAttribute getEmailTemplate_Subject();
	EAttribute getEmailTemplate_Format();
	EAttribute getEmailTemplate_Body();
	
	EEnum getFormat();
	
	EmailtemplateFactory getEmailtemplateFactory();
	
	public interface Literals
	{
		/**
		 * Each constant reads from eINSTANCE, so touching Literals first triggers package
		 * initialization.
		 */
		EClass EMAIL_TEMPLATE = eINSTANCE.getEmailTemplate();
		EAttribute EMAIL_TEMPLATE__DESCRIPTION = eINSTANCE.getEmailTemplate_Description();
		EAttribute EMAIL_TEMPLATE__SUBJECT = eINSTANCE.getEmailTemplate_Subject();
		EAttribute EMAIL_TEMPLATE__FORMAT = eINSTANCE.getEmailTemplate_Format();
		EAttribute EMAIL_TEMPLATE__BODY = eINSTANCE.getEmailTemplate_Body();
		
		EEnum FORMAT = eINSTANCE.getFormat();
	}
}
