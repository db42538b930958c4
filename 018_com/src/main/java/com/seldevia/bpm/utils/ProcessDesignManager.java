/*
 * Builds and caches, per repository object id, the parsed process diagram XML, the XPDL document
 * when one is loaded, the object's modification time and a map from activity or activity-group
 * names to ids. Callers use the single instance's getProcessXMLDocument or getProcessXPDLDocument,
 * which load the object and hand it to getDocument. getDocument compares the cached modification
 * time with the object's current one and, when the entry is missing, cleared or older, rebuilds it
 * under the write lock through createObjDetails. Building the diagram document also exports each
 * referenced icon image from the repository to a local directory and writes an imageURL onto the
 * icon node.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfOperationError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This is a singleton class which will maintain
 * list of all the process design definition related objects in memory.
 * The objects are stored as soft references in a map keyed by object id.
 * The cache entries are rebuilt under a write lock.
 */
public final class ProcessDesignManager {
	
	///singleton
	private static ProcessDesignManager instance = new ProcessDesignManager();
	//maps an object id to its cached process XML and XPDL documents,
	//the object's modification time and its activity name to id map
	private static RWLockAwareSoftReferenceMap<String, SysObjDetails> objectIdToObjectDetailsMap;
	/**
	 * Guards cache rebuilds; only its write lock is taken here, and the staleness check before it
	 * runs without any lock.
	 */
	private final ReentrantReadWriteLock rwLock;
	private final ReentrantReadWriteLock.WriteLock writeLock;
	
	
	/**
	 * Repository folder under which each icon's path attribute is resolved.
	 */
	public static final String IMAGES_FOLDER =  "/System/Workflow/Images";
	/**
	 * Local directory that icon images are exported into when the caller passes none.
	 */
	public static final String DEFAULT_BASE_DIRECTORY = System.getProperty("java.io.tmpdir");
	/**
	 * URL prefix placed before an icon's path and name to form its imageURL attribute.
	 */
	public static final String DEFAULT_BASE_URL = "/taskspace/icons";

	private ProcessDesignManager(){
		// Assigned here although static; the instance is created once, eagerly, by the static
		// field, so this runs once.
		objectIdToObjectDetailsMap = new RWLockAwareSoftReferenceMap<String, SysObjDetails>();
		rwLock = new ReentrantReadWriteLock();
		writeLock = rwLock.writeLock();
	}


	public static ProcessDesignManager getInstance(){
		return instance;
	}

	/**
	 * This method takes a process definition id as input and returns the corresponding XML object.
	 * @param session
	 * @param id
	 * @return
	 */
	public Document getProcessXMLDocument(IDfSession session,IDfId id) throws Exception{
		IDfSysObject sysObj = (IDfSysObject)session.getObject(id);
		if (sysObj != null) {
			// Uses the default temp directory and icons URL; the "visual" key selects the diagram
			// document in getDocument.
			return getDocument(sysObj, "visual", DEFAULT_BASE_DIRECTORY, DEFAULT_BASE_URL);
		}
		else{
			throw new RuntimeException("Object with id: " + id + " not found");
		}
	}
	
	/**
	 * Lets the caller choose the export directory and URL prefix, but these only take effect when
	 * the entry is rebuilt; a still-fresh cached entry keeps the URLs it was first built with.
	 */
	public Document getProcessXMLDocument(IDfSession session,IDfId id, String baseDirectory, String baseURL) throws Exception{
		IDfSysObject sysObj = (IDfSysObject)session.getObject(id);
		if (sysObj != null) {
			return getDocument(sysObj, "visual", baseDirectory, baseURL);
		}
		else{
			throw new RuntimeException("Object with id: " + id + " not found");
		}
	}
	
	/**
	 * Reads the cached map without loading anything, so it only returns data after one of the
	 * document getters has built the entry for this id.
	 */
	public Map<String,String> getActNameToIdMap(String id){
		SoftReference<SysObjDetails> softReferenceObj = objectIdToObjectDetailsMap.get(id);
		if(softReferenceObj != null){
			// Returns null when the id was never cached or the soft reference has been cleared.
			SysObjDetails sysObjDetails = softReferenceObj.get();
			return sysObjDetails != null ? sysObjDetails.getActNameToActIdMap() : null;
		}
		else return null;
	}

	/**
	 * This method takes a process definition id as input and returns the corresponding XPDL object.
	 * @param session
	 * @param id
	 * @return
	 */
	public Document getProcessXPDLDocument(IDfSession session,IDfId id) throws Exception{
		IDfSysObject sysObj = (IDfSysObject)session.getObject(id);
		if (sysObj != null) {
			// The result is null when the entry was built without XPDL, which createObjDetails
			// does for ids not starting with "4b" or processes in a definition state other than 1
			// or 2.
			return getDocument(sysObj, "xpdl", DEFAULT_BASE_DIRECTORY, DEFAULT_BASE_URL);
		}
		else{
			throw new RuntimeException("Object with id: " + id + " not found");
		}
	}

