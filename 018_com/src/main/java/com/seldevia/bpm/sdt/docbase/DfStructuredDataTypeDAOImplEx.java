package com.seldevia.bpm.sdt.docbase;

import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.DfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeDAOEx;
import com.seldevia.bpm.sdt.SDTAlreadyExistsException;
import com.seldevia.bpm.sdt.SDTAttributeAlreadyExistsException;
import com.seldevia.bpm.sdt.SDTAttributeNotFoundException;
import com.seldevia.bpm.sdt.SDTNotFoundException;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.bpm.sdt.StructuredDataTypeDescription;
import com.seldevia.bpm.utils.cache.CacheManager;
import com.seldevia.bpm.utils.cache.ObjectCreator;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.xml.common.IDfXMLApp;

import java.io.IOException;
import java.text.Format;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Schema;
import org.xml.sax.SAXException;

/**
 * SDT database implementation. For details see {@link DfStructuredDataType}.
 * SDT meta data is stored as XMLSchemas and searchable meta-data.
 * 
 * <p>
 * Each structured data type stores data into docbase tables.
 * <ul>
 * 	<li>Storage type details in {@link SDTStorageTypeCreator}</li>
 * 	<li>Reporting type for dql reporting.</li>
 *  <li>Info type (dmc_wfsd_type_info) stores the SDT information, with references to the
 *      XML schema and XML configuration objects. See classes listed below for more details.
 *          <ul>
 *          	<li>DfStructuredDataType</li>
 *          	<li>DfStructuredDataTypeAttributes</li>
 *          	<li>SDTStorageTypeDescription</li>
 *          	<li>SDTStorageAttributeDescription</li>
 *          </ul>
 * </li>
 * 		
 * </ul>
 * 
 * <p>
 * SDT objects (tied to docbase) can be created once and the SDT is cached in
 * memory and cache is invalidated if modification date against docbase
 * timestamp is updated.
 * 
 */
public class DfStructuredDataTypeDAOImplEx implements IDfStructuredDataTypeDAOEx 
{
	public static final String DEFAULT_SDT_FOLDER = "/System/Workflow/Structured Data Type";
	
	// + Object types
	/**
	 * SDT Information object. Contains XML Schema/Configuration object.
	 */
	public static final String  SDT_INFO_TYPENAME = "dmc_wfsd_type_info";
	
	
	public static final String  SDT_NAME_ATTRNAME = "sdt_name";
	
    public static final String	SDT_DISPLAYNAME_ATTRNAME            	= "object_name";
    public static final String	SDT_INSTANCETYPE_ATTRNAME            	= "element_type_name";
    public static final String	SDT_LAST_STORAGE_ATTR_INDEX            	= "a_status";
    public static final String	SDT_REPORTINGINSTANCETYPE_ATTRNAME   	= "report_type_name";
    public static final String	SDT_DESCRIPTION_ATTRNAME            	= "type_description";
    public static final String	SDT_TARGETNAMESPACEURI_ATTRNAME			= "target_namespace_uri";
	public static final String  SDTATTR_NAME_ATTRNAME               = "attr_sdt_name";
	public static final String  SDTATTR_DISPLAYNAME_ATTRNAME        = "attr_display_name";
	public static final String  SDTATTR_DESCRIPTION_ATTRNAME        = "attr_description";
	public static final String  SDTATTR_TYPE_ATTRNAME               = "attr_type";
	public static final String  SDTATTR_DEFAULTVALUE_ATTRNAME       = "attr_default_value";
	public static final String  SDTATTR_REPORTABLE_ATTRNAME         = "attr_is_reportable";
	public static final String  SDTATTR_SEARCHABLE_ATTRNAME         = "attr_is_searchable";
	public static final String  SDTATTR_REPEATING_ATTRNAME          = "attr_is_repeating";
	public static final String  SDTATTR_XMLSCHEMAID_ATTRNAME        = "xml_schema_id";
	public static final String  SDTATTR_STORAGEMAPPINGID_ATTRNAME   = "xml_config_id";
	public static final String  SDTATTR_INSTANCETYPEATTR_ATTRNAME   = "attr_element_type_name";
	// -
	
	/**
	 * Name/CacheManager map. It is necessary to have a SDT cache per docbase as
	 * SDT can be same in two different environments.
	 */
	final private static Map<String, CacheManager>             docbaseNameToSDTCacheMgrMap = new HashMap<String, CacheManager>();

	/**
	 * Find SDT query template
	 */
	final	private	static	Format	findSDTQuery	=	new MessageFormat("select r_object_id, r_modify_date from " + 
                                                                        SDT_INFO_TYPENAME + " where {0}");
	private DfStructuredDataTypeDAOImplEx() {
	}
	
	/**
	 * Create and return the instance.
	 * 
	 * @return {@link IDfStructuredDataTypeDAOEx}
	 */
	public static IDfStructuredDataTypeDAOEx getInstance() {
		return new DfStructuredDataTypeDAOImplEx();
	}
	
