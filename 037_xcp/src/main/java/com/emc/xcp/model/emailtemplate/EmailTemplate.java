/*
 * Model contract for an email template data model: description, subject, body text and a Format,
 * each with a getter and a setter.
 */
package com.emc.xcp.model.emailtemplate;

import com.emc.xcp.artifact.model.artifact.DataModel;

public interface EmailTemplate extends DataModel
{
	String getDescription();
	void setDescription(String value);
	String getSubject();
	void setSubject(String value);
	Format getFormat();
	void setFormat(Format value);
	String getBody();
	void setBody(String value);
}
