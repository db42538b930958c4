/*
 * Keeps the state of one execution against a session: package objects and their ids by name,
 * attachments by index, transient data, and related object ids by path. The transient map is
 * created first and passed to the ResourceContextImpl, so both work on the same map. save() writes
 * XML process data first, then saves dirty packages, then dirty attachments. Attachment ids and
 * type names are stored in MultiValueData lists, which are padded with nulls up to each index
 * before a value is set.
 */
package com.seldevia.bps.services;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.ResourceContext;
import com.seldevia.bps.utils.ClassConversionUtils;
import com.seldevia.bps.utils.MultiValueData;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.services.xforms.IFormService;
import com.seldevia.services.xforms.IPrintFormService;
import com.seldevia.tools.util.ODFContentUtility;
import com.seldevia.tools.util.StringUtility;
import com.seldevia.xerces_2_8_0.xml.serialize.OutputFormat;
import com.seldevia.xerces_2_8_0.xml.serialize.XMLSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public abstract class AbstractExecutionContext implements ExecutionContext {

	/**
	 * getAllPackageNames reads its names from this map's keys, not from the package object map.
	 */
	protected Map<String, String> pkgNameToTypeMap = new HashMap<String, String>();

	protected Map<String, IDfPersistentObject> pkgNameToObjMap = new HashMap<String, IDfPersistentObject>();

	/**
	 * Kept in step with pkgNameToObjMap by setPackageObject.
	 */
	protected Map<String, IDfId> pkgNameToObjIdMap = new HashMap<String, IDfId>();

	protected MultiValueData<String> attachmentsTypeList = new MultiValueData<String>();

	/**
	 * Insertion-ordered and keyed by index strings. setAttachmentObject uses the full index from
	 * MultiValueData, while getAllAttachmentObjects uses list positions "0", "1" and so on.
	 */
	protected Map<String, IDfPersistentObject> attachmentsObjMap = new LinkedHashMap<String, IDfPersistentObject>();

	protected MultiValueData<IDfId> attachmentsObjIdList = new MultiValueData<IDfId>();

    protected Map<String, Object> executionData = new HashMap<String, Object>();

	protected ResourceContext resourceContext;

	/**
	 * Insertion-ordered. setTransientData rejects keys that start with "resource.".
	 */
	protected Map<String, Object> transientData;

	private IDfSession session;

	private Map<String, List<IDfId>> relatedObjectIds = new HashMap<String, List<IDfId>>();

	public IDfSession getSession() {
		return session;
	}

	
	public AbstractExecutionContext(IDfSession session) {

		// This map must exist before the resource context is built, because the resource context
		// is given the same map.
		this.transientData = new LinkedHashMap<String, Object>();
		this.session = session;
		this.resourceContext = new ResourceContextImpl(this.transientData);
	}

	public ResourceContext getResourceContext() {
		return this.resourceContext;
	}

	/**
	 * @return map of all the package names in this Context to their types
	 */
	public Map<String, String> getAllPackagesType() {
		return this.pkgNameToTypeMap;
	}

	public String[] getAllPackageNames() {
		String[] pkgNames = new String[this.pkgNameToTypeMap.keySet().size()];
		// The array order follows HashMap key order, which is not specified.
		pkgNames = this.pkgNameToTypeMap.keySet().toArray(pkgNames);
		return pkgNames;
	}

	/**
	 * <b>IMPORTANT</b> This iterator also contains 'null' if the map contains a
	 * stale entry
	 */
	public Iterator<IDfPersistentObject> getAllAttachmentObjects() {

		// Loads every id in the attachment id list from the session and stores it under its list
		// position. i only advances on success, so the exception message names the failing index.
		List<IDfId> attchmentIdList = this.attachmentsObjIdList.getValuesList();
		int i = 0;
		while (i < attchmentIdList.size()) {
			try {
				attachmentsObjMap.put(String.valueOf(i), this.session.getObject(attchmentIdList.get(i)));
				i++;
			} catch (DfException dfe) {
				throw new RuntimeException("Attachment object" + attchmentIdList.get(i) + " at index " + i
						+ " has been deleted or " + "you may not have sufficient permissions to access it", dfe);
			}
		}

		// The iterator covers all values in the map, including entries stored under full-index
		// keys by setAttachmentObject.
		return this.attachmentsObjMap.values().iterator();
	}

	/**
	 * <b>IMPORTANT</b> This iterator also contains 'null' if the map contains a
	 * stale entry
	 */
	public Iterator<String> getAllAttachmentsWithType() {

		return this.attachmentsTypeList.getValuesList().iterator();
	}

	public IDfPersistentObject getPackageObject(String packageName) throws DfException {
		return this.getPackageObject(packageName, false);
	}

	public void destroy() {
		this.getResourceContext().destroy();
	}

	public void setPackageObject(String packageName, IDfPersistentObject obj) {
		// The assert is checked only when assertions are enabled. The object is stored before its
		// id is read, so if getObjectId fails, the object map has the entry but the id map does
		// not.
		assert obj != null;
		this.pkgNameToObjMap.put(packageName, obj);
		try {
			this.pkgNameToObjIdMap.put(packageName, obj.getObjectId());
		} catch (DfException dfe) {
			throw new RuntimeException("Could not retrieve object ID of package", dfe);
		}
	}

	public InputStream getFormInstanceContentAsStream(String formInstanceId, String formTemplateId) throws DfException {
		IDfClient client = DfClient.getLocalClient();

		// The form service is created from the local client using this session's session manager.
		IFormService instanceService = (IFormService) client.newService(IFormService.class.getName(), this.session.getSessionManager());

		return instanceService.getInstanceContent(new DfId(formInstanceId), new DfId(formTemplateId), true, session.getDocbaseName());

	}

	public void setFormInstanceContent(String formInstanceId, String formTemplateId, File fileContent) throws Exception {

		IDfSysObject formTemplateObject = (IDfSysObject) session.getObject(new DfId(formTemplateId));

		// A null template object ends the call without writing any content.
		if (formTemplateObject == null)
		{
			return;
		}

		String templateProfileType = formTemplateObject.getString("template_type");

		// Only a template_type of exactly "print_form_profile" goes to the print-form service. An
		// empty or any other value goes to the electronic-form path.
		if (!StringUtils.isEmpty(templateProfileType) && templateProfileType.equals("print_form_profile")) {
			setFormContentForHiFiForm(formInstanceId, formTemplateId, fileContent);
		} else {
			setFormContentForElectronicForm(formInstanceId, formTemplateId, fileContent);
		}

	}
	
	/*
	 * Always reports the value as changed.
	 */
	public boolean hasValueChanged(String name) throws Exception {
		return true;
	}

	private void setFormContentForElectronicForm(String formInstanceId, String formTemplateId, File fileContent) throws Exception {

		IDfClient client = DfClient.getLocalClient();
		IFormService formInstanceService = (IFormService) client.newService(IFormService.class.getName(), this.session.getSessionManager());
		InputStream is = null;
		try {
			is = new FileInputStream(fileContent);
			formInstanceService.updateFormInstanceContent(new DfId(formInstanceId), new DfId(formTemplateId), StringUtility.getOutputStream(is), session
					.getDocbaseName());

		} finally {
			// The finally block closes the file stream even if the update throws.
			if (is != null)
				is.close();
		}

	}

	private void setFormContentForHiFiForm(String formInstanceId, String formTemplateId, File fileContent) throws Exception {

		IDfClient client = DfClient.getLocalClient();
		IPrintFormService printFormService = (IPrintFormService) client.newService(IPrintFormService.class.getName(), this.session
				.getSessionManager());

		InputStream is = null;
		try {
			is = new FileInputStream(fileContent);

			// The file is first read to test whether it unpacks as an ODF document. A fresh stream
			// is then opened for the upload, which uses format "odt" if unpacking returned a value
			// and "xml" otherwise.
			if (ODFContentUtility.unpackageContentDocumentFromODFFile(StringUtility.getOutputStream(is)) != null) {
				is.close();
				is = new FileInputStream(fileContent);
				printFormService.updateFormInstanceContent(new DfId(formInstanceId), new DfId(formTemplateId), StringUtility.getOutputStream(is), "odt",
						session.getDocbaseName());
			} else {
				is.close();
				is = new FileInputStream(fileContent);
				printFormService.updateFormInstanceContent(new DfId(formInstanceId), new DfId(formTemplateId), StringUtility.getOutputStream(is), "xml",
						session.getDocbaseName());
			}
		} finally {
			if (is != null)
				is.close();
		}

	}

	/**
	 * Adds the passed in attachment in to the context under the passed in
	 * packageIndex key. <br>
	 * If there is already an entry in the attachments map with the specified
	 * packageIndex, then that entry is over-written
	 */
	public void setAttachmentObject(String attachmentIndex, int offset, IDfPersistentObject attchmtObj) throws DfException {
		// Padding the id list first makes sure the target position exists. The object is then
		// mapped under the same full index, and its type name is recorded the same way.
		assert attchmtObj != null : "Attachment object at index : " + attachmentIndex + " cannot be null";
		// ensure the list contains null values for all lower indexes
		// before the value at this index is set
		this.attachmentsObjIdList.fillWithNullValues(attachmentIndex, offset);
		// Set object Id for corresponding attachment
		this.attachmentsObjIdList.setValue(attachmentIndex, offset, attchmtObj.getObjectId());

		this.attachmentsObjMap.put(this.attachmentsObjIdList.getFullIndex(attachmentIndex, offset), attchmtObj);
		setAttachmentObjectType(attachmentIndex, offset, attchmtObj.getType().getName());
	}

	public void save() throws DfException {

		// XML content goes first because that step may save package or attachment objects itself.
		// The later passes save only objects that are still dirty.
		saveXMLProcessDataContent();
		savePackages();
		saveAttachments();

	}

	protected void saveXMLProcessDataContent() throws DfException {

		String key = "data_xmlset_oper";

		// Runs only when the transient key "data_xmlset_oper" is present. Its value is cast
		// without a check to a map from object id string to Document.
		if (!containsTransientData(key))
			return;

		List<IDfPersistentObject> processData = new ArrayList<IDfPersistentObject>(this.pkgNameToObjMap.values());

		// Packages and attachments are merged, so a document can belong to either. If the same id
		// appears twice, the attachment entry wins because it is added later.
		processData.addAll(attachmentsObjMap.values());

		Map<String, IDfPersistentObject> processDataMap = createProcessDataMap(processData.toArray(new IDfPersistentObject[0]));

		Map<String, Document> processDataDocumentMap = (Map<String, Document>) getTransientData(key);

		for (String objID : processDataDocumentMap.keySet()) {

			IDfSysObject sysObject = (IDfSysObject) processDataMap.get(objID);
			if (sysObject != null) {
				try {

					// For an object id X, the template id is looked up under the transient key X +
					// "FORM_TEMPLATE_ID".
					String formTemplateId = (String) getTransientData(objID + "FORM_TEMPLATE_ID");

					if (!StringUtils.isEmpty(formTemplateId)) {
						// Pending attribute changes are saved before the form service replaces the
						// content.
						if (sysObject.isDirty())
						{
							sysObject.save();
						}
						Document docBody = processDataDocumentMap.get(objID);
						IDfClient client = DfClient.getLocalClient();
						IFormService instanceService = (IFormService) client.newService(IFormService.class.getName(), session.getSessionManager());
						ByteArrayOutputStream outStream = new ByteArrayOutputStream();
						// Serialized into memory with indenting and no XML declaration.
						saveDocumentUsingXercesSerializer(outStream, docBody);
						instanceService.updateFormInstanceContent(sysObject.getObjectId(), new DfId(formTemplateId), outStream, getSession().getDocbaseName());
					} else {
						Document docBody = processDataDocumentMap.get(objID);
						// Without a template id, the document is written to a temp file, set as
						// the object's content and saved. The content type becomes "xml" only if
						// it was empty.
						File fileContent = convertToFile(this.resourceContext, docBody);

						if (StringUtils.isEmpty(sysObject.getContentType()))
							sysObject.setContentType("xml");

						sysObject.setFile(fileContent.getPath());
						sysObject.save();
					}
				} catch (IOException ioe) {
					// Any I/O failure is reported as a DfException that carries the object id.
					throw new DfException("Could not save package xml content for package name: {0}, package objectid: {1}", new String[] { objID,
							sysObject == null ? DfId.DF_NULLID.toString() : sysObject.getObjectId().toString() }, ioe);
				}
			} else {
				// An id with no matching package or attachment stops the save here. Objects
				// already handled earlier in the loop stay saved.
				throw new DfException("Cannot determine package/attachment object for: " + objID);
			}
		}
	}

	private static Map<String, IDfPersistentObject> createProcessDataMap(IDfPersistentObject... persitentObjs) throws DfException {
		Map<String, IDfPersistentObject> objIDToPersistentObj = new HashMap<String, IDfPersistentObject>();
		for (IDfPersistentObject obj : persitentObjs) {
			// Keys are the string form of each object id, which matches the keys of the transient
			// document map.
			objIDToPersistentObj.put(obj.getObjectId().toString(), obj);
		}

		return objIDToPersistentObj;

	}

	private void saveAttachments() throws DfException {
		for (IDfPersistentObject attachObj : attachmentsObjMap.values()) {
			// Null entries in the attachment map are skipped.
			if (attachObj != null && attachObj.isDirty()) {
				attachObj.save();
			}
		}
	}

	private void savePackages() throws DfException {
		for (IDfPersistentObject packageObj : this.pkgNameToObjMap.values()) {

			if (packageObj != null && packageObj.isDirty()) {
				try {
					packageObj.save();
				} catch (DfException dfe) {

					/* refetch the object to discard the unsaved changes */
					packageObj.fetch(null);
					// Rethrowing stops the save, so later packages and all attachments are not
					// saved.
					throw dfe;
				}
			}

		}
	}

	public Object getTransientData(String propName) {
		return transientData.get(propName);
	}

	public boolean containsTransientData(String propName) {
		return transientData.containsKey(propName);
	}

	public void setTransientData(String propName, Object propValue) {
		// For example, "resource.tmp" throws IllegalArgumentException here. getTransientData and
		// containsTransientData do not check the prefix.
		validateTransientKey(propName);
		transientData.put(propName, propValue);
	}

	public void setAttachmentObjectType(String attachmentIndex, int offset, String value) {
		// Same pad-then-set pattern as the attachment id list, so type names line up with ids by
		// index.
		attachmentsTypeList.fillWithNullValues(attachmentIndex, offset);

		attachmentsTypeList.setValue(attachmentIndex, offset, value);
	}

	public String getAttachmentObjectType(String attachmentIndex, int offset) {
		return attachmentsTypeList.getValue(attachmentIndex, offset);
	}

	private void validateTransientKey(String propName) {
		if (propName.startsWith("resource."))
			throw new IllegalArgumentException("Transient data cannot be stored with key starting with resource.");
	}

	private static File convertToFile(ResourceContext context, Document docBody) throws DfException, IOException {
		// The temp file comes from ClassConversionUtils using the resource context, and the
		// serialized document is written into it.
		File fileBody = ClassConversionUtils.createTempFile(context);
		OutputStream os = new FileOutputStream(fileBody);
		saveDocumentUsingXercesSerializer(os, docBody);
		os.close();
		return fileBody;
	}

	private static void saveDocumentUsingXercesSerializer(OutputStream os, Document doc) throws IOException {
		OutputFormat format = new OutputFormat();
		format.setIndenting(true);
		// A line width of 0 turns off line wrapping in the Xerces serializer. The declaration is
		// left out of the output.
		format.setLineWidth(0);
		format.setOmitXMLDeclaration(true);

		XMLSerializer serializer = new XMLSerializer(format);
		serializer.setOutputByteStream(os);
		serializer.serialize(doc);
	}

	protected void setContentTypeToCrtext(IDfPersistentObject obj) throws DfException {
		// Only IDfDocument instances get the "crtext" content type; other objects are left
		// unchanged.
		if (obj instanceof IDfDocument) {
			((IDfDocument) obj).setContentType("crtext");
		}
	}

	/**
	 * Stores the related object ids for a path.
	 * 
	 * @param path -
	 *            path the related objects belong to, eg.
	 *            "bunch/case/attachments"
	 * @param persistentObjectIds -
	 *            related object ids for that path
	 */
	public void setRelatedObjectIds(String path, List<IDfId> persistentObjectIds) {
		// Replaces any list already stored for the path. The list is kept by reference.
		this.relatedObjectIds.put(path , persistentObjectIds);
	}
       

	public List<IDfId> getRelatedObjectIds(String path){
		// Returns null for a path that was never set.
		return this.relatedObjectIds.get(path);
	}

}