	/**
	 * docType "visual" returns the diagram, "xpdl" the XPDL document, and any other value returns
	 * null; the entry is refreshed first whenever isProcessXMLDocumentInitializationRequired says
	 * so.
	 */
	private Document getDocument(IDfSysObject sysObj,
			String docType,String baseDirectory, String baseURL) throws Exception {
		String id = sysObj.getObjectId().toString();
		SoftReference<SysObjDetails> softReferenceObj = objectIdToObjectDetailsMap.get(id);
		if(isProcessXMLDocumentInitializationRequired(sysObj,softReferenceObj)){
			DfLogger.debug(this, "Need to initialize process document for the process diagram", null, null);
			try{
				writeLock.lock();
				// Removing the old value from the cache, if present.
				if(softReferenceObj != null){					
					// The stale entry is dropped before the new one is built, so if
					// createObjDetails throws there is no entry for this id and the next call
					// tries again.
					removeObjDetails(id);				
				}
				// Set the new value for the object
				SysObjDetails sysObjDetails = createObjDetails(sysObj,baseDirectory, baseURL);
				softReferenceObj = new SoftReference<SysObjDetails>(sysObjDetails);
				objectIdToObjectDetailsMap.put(id, softReferenceObj);				
			}
			finally{
				writeLock.unlock();
			}
		}
		if(docType.equals("visual")){
			return softReferenceObj.get().getXmlDoc();
		}else if(docType.equals("xpdl")){
			return softReferenceObj.get().getXpdlDoc();
		}else return null;
	}	
	
	/**
	 * Returns the removed details, or null when there was no entry or its soft reference had
	 * already been cleared.
	 */
	public SysObjDetails removeObjDetails(String processId){
		
		SoftReference<SysObjDetails> softReferenceObj = objectIdToObjectDetailsMap.remove(processId);
		System.out.println("removing from cache");
		if (softReferenceObj != null){
			
			return softReferenceObj.get();
		}
		return null;
	}
	
	private SysObjDetails createObjDetails(IDfSysObject sysObj, String baseDirectory, String baseURL) throws
	DfException, ParserConfigurationException, IOException, SAXException, XPathExpressionException {
		
		Document processXMLDoc = createXMLDocumentForProcess(sysObj,baseDirectory, baseURL);
		Document processXPDLDoc = null;
		// XPDL is loaded only for ids starting with "4b" that also pass isProcessValidated;
		// otherwise the details hold a null XPDL document.
		if(sysObj.getObjectId().toString().startsWith("4b") && isProcessValidated(sysObj)){
			processXPDLDoc = createXPDLDocumentForProcess(sysObj);
		}
		// Stored so isProcessXMLDocumentInitializationRequired can later tell whether the
		// repository object changed after this build.
		IDfTime processModTime = sysObj.getModifyDate();
		
		Map<String, String> actNameToActIdMap = null;
		// Ids starting with "4b" read names from the object's own attributes; any other id is
		// treated as a group whose member activities are queried.
		if(sysObj.getObjectId().toString().startsWith("4b")){
			actNameToActIdMap = getActNameToIdMapForProcess(sysObj);
		}else{
			actNameToActIdMap = getActNameToIdMapForSubProcess(sysObj);
		}
		SysObjDetails sysObjDetails = new SysObjDetails(processXMLDoc, processXPDLDoc, processModTime,actNameToActIdMap);
		return sysObjDetails;
	}

