/*
 * Concrete EMF object that holds an email template's four attributes on top of the inherited
 * DataModel state. Each typed setter stores the new value and, only when listeners are attached,
 * sends a SET notification with the old and new values. The reflective eGet, eSet and eUnset
 * switch on the package feature IDs, route to those typed accessors, and hand any other ID to
 * DataModelImpl. eIsSet compares each field with its default, which decides whether a value counts
 * as set.
 */
package com.emc.xcp.model.emailtemplate.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.emailtemplate.EmailTemplate;
import com.emc.xcp.model.emailtemplate.EmailtemplatePackage;
import com.emc.xcp.model.emailtemplate.Format;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EmailTemplateImpl extends DataModelImpl implements EmailTemplate
{
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;
	protected static final String SUBJECT_EDEFAULT = null;
	protected String subject = SUBJECT_EDEFAULT;
	/**
	 * Format starts as HTML, so a new template is HTML unless told otherwise; the other attributes
	 * start null.
	 */
	protected static final Format FORMAT_EDEFAULT = Format.HTML;
	protected Format format = FORMAT_EDEFAULT;
	protected static final String BODY_EDEFAULT = null;
	protected String body =  BODY_EDEFAULT;
	
	protected EmailTemplateImpl()
	{
		super();
	}
	
	@Override
	protected EClass eStaticClass()
	{
		return EmailtemplatePackage.Literals.EMAIL_TEMPLATE;
	}
	
	@Override
	public String getDescription() 
	{
		return description;
	}

	@Override
	public void setDescription(String newDescription) 
	{
		String oldDescription = description;
		description = newDescription;
		// Checking for listeners first avoids allocating a notification object on every change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EmailtemplatePackage.EMAIL_TEMPLATE__DESCRIPTION, oldDescription, description));
	}
	
	@Override
	public String getSubject() 
	{
		return subject;
	}

	@Override
	public void setSubject(String newSubject) 
	{
		String oldSubject = subject;
		subject = newSubject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EmailtemplatePackage.EMAIL_TEMPLATE__SUBJECT, oldSubject, subject));
	}
	
	@Override
	public Format getFormat() 
	{
		return format;
	}

	@Override
	public void setFormat(Format newFormat) 
	{
		Format oldFormat = format;
		// A null format falls back to HTML, so format is never null and the notification reports
		// HTML as the new value.
		format = newFormat == null ? FORMAT_EDEFAULT : newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EmailtemplatePackage.EMAIL_TEMPLATE__FORMAT, oldFormat, format));
	}
	
	@Override
	public String getBody() 
	{
		return body;
	}

	@Override
	public void setBody(String newBody) 
	{
		String oldBody = body;
		body = newBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EmailtemplatePackage.EMAIL_TEMPLATE__BODY, oldBody, body));
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case EmailtemplatePackage.EMAIL_TEMPLATE__DESCRIPTION:
				return getDescription();
			case EmailtemplatePackage.EMAIL_TEMPLATE__SUBJECT:
				return getSubject();
			case EmailtemplatePackage.EMAIL_TEMPLATE__FORMAT:
				return getFormat();
			case EmailtemplatePackage.EMAIL_TEMPLATE__BODY:
				return getBody();
		}
		// IDs 0 to 4 belong to DataModel and are answered there.
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case EmailtemplatePackage.EMAIL_TEMPLATE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case EmailtemplatePackage.EMAIL_TEMPLATE__SUBJECT:
				setSubject((String)newValue);
				return;
			case EmailtemplatePackage.EMAIL_TEMPLATE__FORMAT:
				// A value that is not a Format throws ClassCastException here, before any state
				// changes.
				setFormat((Format)newValue);
				return;
			case EmailtemplatePackage.EMAIL_TEMPLATE__BODY:
				setBody((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case EmailtemplatePackage.EMAIL_TEMPLATE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case EmailtemplatePackage.EMAIL_TEMPLATE__SUBJECT:
				setSubject(SUBJECT_EDEFAULT);
				return;
			case EmailtemplatePackage.EMAIL_TEMPLATE__FORMAT:
				// Unsetting the format restores HTML and still fires a notification if listeners
				// exist.
				setFormat(FORMAT_EDEFAULT);
				return;
			case EmailtemplatePackage.EMAIL_TEMPLATE__BODY:
				setBody(BODY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case EmailtemplatePackage.EMAIL_TEMPLATE__DESCRIPTION:
				// With a null default this reduces to a null check, so an empty string still
				// counts as set.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case EmailtemplatePackage.EMAIL_TEMPLATE__SUBJECT:
				return SUBJECT_EDEFAULT == null ? subject != null : !SUBJECT_EDEFAULT.equals(subject);
			case EmailtemplatePackage.EMAIL_TEMPLATE__FORMAT:
				// Identity comparison is enough because Format values are enum constants. HTML
				// counts as unset, so a template explicitly set to HTML reports false.
				return format != FORMAT_EDEFAULT;
			case EmailtemplatePackage.EMAIL_TEMPLATE__BODY:
				return BODY_EDEFAULT == null ? body != null : !BODY_EDEFAULT.equals(body);
		}
		
		return super.eIsSet(featureID);
	}
	
	@Override
	public String toString()
	{
		// A proxy shows only the inherited text, without the four attribute values.
		if (eIsProxy())
			return super.toString();

		// Null fields print as the text null, because StringBuffer.append writes null that way.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", subject: ");
		result.append(subject);
		result.append(", format: ");
		result.append(format);
		result.append(", body: ");
		result.append(body);
		result.append(')');
		return result.toString();
	}
}
