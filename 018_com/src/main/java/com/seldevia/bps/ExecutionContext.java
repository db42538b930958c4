/*
 * Contract for the data of a single activity or service execution. It provides the session and the
 * ResourceContext that owns temporary resources. It also reads and writes package objects, indexed
 * attachments, primitive and structured process variables, process parameters, form instance
 * content, and two stores keyed by property name: execution data and transient data. Most methods
 * that touch repository objects declare DfException. The transient-data and attachment-type
 * methods declare none.
 */
package com.seldevia.bps;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The data of one execution of a service or of an activity: packages, attachments, process
 * variables and parameters, execution data, transient data and the resources it holds.
 */
public interface ExecutionContext
{
	public IDfSession getSession();

	public ResourceContext getResourceContext();

	public Map<String, String> getAllPackagesType();

	public IDfPersistentObject getPackageObject(String pkgName) throws DfException;

	/**
	 * The create flag lets a caller ask for a package object to be made when none exists. The
	 * one-argument overload leaves that choice to the implementation.
	 */
	public IDfPersistentObject getPackageObject(String pkgName, boolean create) throws DfException;

	public void setPackageObject(String packageName, IDfPersistentObject obj) throws DfException;

	public Iterator<IDfPersistentObject> getAllAttachmentObjects();

	public Iterator<String> getAllAttachmentsWithType();

	/**
	 * Attachments are addressed by an index string plus an integer offset. The same pair keys
	 * setAttachmentObject and the two type accessors below.
	 */
	public IDfPersistentObject getAttachmentObject(String attachmentIndex, int offset, boolean create, String type)
			throws DfException;

	public void setAttachmentObject(String attachmentIndex, int offset, IDfPersistentObject attchmtObj)
			throws DfException;

	public String getAttachmentObjectType(String attachmentIndex, int offset);

	public void setAttachmentObjectType(String attachmentIndex, int offset, String value);

	public Object getExecutionData(String propName);

	/**
	 * Setting execution data can fail with DfException, whereas setting transient data declares no
	 * checked exception.
	 */
	public void setExecutionData(String propName, Object propValue) throws DfException;

	public Object getTransientData(String propName);

	/**
	 * Lets a caller test whether a key is present before reading it with getTransientData.
	 */
	public boolean containsTransientData(String propName);

	public void setTransientData(String propName, Object propValue);

	public String getRunTimeSubstData(String substData);

	public Object getPrimitiveVariableValue(String name) throws DfException;

	/**
	 * Repeating variables are read and written as whole lists, kept separate from the
	 * single-valued accessors.
	 */
	public List<Object> getRepeatingPrimitiveVariableValue(String name) throws DfException;

	public void setPrimitiveObjectValue(String name, Object value) throws DfException;

	public void setRepeatingPrimitiveObjectValue(String name, List<Object> values) throws DfException;

	/**
	 * Structured data type variables are passed as DOM Elements rather than Java objects.
	 */
	public Element getStructuredDataTypeVariableValue(String name) throws DfException;

	public void setStructuredDataTypeVariableValue(String name, Element newValue) throws DfException;

	public Object getProcessParameterValue(String name) throws DfException;

	public InputStream getFormInstanceContentAsStream(String formInstanceId, String formTemplateId) throws DfException;

	/**
	 * Declares plain Exception, unlike the stream reader above, which throws DfException.
	 */
	public void setFormInstanceContent(String formInstanceId, String formTemplateId, File fileContent) throws Exception;

	public void save() throws DfException;
}
