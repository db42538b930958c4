/*
 * EMF factory for the email-template package. EmailtemplateFactory.eINSTANCE calls init, which
 * returns the factory already registered for the namespace URI or else builds a new one. create
 * dispatches on the classifier ID to build EmailTemplateImpl objects. createFromString and
 * convertToString translate Format values to and from text, and both reject any other classifier
 * with IllegalArgumentException.
 */
package com.emc.xcp.model.emailtemplate.impl;

import com.emc.xcp.model.emailtemplate.EmailTemplate;
import com.emc.xcp.model.emailtemplate.EmailtemplateFactory;
import com.emc.xcp.model.emailtemplate.EmailtemplatePackage;
import com.emc.xcp.model.emailtemplate.Format;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class EmailtemplateFactoryImpl extends EFactoryImpl implements EmailtemplateFactory
{
	public static EmailtemplateFactory init()
	{
		try
		{
			// If the lookup fails, the error is logged and handled as if nothing were registered,
			// so construction still goes ahead.
			EmailtemplateFactory theEmailtemplateFactory = (EmailtemplateFactory)EPackage.Registry.INSTANCE.getEFactory(EmailtemplatePackage.eNS_URI);
			if (theEmailtemplateFactory != null)
				return theEmailtemplateFactory;
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		
		// Reached when nothing is registered under the URI or the lookup failed.
		return new EmailtemplateFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			// Only classifier ID 0, the email template, can be created; any other ID throws.
			case EmailtemplatePackage.EMAIL_TEMPLATE:
				return createEmailTemplate();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}
	
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
			case EmailtemplatePackage.FORMAT:
				return createFormatFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
			case EmailtemplatePackage.FORMAT:
				return convertFormatToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}
	
	@Override
	public EmailTemplate createEmailTemplate()
	{
		EmailTemplateImpl emailTemplate = new EmailTemplateImpl();
		return emailTemplate;
	}

	public Format createFormatFromString(EDataType eDataType, String initialValue)
	{
		// A null from Format.get is turned into an IllegalArgumentException that names the
		// rejected text and the datatype.
		Format result = Format.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFormatToString(EDataType eDataType, Object instanceValue)
	{
		// Null maps to null; any other value uses its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}
	
	@Override
	public EmailtemplatePackage getEmailtemplatePackage()
	{
		return (EmailtemplatePackage)getEPackage();
	}
	
	@Deprecated
	public static EmailtemplatePackage getPackage()
	{
		return EmailtemplatePackage.eINSTANCE;
	}
}
