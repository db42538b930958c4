/*
 * Contract for storing and querying structured data types in a repository, where every call works
 * in the session passed to it rather than one held by the store. Lookups return a single type by
 * name or id, searches and listings return lists, and the write methods create, save, merge or
 * delete types. The folder methods manage the folder paths that types are filed under. Most
 * methods declare DfException and IOException, and create, save and merge also declare
 * SAXException.
 */
package com.seldevia.bpm.sdt;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.io.IOException;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Stores structured data types in the repository, each call working in the session it is given.
 */
public interface IDfStructuredDataTypeDAOEx
{
	public IDfStructuredDataType lookupStructuredDataType(IDfSession session, String name) throws DfException, IOException;

	/**
	 * Declares only DfException, unlike the lookups around it, which also throw IOException.
	 */
	public boolean doesStructuredDataTypeExist(IDfSession session, String name) throws DfException;

	public IDfStructuredDataType lookupStructuredDataTypeById(IDfSession session, String id) throws DfException, IOException;

	public List<IDfStructuredDataType> findStructuredDataTypeByName(IDfSession session, String namePattern)
			throws DfException, IOException;

	public void createNewStructuredDataType(IDfSession session, IDfStructuredDataType sdt)
			throws DfException, IOException, SAXException;

	public void saveStructuredDataType(IDfSession session, IDfStructuredDataType sdt)
			throws DfException, IOException, SAXException;

	public void mergeStructuredDataType(IDfSession session, IDfStructuredDataType newSDT)
			throws DfException, IOException, SAXException;

	/**
	 * The deleteInstanceIfExist flag is passed explicitly here; the two-argument overload below
	 * leaves that choice to the implementation.
	 */
	public void deleteStructuredDataType(IDfSession session, String name, boolean deleteInstanceIfExist)
			throws DfException, IOException;

	public void deleteStructuredDataType(IDfSession session, String name) throws DfException, IOException;

	public List<IDfStructuredDataType> getAllStructuredDataTypes(IDfSession session) throws DfException, IOException;

	public List<String> getAllStructuredDataTypeNames(IDfSession session) throws DfException, IOException;

	/**
	 * Returns StructuredDataTypeDescription entries holding the name, display name and folder
	 * path, and declares only DfException.
	 */
	public List<StructuredDataTypeDescription> getAllStructuredDataTypeDescriptions(IDfSession session) throws DfException;

	/**
	 * This method and the folder methods below declare plain Exception, so callers must catch
	 * broadly.
	 */
	public List<String> getAllStructuredDataTypeFullNames(IDfSession session) throws Exception;

	public void createFolder(IDfSession session, String folderPath) throws Exception;

	public void deleteFolder(IDfSession session, String folderPath) throws Exception;

	public List<String> getFoldersPath(IDfSession session) throws Exception;
}
