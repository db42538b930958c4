/*
 * Builds and registers the Ecore metadata for the email-template model. init reuses or constructs
 * the package and makes sure the artifact package it depends on is initialized. It creates the
 * EmailTemplate class with four attributes and the Format enum. It then sets names, types, the
 * DataModel supertype and the enum literals, freezes the package and registers it under the
 * namespace URI. The attribute getters read the class's local feature list by position, so they
 * work only after createPackageContents has run.
 */
package com.emc.xcp.model.emailtemplate.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.emailtemplate.EmailTemplate;
import com.emc.xcp.model.emailtemplate.EmailtemplateFactory;
import com.emc.xcp.model.emailtemplate.EmailtemplatePackage;
import com.emc.xcp.model.emailtemplate.Format;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class EmailtemplatePackageImpl extends EPackageImpl implements EmailtemplatePackage
{
	private EClass emailTemplateEClass = null;
	private EEnum formatEEnum = null;
	
	private EmailtemplatePackageImpl()
	{
		// Passing the factory here triggers EmailtemplateFactoryImpl.init, which looks up or
		// creates the factory this package hands out.
		super(eNS_URI, EmailtemplateFactory.eINSTANCE);
	}
	
	private static boolean isInited = false;
	
	public static EmailtemplatePackage init()
	{
		// Later calls return whatever the registry holds under the URI rather than rebuilding.
		if (isInited)
			return (EmailtemplatePackage)EPackage.Registry.INSTANCE.getEPackage(EmailtemplatePackage.eNS_URI);

		// An instance already registered under the URI is reused; a missing entry or one of
		// another type leads to a new instance.
		EmailtemplatePackageImpl theEmailtemplatePackage = (EmailtemplatePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof EmailtemplatePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new EmailtemplatePackageImpl());

		// The flag is set before the dependency and content steps, so a re-entrant call takes the
		// early return instead of building a second package.
		isInited = true;

		// Make sure the dependent artifact package is initialized
		ArtifactPackage.eINSTANCE.eClass();

		// Creation must come before initialization, which looks up the attributes by index and
		// wires their types. freeze then marks the metadata frozen before it is registered.
		theEmailtemplatePackage.createPackageContents();
		theEmailtemplatePackage.initializePackageContents();
		theEmailtemplatePackage.freeze();

		EPackage.Registry.INSTANCE.put(EmailtemplatePackage.eNS_URI, theEmailtemplatePackage);
		return theEmailtemplatePackage;
	}

	@Override
	public EClass getEmailTemplate()
	{
		return emailTemplateEClass;
	}
	
	@Override
	public EAttribute getEmailTemplate_Description() 
	{
		// Index 0 in the local feature list matches the creation order. The feature ID is 5
		// because the five inherited features come first.
		return (EAttribute)emailTemplateEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getEmailTemplate_Subject() 
	{
		return (EAttribute)emailTemplateEClass.getEStructuralFeatures().get(1);
	}
	
	@Override
	public EAttribute getEmailTemplate_Format() 
	{
		return (EAttribute)emailTemplateEClass.getEStructuralFeatures().get(2);
	}
	
	@Override
	public EAttribute getEmailTemplate_Body() 
	{
		return (EAttribute)emailTemplateEClass.getEStructuralFeatures().get(3);
	}
	
	@Override
	public EEnum getFormat()
	{
		return formatEEnum;
	}

	@Override
	public EmailtemplateFactory getEmailtemplateFactory(){ 
		return (EmailtemplateFactory)getEFactoryInstance();
	}
	
	private boolean isCreated = false;
	
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		emailTemplateEClass = createEClass(EMAIL_TEMPLATE);
		createEAttribute(emailTemplateEClass, EMAIL_TEMPLATE__DESCRIPTION);
		createEAttribute(emailTemplateEClass, EMAIL_TEMPLATE__SUBJECT);
		createEAttribute(emailTemplateEClass, EMAIL_TEMPLATE__FORMAT);
		createEAttribute(emailTemplateEClass, EMAIL_TEMPLATE__BODY);

		// The enum gets classifier ID 1, the ID that createFromString and convertToString switch
		// on.
		formatEEnum = createEEnum(FORMAT);
	}

	private boolean isInitialized = false;

	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		
		// Found in the registry by URI, which works because init has already touched
		// ArtifactPackage.eINSTANCE.
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		
		emailTemplateEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		
		initEClass(emailTemplateEClass, EmailTemplate.class, "EmailTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEmailTemplate_Description(), ecorePackage.getEString(), "description", null, 0, 1, EmailTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailTemplate_Subject(), ecorePackage.getEString(), "subject", null, 0, 1, EmailTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailTemplate_Format(), getFormat(), "format", null, 0, 1, EmailTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailTemplate_Body(), ecorePackage.getEString(), "body", null, 0, 1, EmailTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEEnum(formatEEnum, Format.class, "Format");
		addEEnumLiteral(formatEEnum, Format.HTML);
		addEEnumLiteral(formatEEnum, Format.PLAIN_TEXT);

		createResource(eNS_URI);
	}
}