	/**
	 * Runs two DQL reads on the same object, activity names to activity ids and then
	 * activity-group names to group ids, into one map; a group name equal to an activity name
	 * overwrites that activity's id because the second query's puts come later.
	 */
	private  Map<String,String> getActNameToIdMapForProcess(IDfSysObject processObj) throws DfException{
		IDfCollection col = null;
		Map<String, String> actNameToActIdMap = new HashMap<String, String>();

		StringBuilder queryString = new StringBuilder("");
		queryString.append("select r_act_name, r_act_def_id from dm_process");
		queryString.append(" where");
		queryString.append(" r_object_id='").append(processObj.getObjectId().toString()).append("'");
		IDfQuery query = new DfQuery();
		query.setDQL(queryString.toString());
		try{
			col = query.execute(processObj.getSession(), IDfQuery.DF_READ_QUERY);
			// Each row gives one name and its id; a name seen twice keeps the id from its last
			// row.
			while (col.next()) {
				String activityName = col.getString("r_act_name");
				String activityId = col.getString("r_act_def_id");
				actNameToActIdMap.put(activityName,activityId);
			}
		}
		finally{
			if (col != null) {
				col.close();
			}
		}

		// A fresh builder is used so the second query does not carry text from the first.
		queryString = new StringBuilder("");
		queryString.append("select act_group_name, act_group_id from dm_process");
		queryString.append(" where");
		queryString.append(" r_object_id='").append(processObj.getObjectId().toString()).append("'");
		query = new DfQuery();
		query.setDQL(queryString.toString());
		try{
			col = query.execute(processObj.getSession(), IDfQuery.DF_READ_QUERY);
			while (col.next()) {
				String activityGroupName = col.getString("act_group_name");
				String activityGroupId = col.getString("act_group_id");
				actNameToActIdMap.put(activityGroupName, activityGroupId);
			}
		}
		finally{
			if (col != null) {
				col.close();
			}
		}

		return actNameToActIdMap;

	}
	/**
	 *  This method returns  Map of activity/act-groups and their respective act-ids of a subprocess
	 * @return
	 * @throws DfException
	 */
	private  Map<String,String> getActNameToIdMapForSubProcess(IDfSysObject groupObj) throws DfException{
		IDfCollection col = null;
		Map<String, String> actNameToActIdMap = new HashMap<String, String>();
		try{
			StringBuilder queryString = new StringBuilder("");

			// Collects every activity whose activity_group_id is this object's id, keyed by object
			// name; a repeated name keeps the last row's id.
			queryString.append("select object_name, r_object_id from dm_activity");
			queryString.append(" where");
			queryString.append(" activity_group_id='").append(groupObj.getObjectId().toString()).append("'");
			IDfQuery query = new DfQuery();
			query.setDQL(queryString.toString());
			col = query.execute(groupObj.getSession(), IDfQuery.DF_READ_QUERY);
			while (col.next()){
				String activityName = col.getString("object_name");
				String activityId = col.getString("r_object_id");
				actNameToActIdMap.put(activityName,activityId);
			}
		}
		finally{
			if (col != null) {
				col.close();
			}
		}
		return actNameToActIdMap	;	
	}

	private boolean isProcessValidated(IDfSysObject sysObj) throws DfException{
		IDfProcess process = (IDfProcess)sysObj;
		int defnState = process.getDefinitionState();
		// Only definition states 1 and 2 count as validated; every other state returns false.
		if(defnState != 1 && defnState !=2){
			return false;
		}
		return true;
	}


	private Document createXPDLDocumentForProcess(IDfSysObject sysObj) 
	throws DfException, ParserConfigurationException, IOException, SAXException, XPathExpressionException{

		// Content page 2 of the dm_internal format is parsed as the XPDL document.
		InputStream is = sysObj.getContentEx("dm_internal",2);
		Document doc = XMLUtils.parse(is);
		return doc;
	}

	private Document createXMLDocumentForProcess(IDfSysObject sysObj, String baseDirectory, String baseURL) 
	throws DfException, ParserConfigurationException, IOException, SAXException, XPathExpressionException {
		String objId = sysObj.getObjectId().toString();
		InputStream is = null;
		// The content page read depends on the id prefix: page 1 for "4b" ids, page 0 for "4c"
		// ids.
		if (objId.startsWith("4b")){
			is = sysObj.getContentEx("dm_internal",1);
		}
		else if (objId.startsWith("4c")){
			is = sysObj.getContentEx("dm_internal",0);
		}

		Document doc = XMLUtils.parse(is);

		//List of object Ids in Images folder
		//need to know which ids have already been retrieved from docbase
		List<String> objIds = new ArrayList<String>();

		// Every icon with a non-empty name gets an imageURL, whether or not the repository lookup
		// finds the image to export.
		NodeList nl = XMLUtils.getElements(doc,"/process/nodes/node/icon");
		for (int i = 0;i < nl.getLength(); i++){
			Element iconNode = (Element)nl.item(i);
			String path = iconNode.getAttribute("path");
			String name = iconNode.getAttribute("name");
			if (! StringUtils.isEmpty(name)){
				String imageObjId = getObjectIdFromRepository(path,name,sysObj.getSession());
				// objIds keeps each image object to one export per document even when several
				// nodes share the same icon.
				if (imageObjId != null && ! objIds.contains(imageObjId)) {				
					exportObject(sysObj.getSession(), imageObjId,baseDirectory, path +name);
					objIds.add(imageObjId);
				}
				// Example: path "/icons/" and name "a.png" with the default base URL give
				// "/taskspace/icons/icons/a.png", and the file is exported to the temp directory
				// plus "/icons/a.png".
				iconNode.setAttribute("imageURL",baseURL + path + name);
			}
		}
		return doc;
	}


