package com.seldevia.xforms.storage;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.xml.common.IDfXMLApp;

import java.util.List;

import org.exolab.castor.xml.schema.Schema;
import org.w3c.dom.Document;

/**
 * Moves form data between an XML instance and the repository objects it is stored in.
 */
public interface IXFormsStorageService
{
	/**
	 * Repository failures in either direction surface as DfException.
	 */
	public void setXMLDocument(Document xmlInstance, IDfXMLApp app, List<IDfPersistentObject> persistentObjects)
			throws DfException;

	public Document getXMLDocument(Schema schema) throws DfException;
}