	/**
	 * Escapes single quotes for use inside a quoted DQL literal.
	 */
	private static String escapeDqlLiteral(String value) {
		// Doubling a single quote keeps a value inside a quoted DQL literal, so O'Brien becomes
		// O''Brien; null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns an instance of a given SDT.
	 * 
	 * @param session
	 *            the session to use to check for SDT existence.
	 * @param name
	 *            Structured data type name
	 * @return An instance of SDT
	 * @throws SDTNotFoundException
	 *             throws this exception if a given SDT not found.
	 */
	@Override
	public IDfStructuredDataType lookupStructuredDataType(IDfSession session, String name) throws DfException, IOException {
		
		try {
			
			if (StringUtils.isEmpty(name)) {
				throw new DfException("SDT name cannot be empty");
			}
			
			// search in cache if not found then search in docbase
			return lookupStructuredDataType(session, name, true);
		} catch (SDTNotFoundException e) {
			throw e;
		} catch (DfException e) {
			throw new DfException("Error occured while looking up SDT: " + name,
					e);
		}
	}
	
	/**
	 * Checks whether a SDT exists in the docbase or not.
	 * 
	 * @param session
	 *            the session to use.
	 * @param name
	 *            structured data type name
	 * @return boolean true if SDT exists otherwise false.
	 */
	@Override
	public boolean doesStructuredDataTypeExist(IDfSession session, String name)	throws DfException {
		
		if (StringUtils.isEmpty(name)) {
			throw new IllegalArgumentException("SDT name cannot be empty");
		}
		
		IDfCollection coll = null;
		try {
			
			StringBuilder query = new StringBuilder();
			query.append("select r_object_id from ")
					.append(SDT_INFO_TYPENAME).append(" where ");
			query.append(SDT_NAME_ATTRNAME).append(" = '").append(escapeDqlLiteral(name))
					.append("'");

			// execute the query
			coll = DocbaseUtils.executeQuery(session, query.toString(),
					IDfQuery.DF_READ_QUERY);

			// if collection return true else false
			return coll.next();
			
		} catch (DfException e) {
			throw new DfException("Error occured while looking up SDT: " + name,
					e);
		} finally {
			// close the collection
			if (coll != null) {
				try {
					coll.close();
				} catch (DfException ignore) {
				}
			}
		}
	}
	/**
	 * Returns an instance of given Structured data type instance object Id. If
	 * SDT not found then an exception is thrown.
	 * 
	 * @param session
	 *            session user for lookup
	 * @param id
	 *            Structured data type instance object Id
	 * @return An instance of SDT
	 * @throws SDTNotFoundException
	 *             throws this exception if a given SDT not found.
	 */
	@Override
	public IDfStructuredDataType lookupStructuredDataTypeById(IDfSession session, String id)
			throws DfException, IOException {
		DfStructuredDataType sdt = getSDTFromInfoObjId(session, new DfId(id));
		if (sdt == null) {
			throw new SDTNotFoundException("", id);
		}
		return sdt;
	}
	
	/**
	 * Finds Structured data types that matches name pattern.
	 * The name could be partial name.
	 * 
	 * @param namePattern
	 *            Structured data type name pattern.
	 * @return return an instance of {@link List} of
	 *         {@link IDfStructuredDataType}.
	 * @throws IOException
	 */
	@Override
	public List<IDfStructuredDataType> findStructuredDataTypeByName(
			IDfSession session, String namePattern) throws DfException,
			IOException {
		
		IDfCollection coll = null;
		
		String dqlQuery = getFindSDTQuery(namePattern);
		
		try {
			coll = DocbaseUtils.executeQuery(session, dqlQuery,
					IDfQuery.DF_READ_QUERY);
			
			List<IDfStructuredDataType> sdts = new ArrayList<IDfStructuredDataType>();
			while (coll.next()) {
				IDfTypedObject sdtInfoTypedObj = coll.getTypedObject();
				IDfId sdtInfoObjId = sdtInfoTypedObj
						.getId("r_object_id");
				IDfSysObject sdtInfoObj = (IDfSysObject) session.getObject(sdtInfoObjId);
				String sdtName = sdtInfoObj.getString(SDT_NAME_ATTRNAME);
				// Info objects whose name matches a primitive type name are skipped, so only true
				// structured types are returned.
				if(IDfPrimitiveType.getTypeFromName(sdtName) == null)
				{
					DfStructuredDataType sdt = this.getSDTFromInfoObjId(session, sdtInfoObjId);
					if (sdt == null) {
						throw new SDTNotFoundException(sdtName, "");
					}
					sdts.add(sdt);
				}
			}
			return sdts;
		} finally {
			if (coll != null) {
				// close the collection
				coll.close();
			}
		}
		
	}
	/**
	 * Creates new structured data type and underlying infrastructure. If SDT
	 * exists {@link SDTAlreadyExistsException} is thrown.
	 * 
	 * @param session
	 * @param sdt
	 *            Structured data type
	 * @throws SDTAlreadyExistsException
	 * @throws IOException
	 * @throws DfException
	 * @throws SAXException
	 */
	@Override
	public void createNewStructuredDataType(IDfSession session,
			IDfStructuredDataType sdt) throws DfException, IOException,
			SAXException {
		// Creation opens its own transaction, and the storage types are created outside it, so an
		// outer transaction would break the rollback and cleanup sequence below.
		if(session.isTransactionActive())
		{
			throw new IllegalStateException("Transaction cannot be active while creating a structured data type");
		}
		
		// check if SDT exists then throw an exception
		if (doesStructuredDataTypeExist(session, sdt.getName())) {
			throw new SDTAlreadyExistsException(sdt.getName());
		}
		
		// The storage types are created before the transaction begins, so an abort cannot undo
		// them; the catch block drops them explicitly instead.
		SDTStorageTypeDescription sdtStorageDesc = 
		                                    SDTStorageTypeCreator.createSDTInstanceType(session, sdt);
		
		session.beginTrans();
		try {
			// create the SDT information object
			IDfSysObject sdtInfoObj = (IDfSysObject) session
					.newObject(SDT_INFO_TYPENAME);
			
			DAOHelper.setACL(session, sdtInfoObj);
			
			
			// modify SDT information object
			DAOHelper.modifySDTInfoObj(sdtInfoObj, sdt, sdtStorageDesc);
			
			// create SDT Schema object
			IDfDocument schemaObj = (IDfDocument) session
					.newObject("dm_xfm_schema");
			DAOHelper.setACL(session, schemaObj);
			// modify schema
			DAOHelper.modifySchemaObject(schemaObj, sdt);
			
			// create SDT XML configuration object
			IDfDocument xmlConfigObj = (IDfDocument) session
					.newObject("dm_xml_config");
			DAOHelper.setACL(session, xmlConfigObj);
			
			// modify XMLConfig
			DAOHelper.modifyXMLConfigObject(xmlConfigObj, sdt, sdtStorageDesc);
			
			// The schema and config ids are set on the info object before any save, so all three
			// objects are saved in one transaction with their links already in place.
			sdtInfoObj.setId(DfStructuredDataTypeDAOImplEx.SDTATTR_XMLSCHEMAID_ATTRNAME,
					schemaObj.getObjectId());
			sdtInfoObj.setId(DfStructuredDataTypeDAOImplEx.SDTATTR_STORAGEMAPPINGID_ATTRNAME,
					xmlConfigObj.getObjectId());
			
			// save the XML configuration object
			xmlConfigObj.save();
			// save the schema object
			schemaObj.save();
			// save the sdt info object
			sdtInfoObj.save();
			// commit the transaction
			session.commitTrans();
			
		} catch (Throwable t) {
			try {			
				// The storage types are dropped only when the transaction was still active; if the
				// failure happened after commit, the committed info objects still refer to them.
				if(session.isTransactionActive()) {
					session.abortTrans();
					SDTStorageTypeCreator.dropSDTInstanceType(session, 
							                             sdtStorageDesc.getStorageTypeName(), 
							                             sdtStorageDesc.getReportingTypeName());
				}
				
			} catch (Throwable ignore) {
				// Cleanup failures are only logged so that the original failure, not the cleanup
				// one, reaches the caller.
				DfLogger.error(this, "Error in creating new sdt", new String[0], ignore);
			}
			
			// cast or wrap the exception
			if (t instanceof DfException) {
				throw ((DfException) t);
			}
			throw new DfException(t);
			
		}
	}
	
	/**
	 * Updates supplied SDT details in the docbase.  If a SDT is not present in the docbase
	 * {@link SDTNotFoundException} is thrown.  SDT types maintained for storage purposes are modified 
	 * if attributes are modified.
	 * 
	 * @param session
	 * @param sdt
	 * @throws SDTNotFoundException
	 * @throws IOException 
	 * @throws DfException 
	 * @throws SAXException 
	 */
	public void saveStructuredDataType(IDfSession session, IDfStructuredDataType sdt) throws DfException, IOException, SAXException
	{
		// Storage types are adjusted first, and updateSDT then records the resulting storage
		// description on the info, schema and config objects.
		SDTStorageTypeDescription sdtStorageDesc = modifySDTStorageType(session, sdt);
		
		updateSDT(session, sdt, sdtStorageDesc);
	}
	
	/**
	 * @param session
	 * @param newSDT
	 * @throws DfException 
	 * @throws IOException 
	 * @throws SAXException 
	 */
	public void mergeStructuredDataType(IDfSession session, IDfStructuredDataType newSDT) throws DfException, IOException, SAXException {
		
		// The storage types are widened from newSDT before merging, so the merged SDT describes
		// types that already exist.
		SDTStorageTypeDescription sdtStorageDesc = mergeSDTStorageType(session, newSDT);
		
		IDfStructuredDataType mergedSDT = getMergedSDTType(session, newSDT);
		
		updateSDT(session, mergedSDT, sdtStorageDesc);
		
	}
	/**
	 * Find instances of a given SDT name and delete if 'deleteInstanceIfExist' otherwise
	 * throw DfException.
	 * 
	 * @param session
	 * @param name SDT name
	 * @param deleteInstanceIfExist 
	 * @throws DfException
	 * @throws IOException
	 */
	@Override
	public void deleteStructuredDataType(IDfSession session, String name, boolean deleteInstanceIfExist) throws DfException, IOException
	{

		SDTEditPolicyImpl editPolicy = new SDTEditPolicyImpl(session);
		if (!editPolicy.canDeleteSDT(name))
		{
			DfLogger.error(this, "The current edit policy does not allow deleting Structured Data Type {0} cannot be deleted", new String[] {name}, null);
			throw new DfException("Structured Data Type " + name + " cannot be deleted");
		}
		IDfPersistentObject sdtInfoObj = DAOHelper.lookupSDTInfoObjByName(name, session);
		SDTStorageTypeDescription sdtInstTypeDesc = DAOHelper.getSDTStorageTypeDesc(sdtInfoObj);
		String typeName = sdtInstTypeDesc.getStorageTypeName();
		String reportingTypeName = sdtInstTypeDesc.getReportingTypeName();
		// Instances block deletion unless deleteInstanceIfExist is set; in that case
		// deleteSDTInternal removes them first.
		if (doesInstanceExist(session, name, typeName,
				reportingTypeName) && !deleteInstanceIfExist) {
			/**
			 * TODO Add SDT instance id also 
			 */
			StringBuilder errorMessage = new StringBuilder();
			errorMessage.append("The Structured Data Type: ").append(name)
					.append(" cannot be deleted because ")
					.append("storage type: ").append(typeName);
			if (!StringUtils.isEmpty(reportingTypeName)) {
				errorMessage.append("and/or reporting type:").append(
						reportingTypeName);
			}
			errorMessage.append("contains one or more instances");
			DfLogger.error(this, errorMessage.toString(), new String[] {}, null);
			throw new DfException(errorMessage.toString());
		}
		deleteSDTInternal(session, sdtInfoObj, typeName, reportingTypeName);						
	}
	
	/**
	 * Calls {@link #deleteStructuredDataType(IDfSession, String, boolean)} method with 'deleteInstanceIfExist'
	 * set to false.
	 * 
	 * @param session
	 * @param name SDT name
	 * @throws DfException
	 * @throws IOException
	 */
	@Override
	public void deleteStructuredDataType(IDfSession session, String name) throws DfException, IOException
	{
		deleteStructuredDataType(session, name, false);
	}
	
	/**
	 * Delete SDT internal. Deletes the SDT instances, schema, XML config and info
	 * objects in a new transaction and then drops the storage types.
	 * 
	 * @param session
	 * @param sdtInfoObj
	 * @param typeName
	 * @param reportingTypeName
	 * @throws DfException
	 */
	private void deleteSDTInternal(IDfSession session,
			IDfPersistentObject sdtInfoObj, String typeName, String reportingTypeName)
			throws DfException {
		
		try {
			
			// Get schema and XML config obj
			IDfDocument schemaObj = (IDfDocument) session.getObject(sdtInfoObj
					.getId(SDTATTR_XMLSCHEMAID_ATTRNAME));
			IDfDocument xmlConfigObj = (IDfDocument) session
					.getObject(sdtInfoObj
							.getId(SDTATTR_STORAGEMAPPINGID_ATTRNAME));
			// Schema and config objects are fetched before the transaction begins; instance
			// deletion and object destruction then commit or abort together.
			session.beginTrans();			
			
			SDTStorageTypeCreator.deleteSDTInstance(session, typeName, reportingTypeName);

			// destroy schema obj
			schemaObj.destroy();

			// destroy xml config obj
			xmlConfigObj.destroy();

			// destroy the info obj
			sdtInfoObj.destroy();
			
			// commit transactions
			session.commitTrans();
			
			// delete type types
			SDTStorageTypeCreator.dropSDTInstanceType(session, typeName, reportingTypeName);
		} finally {
			// On any failure before commit the transaction is rolled back here; after a successful
			// commit isTransactionActive is false, so this does nothing.
			if(session.isTransactionActive()) {
				session.abortTrans();
			}
		}
	}
	
	/**
	 * Check if given instances of given name exists in a given environment.
	 * 
	 * @param session
	 * @param name SDT name
	 * @param typeName
	 * @param reportingTypeName
	 * @return true, if any one of the given SDT instance or reporting instance exist, false otherwise
	 * @throws DfException
	 */
	private boolean doesInstanceExist(IDfSession session, String name, 
			String typeName, String reportingTypeName) throws DfException
	{

		// The type names are used as qualifications, so any single object of the storage or
		// reporting type counts as an existing instance.
		if (session.getObjectByQualification(typeName) != null)
		{
			return true;
		}
		if (!StringUtils.isEmpty(reportingTypeName))
		{
			if (session.getObjectByQualification(reportingTypeName) != null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Get the merged {@link DfStructuredDataType} type between the newly defined SDT and the corresponding
	 * SDT in repository.  In a merge operation, the newly defined SDT value takes merge precedence over an
	 * existing SDT.
	 * If no corresponding SDT is found in the repository, then SDTNotFoundException is thrown.
	 * 
	 * @param session
	 * @param newSDT
	 * @return {@link DfStructuredDataType} The merged SDT
	 * @throws DfException
	 * @throws IOException
	 */
	public DfStructuredDataType getMergedSDTType(IDfSession session, IDfStructuredDataType newSDT) throws DfException, IOException
	{
		
		// The SDT is read from the docbase, not the cache, because this copy is changed in place
		// and then saved.
		DfStructuredDataType existingSdt = (DfStructuredDataType) this.lookupStructuredDataType(session, newSDT.getName(), false);
		existingSdt.setDisplayName(newSDT.getDisplayName());
		existingSdt.setDescription(newSDT.getDescription());
		existingSdt.setFolder(newSDT.getFolder());
		
		List<String> existingAttrs = Arrays.asList(existingSdt.getAttributeNames());
		List<String> newAttrs = Arrays.asList(newSDT.getAttributeNames());
		
		//For each existing attribute, replace the values with those in the newSDT.
		for (String attrName : existingAttrs)
		{
			if (newAttrs.contains(attrName))
			{
				existingSdt.replaceAttributeValues(newSDT.getAttribute(attrName));
			}
		}

		for (IDfStructuredDataTypeAttribute attr : newSDT.getAttributes())
		{
			String attrName = attr.getName();
			if (!existingAttrs.contains(attrName))
			{
				
				// Only string attributes carry a max length, so they use the overload that takes
				// it.
				if (attr.getType() == IDfPrimitiveType.STRING)
				{
					existingSdt.addAttribute(attr.getName(), attr.getDisplayName(), attr.getDescription(), 
							attr.getType(), attr.getDefaultValue(), attr.getMaxLength(), attr.isReportable(), 
							attr.isSearchable(), attr.isRepeating());
				}
				else
				{
					existingSdt.addAttribute(attr.getName(), attr.getDisplayName(), attr.getDescription(), 
							attr.getType(), attr.getDefaultValue(), attr.isReportable(), 
							attr.isSearchable(), attr.isRepeating());
				}


			}
		}
		
		return existingSdt;
	}

	/**
	 * Gets all structured data type defined in the repository.
	 * 
	 * @param session
	 *            current user session
	 * @return all SDTs in the repository.
	 * @throws DfException
	 * @throws IOException
	 */
	@Override
	public List<IDfStructuredDataType> getAllStructuredDataTypes(
			IDfSession session) throws DfException, IOException {
		// "%" matches every name through the LIKE query.
		return findStructuredDataTypeByName(session, "%");
	}
	
	/**
	 * Gets all structured data type names defined in the repository.
	 * 
	 * @param session
	 *            current user session
	 * @return all SDT names in the repository.
	 * @throws DfException
	 * @throws IOException
	 */
	@Override
	public List<String> getAllStructuredDataTypeNames(IDfSession session)
			throws DfException, IOException  {
		
		IDfCollection coll = null;
		
		try {
			
			String query = "select sdt_name from " + DfStructuredDataTypeDAOImplEx.SDT_INFO_TYPENAME
					+ " order by " + DfStructuredDataTypeDAOImplEx.SDT_NAME_ATTRNAME + " ";

			coll = DocbaseUtils.executeQuery(session, query,
					IDfQuery.DF_EXECREAD_QUERY);

			List<String> sdtNames = new ArrayList<String>();

			while (coll.next()) {
				String sdtName = coll
						.getString(DfStructuredDataTypeDAOImplEx.SDT_NAME_ATTRNAME);
				// The duplicate check keeps each name once even if several info objects share it;
				// the list holds names already in sort order.
				if(!sdtNames.contains(sdtName) && IDfPrimitiveType.getTypeFromName(sdtName) == null)
				{
					sdtNames.add(sdtName);
				}
			}

			return sdtNames;
			
		} finally {
			if (coll != null) {
				try {
					// close the collection
					coll.close();
				} catch (DfException ignore) {
				}
			}
		}
	}
	
	/**
	 * Gets all structured data type names defined in the repository along with their
	 * display names and folder path
	 * 
	 * @param session
	 *            current user session
	 * @return descriptions of all SDTs in the repository.
	 * @throws DfException
	 */
	@Override
	public List<StructuredDataTypeDescription> getAllStructuredDataTypeDescriptions(IDfSession session) throws DfException
	{
		IDfCollection coll = null;
		
		try {
			
			List<StructuredDataTypeDescription> typeDescs = new ArrayList<StructuredDataTypeDescription>();
			
			// A row-based join gives one row per folder link, so an SDT in several folders is
			// reported once, under the first folder path in sort order.
			String query = "select dmc_wfsd_type_info.sdt_name, dmc_wfsd_type_info.object_name, dm_folder.r_folder_path from dmc_wfsd_type_info, dm_folder where any dmc_wfsd_type_info.i_folder_id = dm_folder.r_object_id and dm_folder.r_folder_path is not null order by r_folder_path, sdt_name enable (row_based) ";

			coll = DocbaseUtils.executeQuery(session, query,
					IDfQuery.DF_EXECREAD_QUERY);

			List<String> sdtNames = new ArrayList<String>();

			while (coll.next()) {
				String sdtName = coll
						.getString(DfStructuredDataTypeDAOImplEx.SDT_NAME_ATTRNAME);
				String sdtDisplayName = coll
						.getString(DfStructuredDataTypeDAOImplEx.SDT_DISPLAYNAME_ATTRNAME);
				// Only the first row of a name is kept, and only when its folder maps to an SDT
				// folder path.
				if(!sdtNames.contains(sdtName) && IDfPrimitiveType.getTypeFromName(sdtName) == null)
				{
					String folderPath = coll
							.getString("r_folder_path");
					String sdtFolderPath = DAOHelper.getSdtFolderFromObjectFolderPath(folderPath);
					// A null path means the folder is outside the SDT folder tree, so that row is
					// skipped.
					if (sdtFolderPath != null)
					{
						StructuredDataTypeDescription sdtDesc = new StructuredDataTypeDescription(sdtName, sdtDisplayName, sdtFolderPath);
						typeDescs.add(sdtDesc);
						sdtNames.add(sdtName);
					}
				}
				

			}

			return typeDescs;
			
		} finally {
			if (coll != null) {
				try {
					// close the collection
					coll.close();
				} catch (DfException ignore) {
				}
			}
		}		
	}
	
	/**
	 * Gets the full names (SDT folder path plus SDT name) of all structured data types
	 * defined in the repository.
	 * 
	 * @param session
	 *            current user session
	 * @return full names of all SDTs in the repository.
	 * @throws Exception
	 */
	public List<String> getAllStructuredDataTypeFullNames(IDfSession session) throws Exception
	{
		IDfCollection coll = null;
		List<String> sdtTypeFullNames = new ArrayList<String>();

		try 
		{
			IDfQuery query = new DfQuery();
			// set the dql
			query.setDQL("select dmc_wfsd_type_info.sdt_name, dm_folder.r_folder_path from dmc_wfsd_type_info, dm_folder where any dmc_wfsd_type_info.i_folder_id = dm_folder.r_object_id and dm_folder.r_folder_path is not null order by r_folder_path, sdt_name enable (row_based) ");

			// execute the query
			coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
			
			// collect sdt names

			Set<String> sdtNames = new HashSet<String>();
			
			while (coll.next()) {
				String sdtName = coll
						.getString(DfStructuredDataTypeDAOImplEx.SDT_NAME_ATTRNAME);
				if(!sdtNames.contains(sdtName) && IDfPrimitiveType.getTypeFromName(sdtName) == null)
				{
					String folderPath = coll
							.getString("r_folder_path");
					String sdtFolderPath = DAOHelper.getSdtFolderFromObjectFolderPath(folderPath);
					if (sdtFolderPath != null)
					{
						// Adds a separator only when the path lacks one, so the root "/" with name
						// "A" gives "/A", not "//A".
						if (sdtFolderPath.endsWith("/"))
						{
							sdtTypeFullNames.add(sdtFolderPath + sdtName);
						}
						else
						{
							sdtTypeFullNames.add(sdtFolderPath + "/" + sdtName);
						}
						sdtNames.add(sdtName);
					}
				}
			}

			return sdtTypeFullNames;
			
		} finally {
			if (coll != null) {
				try 
				{
					// close the collection
					coll.close();
				} 
				catch (DfException ignore) {
				}
			}
		}				
	}
	
	/**
	 * Create the folder path specified in an SDT folder if it doen't exists
	 * 
	 * @param session
	 * @param folderPath
	 *            the folder path to create 
	 * @throws Exception
	 */
	public void createFolder(IDfSession session, String folderPath) throws Exception {
		if (folderPath == null || "".equals(folderPath)) throw new IllegalArgumentException("folderPath cannot be null");
		String completePath = DAOHelper.getCompleteFolderPath(folderPath);
		DAOHelper.makeFolder(completePath, session);
	}
	
	/**
	 * Delete the folder in given in the folder path if it is empty
	 * 
	 * @param session
	 * @param folderPath the folder path to delete 
	 * @throws Exception
	 */
	public void deleteFolder(IDfSession session, String folderPath) throws Exception {
		if (folderPath == null || "".equals(folderPath))throw new IllegalArgumentException("folderPath cannot be null");
		String completePath = DAOHelper.getCompleteFolderPath(folderPath);
	
		IDfFolder folder = session.getFolderByPath(completePath);
		
		// Any object in the folder, including a subfolder, blocks the deletion.
		IDfCollection coll = folder.getContents("r_object_id");
		try {
			if (coll.next()) {
				throw new DfException("Folder {0} is not empty", new String[]{folderPath});
			} else {
				folder.destroy();
			}
		} finally {
			try {
				// close the collection
				coll.close();
			} catch (DfException ignore) {
			}
		}
		
		return;
	}

	/**
	 * Method returns the SDT folder paths of the default SDT folder and all of its
	 * sub folders.
	 * If the default SDT folder doesn't exist it will return an empty list.
	 * 
	 * @param session
	 * @return list of SDT folder paths, or an empty list.
	 * @throws Exception
	 */
	@Override
	public List<String> getFoldersPath(IDfSession session)throws Exception {

		List<String> folderPathsSet = new ArrayList<String>();
		
		IDfFolder defaultFolder = session
					.getFolderByPath(DEFAULT_SDT_FOLDER);
		
		// Returns an empty list, without even the root, when the default SDT folder does not
		// exist.
		if (defaultFolder == null) return folderPathsSet;
		
		Set<String> processFolderIds = new HashSet<String>();
		List<IDfId> activeFolders = new ArrayList<IDfId>();
		activeFolders.add(defaultFolder.getObjectId());
		
		// add root
		folderPathsSet.add("/");
		
		// Breadth-first walk; processFolderIds keeps a folder reached by more than one path from
		// being listed or visited twice.
		while (activeFolders.size() != 0) {
			IDfId folderId = activeFolders.remove(0);
			
			IDfId[] childFolderIds = DAOHelper.getChildFolders(folderId, session);
			
			for (IDfId childFolderId : childFolderIds)
			{
				if (!processFolderIds.contains(childFolderId.toString()))
				{
					processFolderIds.add(childFolderId.toString());
					activeFolders.add(childFolderId);
					IDfFolder childFolder = (IDfFolder) session.getObject(childFolderId);
					// Only the first folder path of a child is used when a folder has several.
					String childFolderPath = childFolder.getFolderPath(0);
					folderPathsSet.add(DAOHelper.getSdtFolderFromObjectFolderPath(childFolderPath));
				}
			}
		}
		
		return folderPathsSet;
	}
	
	/**
	 * Returns an instance of given SDT name.
	 * 
	 * @param session
	 *            the session to use.
	 * @param name
	 *            Structured data type name
	 * @param loadFromCache
	 *            whether to look up the SDT cache first
	 * @return An instance of SDT
	 */
	private IDfStructuredDataType lookupStructuredDataType(
			IDfSession session, String name, boolean loadFromCache) throws DfException, IOException {
		
		IDfStructuredDataType sdt = null;
		// Cache lookup happens only when requested; internal edit paths pass false so they work on
		// a fresh docbase copy.
		if(loadFromCache)
		{
			// do lookup from SDT cache
			sdt = getSDTFromSDTName(session, name);
		}
		if (sdt == null) {
			// not taken from cache, so load fresh from docbase
			IDfSysObject sdtInfoObj = (IDfSysObject) DAOHelper.lookupSDTInfoObjByName(name, session);
			if (sdtInfoObj == null) {
				// A missing info object stops the lookup here, before any SDT is built.
				throw new SDTNotFoundException(name, null);
			}
			
			sdt = createSDTFromInfoObjId(session, sdtInfoObj);
		}
		
		// do a null check and throw exception
		if (sdt == null) {
			throw new SDTNotFoundException(name, "");
		}
		
		return sdt;
	}

	/**
	 * Update a given SDT in the db in a single transaction.
	 * A transaction must not already be active.
	 * 
	 * @param session
	 * @param sdt
	 * @throws DfException
	 * @throws IOException
	 * @throws SAXException
	 */
	private void updateSDT(IDfSession session, IDfStructuredDataType sdt,
			                            SDTStorageTypeDescription sdtStorageDesc) throws DfException, IOException, SAXException {
		
		// Checked only when assertions are enabled; otherwise beginTrans below runs with whatever
		// transaction state the session already has.
		assert(!session.isTransactionActive()) 
		: "Transaction cannot be active when updating an SDT. Explicit transactions are created";
		
		session.beginTrans();
		try {
			// check if SDT already exists
			IDfSysObject sdtInfoObj = (IDfSysObject) DAOHelper.lookupSDTInfoObjByName(sdt.getName(), session);
			if (sdtInfoObj == null) {
				throw new SDTNotFoundException(sdt.getName(), null, "Inside Update SDT");
			}
			
			
			// modify info object
			DAOHelper.modifySDTInfoObj(sdtInfoObj, sdt, sdtStorageDesc);
				
			// get Schema obj
			IDfDocument schemaObj = (IDfDocument) session.getObject(sdtInfoObj.getId(SDTATTR_XMLSCHEMAID_ATTRNAME));
			
			// modify schema obj
			DAOHelper.modifySchemaObject(schemaObj, sdt);
			
			// get XML config object
			IDfDocument xmlConfigObj = (IDfDocument) session
			.getObject(sdtInfoObj.getId(SDTATTR_STORAGEMAPPINGID_ATTRNAME));
			
			// modify config obj
	        DAOHelper.modifyXMLConfigObject(xmlConfigObj, sdt, sdtStorageDesc);
				
				
			// The storage types were already changed by modifySDTStorageType before this
			// transaction began, so an abort here leaves them in their updated state.
			sdtInfoObj.save();
			xmlConfigObj.save();
			schemaObj.save();
			
			session.commitTrans();
			
		} finally {
			try {			
				if(session.isTransactionActive()) {
					session.abortTrans();
				}
				
			} catch (Throwable ignore) {
				DfLogger.error(this, "Error in updating sdt", new String[0], ignore);
			}
		}
	}

	private String getFindSDTQuery(String namePattern) {
		
		StringBuffer buf = new StringBuffer();
		buf.append("select r_object_id from ");
		buf.append(DfStructuredDataTypeDAOImplEx.SDT_INFO_TYPENAME);
		buf.append(" where ");
		buf.append(DfStructuredDataTypeDAOImplEx.SDT_NAME_ATTRNAME);		
		buf.append(" like '");
		// The pattern is used as given inside LIKE; % and _ keep their wildcard meaning, so "%"
		// lists every SDT.
		buf.append(escapeDqlLiteral(namePattern));
		buf.append("'");
		buf.append(" order by ").append(SDT_NAME_ATTRNAME);
		return buf.toString();		
	}

	/**
	 * @param session
	 * @param sdtName
	 * @return
	 * @throws DfException
	 * @throws IOException
	 */
	private DfStructuredDataType getSDTFromSDTName(IDfSession session,
			String sdtName) throws DfException, IOException {
		assert(!StringUtils.isEmpty(sdtName));
		
		return getSDT(session, findSDTQuery.format(
						new Object[] {
							SDT_NAME_ATTRNAME + " = '"	+ escapeDqlLiteral(sdtName) + "'"}));
		
		
	}

	/**
	 * @param session
	 * @param sdtInfoObjId
	 * @return
	 * @throws DfException
	 * @throws IOException
	 */
	private DfStructuredDataType getSDTFromInfoObjId(IDfSession session,
			IDfId sdtInfoObjId) throws DfException, IOException {
		assert(sdtInfoObjId != null && !sdtInfoObjId.isNull());
		
		DfStructuredDataType rv = getSDT(session, findSDTQuery.format (
									new Object[]{
										"r_object_id"
										+ " = '" + sdtInfoObjId.getId() + "'" }));
		if ( rv == null)
		{
			// A missing id is reported as not found instead of returned as null, so the null check
			// in lookupStructuredDataTypeById never triggers.
			throw new SDTNotFoundException( sdtInfoObjId.getId(), null);
		}
		return rv;
	}

	/**
	 * @param session
	 * @param strQuery
	 * @return
	 * @throws DfException
	 * @throws IOException
	 */
	private DfStructuredDataType getSDT(IDfSession session, String strQuery)
			throws DfException, IOException {
		IDfId sdtInfoObjId = null;
		Date modificationTimeStampFromDocbase = null;
		IDfCollection coll = null;
		DfLogger.debug(this, "Executing the query: {0} to load the SDT from cache",
				new String[] { strQuery}, null);
		try {
			coll = DocbaseUtils.executeQuery(session, strQuery, IDfQuery.DF_READ_QUERY);
			if (!coll.next()) {
				DfLogger.debug(this, "Unable to find SDT by using the query: {0}", new String[] { strQuery}, null);
				// Returns null when no info object matches; callers decide whether that becomes
				// SDTNotFoundException.
				return null;
			}
			sdtInfoObjId = coll.getId("r_object_id");
			// The modify date is read in the same query as the id so the cache can compare it with
			// the cached entry's timestamp and rebuild when the docbase copy is newer.
			modificationTimeStampFromDocbase = coll.getTime("r_modify_date").getDate();
		} finally {
			if (coll != null) {
				try {
					coll.close();
				} catch (DfException ignore) {
				}
			}
		}
		// The anonymous creator captures this id; the cache calls it only when the entry for this
		// id is missing or older than the docbase r_modify_date read above.
		final	IDfId	finalSdtInfoObjId = sdtInfoObjId;
		ObjectCreator objectCreator = SDTObjectFinder(session, finalSdtInfoObjId);
		try {
			CacheManager sdtCacheManager = this.getSDTCacheManager(session);
			// The cache key is the info object id, not the SDT name, so a renamed or recreated SDT
			// with a new id never returns a stale entry under the old id.
			DfStructuredDataType sdt = (DfStructuredDataType) 
									sdtCacheManager.getObjectFromCache(sdtInfoObjId.toString(), 
											modificationTimeStampFromDocbase, 
											objectCreator);
			return sdt;
		} catch (DfException ex)
		{
			throw ex;
		} catch (IOException ex)
		{
			throw ex;
		} catch (Exception ex) {
			throw new DfException(ex);
		}
	}

	/**
	 * @param session
	 * @param finalSdtInfoObjId
	 * @return
	 */
	private ObjectCreator SDTObjectFinder(final IDfSession session,
			final IDfId finalSdtInfoObjId) {
		ObjectCreator objectCreator = new ObjectCreator() {

			@Override
			public Object createObject(String cacheId) throws Exception {
				IDfSysObject sdtInfoObj = (IDfSysObject) session
						.getObject(finalSdtInfoObjId);

				return createSDTFromInfoObjId(session, sdtInfoObj);
			}
		};
		return objectCreator;
	}
	/**
	 * @param session
	 * @return
	 * @throws DfException 
	 */
	private CacheManager getSDTCacheManager(IDfSession session) throws DfException {
		// The map is a plain HashMap shared by all instances, so reads and the create-if-absent
		// step are done under one lock.
		synchronized(docbaseNameToSDTCacheMgrMap)
		{
			CacheManager sdtCacheManager = docbaseNameToSDTCacheMgrMap.get(session.getDocbaseName());
			if( sdtCacheManager == null)
			{
				DfLogger.debug(this, "Creating SDT cache manager", null, null);
				sdtCacheManager = new CacheManager();
				docbaseNameToSDTCacheMgrMap.put(session.getDocbaseName(), sdtCacheManager);
			}
			return sdtCacheManager;
		}
	}
	
	/**
	 * @param session
	 * @param sdtInfoObj
	 * @return
	 * @throws DfException
	 * @throws IOException
	 */
	private DfStructuredDataType createSDTFromInfoObjId(IDfSession session,
			IDfSysObject sdtInfoObj) throws DfException, IOException {
		DfLogger.debug(this, "Creating SDT from info id",
				null, null);

		String name = sdtInfoObj
				.getString(DfStructuredDataTypeDAOImplEx.SDT_NAME_ATTRNAME);
		String displayName = sdtInfoObj
				.getString(DfStructuredDataTypeDAOImplEx.SDT_DISPLAYNAME_ATTRNAME);
		String description = sdtInfoObj
				.getString(DfStructuredDataTypeDAOImplEx.SDT_DESCRIPTION_ATTRNAME);
		String targetNamespaceUri = sdtInfoObj
				.getString(DfStructuredDataTypeDAOImplEx.SDT_TARGETNAMESPACEURI_ATTRNAME);
		
		// see if schema object is present
		Schema schema = DAOHelper.getSchema(sdtInfoObj, session);
		// The top-level schema element has the SDT's name, and its complex type describes the
		// attributes.
		ElementDecl elementDecl = schema.getElementDecl(name);

		// The number of values of attr_type sets the attribute count; every other per-attribute
		// repeating value is read at the same index i.
		IDfStructuredDataTypeAttribute[] attrs = new DfStructuredDataTypeAttribute[sdtInfoObj
				.getValueCount(DfStructuredDataTypeDAOImplEx.SDTATTR_TYPE_ATTRNAME)];

		ComplexType complexType = (ComplexType) elementDecl.getType();
		IDfType sdtType = sdtInfoObj.getSession()
				.getType(
						sdtInfoObj
								.getString(DfStructuredDataTypeDAOImplEx.SDT_INSTANCETYPE_ATTRNAME));
		for (int i = 0; i < sdtInfoObj
				.getValueCount(DfStructuredDataTypeDAOImplEx.SDTATTR_TYPE_ATTRNAME); i++) {
			attrs[i] = DAOHelper.createSDTAttrFromInfoObj(sdtType, sdtInfoObj, i,
					complexType);
		}
		
		// folder path
		String folderPath = DAOHelper.getSDTFolder(sdtInfoObj, session);
		
		// mapping to save XML in 
		IDfXMLApp storageMapping = DAOHelper.getStorageMapping(sdtInfoObj, session);
		
		// instance type description
		SDTStorageTypeDescription storageTypeDesc = DAOHelper.getSDTStorageTypeDesc(sdtInfoObj);
		
		DfStructuredDataType sdt = new DfStructuredDataType(name, displayName,
				description, targetNamespaceUri, (ComplexType) elementDecl.getType(), attrs,
				sdtInfoObj.getObjectId().toString(), folderPath, storageMapping, storageTypeDesc);
		
		return sdt;
	}
	
	/**
	 * Updates typeStorageDescription for a given existing SDT. Updates both
	 * SDT reporting and instance type for new, modified and removed attributes.
	 * 
	 * @param session
	 * @param sdt
	 * @return
	 * @throws DfException
	 * @throws IOException
	 */
	private SDTStorageTypeDescription modifySDTStorageType(IDfSession session,
			IDfStructuredDataType sdt) throws DfException, IOException {
		// get SDT previous definition
		DfStructuredDataType existingSdt = (DfStructuredDataType) lookupStructuredDataType(session, sdt.getName(), false);
		
		SDTStorageTypeDescription existingSdtStorageTypeDesc = existingSdt.getStorageTypeDescription();

		List<IDfStructuredDataTypeAttribute> newAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> modifyAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> removedAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> newReportAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> modifyReportAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> removeReportAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		// loop through each attribute and check if it already exists as an
		// attribute
		
		// find out modified attributes
		for (IDfStructuredDataTypeAttribute newAttr : sdt.getAttributes()) {
			String attrName = newAttr.getName();

			try {
				IDfStructuredDataTypeAttribute existingAttr;
				existingAttr = existingSdt.getAttribute(attrName);

					// check if the type is changed, if so mark the attributes for deletion
					if (DAOHelper.hasTypeChanged(existingAttr, newAttr) || DAOHelper.hasAttributeLengthReduced(newAttr, existingAttr)) 
					{
						removedAttrs.add(existingAttr);
						newAttrs.add(newAttr);
						
						// The report column is recreated only when the attribute stays reportable;
						// the checks below handle a switch between reportable and not reportable.
						if(existingAttr.isReportable() && newAttr.isReportable())
						{
							removeReportAttrs.add(existingAttr);
							newReportAttrs.add(newAttr);
						}
						
					} else if (newAttr.getType() == IDfPrimitiveType.STRING
							&& newAttr.getMaxLength() > existingAttr
									.getMaxLength()) { // modified attribute

						modifyAttrs.add(newAttr);		
						
						if(existingAttr.isReportable() && newAttr.isReportable())
						{
							modifyReportAttrs.add(newAttr);
						}
					}
					
				if (existingAttr.isReportable() && !newAttr.isReportable()) {
					removeReportAttrs.add(existingAttr);	
				} else if (!existingAttr.isReportable() && newAttr.isReportable()) {
					newReportAttrs.add(newAttr);
				}
			} catch (SDTAttributeNotFoundException ex) {
				newAttrs.add(newAttr);
				if(newAttr.isReportable()) {
					newReportAttrs.add(newAttr);
				}
			}			
		}
		
		List<String> newSDTAttrNames = Arrays.asList(sdt.getAttributeNames());
		// An existing attribute missing from the new definition is removed together with its
		// report column.
		for (IDfStructuredDataTypeAttribute existingAttr : existingSdt.getAttributes()) {
			String existingAttrName = existingAttr.getName();
			if (!newSDTAttrNames.contains(existingAttrName)) {
				removedAttrs.add(existingAttr);
				if (existingAttr.isReportable()) {
					removeReportAttrs.add(existingAttr);
				}
			}
		}

		
		// Every add and remove is checked against the edit policy before any storage type is
		// touched, so a refusal leaves the docbase unchanged.
		SDTEditPolicyImpl editPolicy = new SDTEditPolicyImpl(session);
		for (IDfStructuredDataTypeAttribute attr : newAttrs)
		{
			if (!editPolicy.canAddAttribute(sdt.getName(), attr.getName()))
			{
				throw new DfException("Attribute {0} cannot be added to SDT", new String[] {attr.getName()});
			}
		}
		
		for (IDfStructuredDataTypeAttribute attr : removedAttrs)
		{
			if (!editPolicy.canRemoveAttribute(sdt.getName(), attr.getName()))
			{
				throw new DfException("Attribute {0} cannot be removed from  SDT", new String[] {attr.getName()});
			}
		}
		
		return new SDTStorageTypeCreator.Builder(session, sdt,
				existingSdtStorageTypeDesc)
				.addNewAttributes(newAttrs)
				.addNewReportableAttributes(newReportAttrs)
				.addModifiedAttributes(modifyAttrs)
				.addModifiedReportableAttributes(modifyReportAttrs)
				.addRemovedAttributes(removedAttrs)
				.addRemovedReportableAttributes(removeReportAttrs)
				.updateSDTInstance();
	}
	
	private SDTStorageTypeDescription mergeSDTStorageType(IDfSession session,
			IDfStructuredDataType newSDT) throws DfException, IOException
	{
		// get SDT previous definition
		DfStructuredDataType existingSdt = (DfStructuredDataType) lookupStructuredDataType(session, newSDT.getName(), false);
		
		SDTStorageTypeDescription existingSdtStorageTypeDesc = existingSdt.getStorageTypeDescription();

		List<IDfStructuredDataTypeAttribute> newAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> modifyAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> newReportAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();
		
		List<IDfStructuredDataTypeAttribute> modifyReportAttrs = new ArrayList<IDfStructuredDataTypeAttribute>();

		List<String> existingAttrs = Arrays.asList(existingSdt.getAttributeNames());
		
		// loop through each attribute and check if it already exists as an
		// attribute
		for (IDfStructuredDataTypeAttribute newAttr : newSDT.getAttributes())
		{
			String attrName = newAttr.getName();
			
			if (existingAttrs.contains(attrName)) 
			{
				IDfStructuredDataTypeAttribute existingAttr = existingSdt.getAttribute(attrName);
				// A merge cannot change an attribute's type or repeating flag; that would need a
				// remove and re-add, which merge never does.
				if (newAttr.getType() != existingAttr.getType() || 
						newAttr.isRepeating() != existingAttr.isRepeating()) 
				{
					throw new SDTAttributeAlreadyExistsException(newSDT.getName(), attrName, "Cannot modify attribute for type changes during merge.");
				}
					
				if (newAttr.getType() == IDfPrimitiveType.STRING) 
				{
					if (newAttr.getMaxLength() > existingAttr.getMaxLength()) 
					{
						modifyAttrs.add(newAttr);	
						if(existingAttr.isReportable() && newAttr.isReportable())
						{
							modifyReportAttrs.add(newAttr);
						}
					}
					else
					{
						// A string that is not longer keeps the stored length, so a merge never
						// shrinks a column.
						newAttr.setMaxLength(existingAttr.getMaxLength());
					}
				}
				if (!existingAttr.isReportable() && newAttr.isReportable()) 
				{
					newReportAttrs.add(newAttr);
				}
			} 
			else 
			{
				newAttrs.add(newAttr);
				if (newAttr.isReportable()) 
				{
					newReportAttrs.add(newAttr);
				}
			}			
		}
		
		SDTEditPolicyImpl editPolicy = new SDTEditPolicyImpl(session);
		for (IDfStructuredDataTypeAttribute attr : newAttrs)
		{
			if (!editPolicy.canAddAttribute(newSDT.getName(), attr.getName()))
			{
				throw new DfException("Attribute {0} cannot be added to SDT", new String[] {attr.getName()});
			}
		}
		// Merge passes no removed attributes, so existing attributes missing from newSDT keep
		// their storage.
		return new SDTStorageTypeCreator.Builder(session, newSDT,
				existingSdtStorageTypeDesc)
				.addNewAttributes(newAttrs)
				.addNewReportableAttributes(newReportAttrs)
				.addModifiedAttributes(modifyAttrs)
				.addModifiedReportableAttributes(modifyReportAttrs)
				.updateSDTInstance();			
	}
}