	private String getObjectIdFromRepository(String path, String imageName, IDfSession session) throws DfException{
		// Removing a trailing slash lets "/icons/" and "/icons" both resolve to
		// "/System/Workflow/Images/icons".
		if (path.endsWith("/")){
			path = path.substring(0,path.length()-1);
		}
		String folderPathForImage = IMAGES_FOLDER + path;
		IDfFolder folder = session.getFolderByPath(folderPathForImage);
		// A missing folder makes the image count as absent instead of raising an error.
		if (folder == null){
			return null;
		}

		StringBuffer buf = new StringBuffer();
		buf.append("select r_object_id from dm_sysobject where object_name = '" );
		// single quotes are doubled so the name stays a DQL string literal
		buf.append(imageName.replace("'", "''"));
		buf.append("' ");
		buf.append("and FOLDER(ID('");
		buf.append(folder.getObjectId());
		buf.append("'))");
		IDfQuery qry = new DfQuery();
		qry.setDQL(buf.toString());
		IDfCollection coll = null;
		String objId = null;
		try {
			coll = qry.execute(session,IDfQuery.DF_READ_QUERY);
			// Only the first matching object is used if the folder holds several with this name.
			if (coll.next()){
				objId = coll.getString("r_object_id");
			}
		}
		finally{
			if (coll != null) {
				coll.close();
			}
		}

		return objId;

	}
	private void exportObject(IDfSession session,String objId, String baseDirectory, String relativePath) throws DfException {
		// relativePath is the icon's path plus name, joined straight onto the base directory with
		// no separator added.
		String fileName = baseDirectory + relativePath;
		File f  = new File(fileName);
		if (!isWithinDirectory(baseDirectory, f)){
			throw new RuntimeException("export path is outside the base directory : " + fileName);
		}
		// An existing file is left as it is, so later calls for the same path export nothing.
		if (f.exists()) return;

		File parent = new File(new File(fileName).getParent());
		if (!parent.exists()){
			if (!parent.mkdirs()){
				throw new RuntimeException("cannot create parent directory : " + parent.getAbsolutePath());
			}
		}
		IDfClientX clientX = new DfClientX();
		IDfExportOperation exportOperation = clientX.getExportOperation();
		// Both settings switch off registry bookkeeping for this export to a chosen file path.
		exportOperation.disableRegistryUpdates(true);
		exportOperation.setRecordInRegistry(0);
		IDfSysObject sysObj = (IDfSysObject)session.getObject(new DfId(objId));
		if (sysObj == null){
			throw new RuntimeException("object not found for objectid: " + objId);
		}
		IDfExportNode exportNode = (IDfExportNode)exportOperation.add(sysObj);
		exportNode.setFilePath(fileName);
		// On failure the messages of all reported errors are joined, with no separator, into one
		// DfException.
		if (!exportOperation.execute()){
			IDfList errorList = exportOperation.getErrors();
			String message = "";
			IDfOperationError error = null;
			for (int i = 0; i < errorList.getCount(); i++){
				error = (IDfOperationError)errorList.get(i);
				message += error.getMessage();
			}
			throw new DfException(message);
		}

	}

	/**
	 * Compares canonical paths so ".." segments and links are resolved first; adding the separator
	 * keeps base "/tmp/a" from matching "/tmp/ab/x", and "/tmp/../etc/x" against "/tmp" fails. A
	 * null or empty base means the current directory, and any IOException counts as outside.
	 */
	private static boolean isWithinDirectory(String baseDirectory, File file) {
		try {
			String base = new File(baseDirectory == null || baseDirectory.length() == 0 ? "." : baseDirectory).getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		}
		catch (IOException e) {
			return false;
		}
	}








	/**
	 * A rebuild is needed when there is no entry, its soft reference was cleared, or the object's
	 * modify date is strictly later than the stored one; an equal or earlier date reuses the
	 * cache.
	 */
	private boolean isProcessXMLDocumentInitializationRequired( 
			IDfSysObject sysObj,SoftReference<SysObjDetails> softReferenceObj
	) throws DfException{

		if(softReferenceObj == null){
			return true;
		}
		IDfTime sysObjModificationTime = sysObj.getModifyDate();
		SysObjDetails sysObjDetails = softReferenceObj.get();
		if(sysObjDetails == null){
			return true;
		}
		IDfTime storedProcessTimeInCache = sysObjDetails.getSysObjModTime();
		return sysObjModificationTime.compareTo(storedProcessTimeInCache)>0 ;
	}

}
