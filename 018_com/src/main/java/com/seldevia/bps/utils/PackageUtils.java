/*
 * Reads and writes process data values on repository objects bound to a workflow's packages and
 * attachments, driven by mapping nodes. On the read path, getPersistentNodeValue picks the package
 * or attachment object from the ExecutionContext and may follow relations to leaf objects. The
 * four-argument getNodeValue then dispatches on NodeType to the content, rendition, ACL, note, id,
 * type, folder-path or attribute reader. The write path mirrors this from setPersistentNodeValue
 * down to setNodeValue. State shared between calls lives in the context's transient data: caches
 * of parsed XML documents and content files keyed by object id, plus entries for the ACL domain,
 * parent id and form template. The targetWriteOption values are 3 to overwrite, 2 to insert at the
 * index and 1 to insert after it.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.DocbaseObjectNode;
import com.seldevia.bps.mapper.IndexNode;
import com.seldevia.bps.mapper.MappingNodeInfo;
import com.seldevia.bps.mapper.NodeType;
import com.seldevia.bps.mapper.PersistentObjectNode;
import com.seldevia.fc.client.DfAlreadyLinkedException;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfPackage;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.emc.xcp.runtime.util.AspectUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * All members are static; the only state held outside the ExecutionContext is the
 * MappingRulesPreferences singleton, created when that nested class is initialised.
 */
public class PackageUtils
{
	/**
	 * Compared with the process's application type in is1xProcess; any other application type
	 * marks the process as 1.x.
	 */
	private static final String _2X_PROCESS_A_SPECIAL_APP_VALUE = "xcp20";
	
	/**
	 * Node types other than ATTACHMENT and PACKAGE yield null instead of an exception.
	 */
	public static Object getPersistentNodeValue(PersistentObjectNode node,
			ExecutionContext context) throws DfException {
		
		if(node.getNodeType() == PersistentObjectNode.ProcessDataType.ATTACHMENT)
		{
			return getAttachementNodeValue(context, node);
		}
		else if(node.getNodeType() == PersistentObjectNode.ProcessDataType.PACKAGE)
		{
			return getPackageNodeValue(context, node);
		}
		
		return null;
	}

	private static Object getPackageNodeValue(ExecutionContext context,
			PersistentObjectNode node) throws DfException {
		
		// Passes false for the last argument, whereas the setter paths that fill values pass true.
		IDfPersistentObject packageObj = context.getPackageObject(node.getPackageName(), false);
		return getNodeValue(node, packageObj, context);
	}
	

	/**
	 * With an ALL attachment index the result is a list with one entry per attachment, and an
	 * entry may itself be a list. Otherwise only the attachment named by the index string is read,
	 * at offset 0.
	 */
	public static Object getAttachementNodeValue(ExecutionContext context,
			PersistentObjectNode node) throws DfException {
		
		IndexNode attachmentIndex = node.getAttachmentIndex();
		
		if(attachmentIndex.isAll())
		{
			List retValue = new ArrayList();
			Iterator<IDfPersistentObject> attachments = context.getAllAttachmentObjects();
			while(attachments.hasNext())
			{
				// Entries are added as they are; a list returned for one attachment is nested, not
				// flattened.
				retValue.add(getNodeValue(node, attachments.next(), context));
			}
			
			return retValue;
		}
		else
		{
			IDfPersistentObject obj = context.getAttachmentObject(attachmentIndex.getIndexStr(), 0, false, null);
			return getNodeValue(node, obj, context);
		}
	}

	/**
	 * Without relations, the attribute is read straight from obj. With relations, the leaf objects
	 * are first resolved from obj through PackageRelationUtils, and the result shape depends on
	 * whether any relation step uses an ALL index.
	 */
	private static Object getNodeValue(DocbaseObjectNode node,
			IDfPersistentObject obj, ExecutionContext context)
		throws DfException {
		
		if(node.containsRelation())
		{
			List<IDfPersistentObject> objs = PackageRelationUtils.getLeafPackageNodeObjects(context, obj, node);
			
			if(isRepeatingResult(node.getPackageRelationNodes()))
			{
				List<Object> rtnValues = new ArrayList<Object>();
				for(IDfPersistentObject eachObj : objs)
				{
					// Each leaf object is read with the node's own attribute name; list results
					// are flattened so the caller gets one flat list.
					Object rtn = getNodeValue(node, eachObj, context, node.getAttributeName());
					if(rtn instanceof List)
					{
						// Two leaf objects that each return a two-value list give one list of four
						// values, not a list of two lists.
						rtnValues.addAll((List) rtn);
					}
					else
					{
						rtnValues.add(rtn);
					}
				}	
				
				return rtnValues;
			}
			else
			{
				//In case of relations, assert that objs.size is 1. Not taking any pains to throw exception.
				assert objs != null;
				// Only the first leaf object is read when no relation step is repeating; an empty
				// result gives null.
				if (!objs.isEmpty()) {
					return getNodeValue(node, objs.get(0), context,
							node.getAttributeName());
				} else {
					return null;
				}
			}
		}
		else
		{
			return getNodeValue(node, obj, context, node.getAttributeName());
		}
	}

	/**
	 * True as soon as one relation step has an ALL index; an empty list of relation nodes gives
	 * false.
	 */
	private static boolean isRepeatingResult(
			List<MappingNodeInfo> packageRelationNodes) {
		
		for(MappingNodeInfo nodeInfo : packageRelationNodes)
		{
			if(nodeInfo.getNodeIndex().isAll())
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * The order of the tests matters: content, rendition, ACL and note categories are checked
	 * before the single-type cases. attributeName is used only for SIMPLE_ATTRIBUTE nodes.
	 * Content, ACL and folder-path nodes cast obj to IDfSysObject, so any other object type fails
	 * with ClassCastException.
	 */
	public static Object getNodeValue(DocbaseObjectNode node,
			IDfPersistentObject obj, ExecutionContext context, String attributeName)
		throws DfException {
		
		if(obj == null)
		{
			return null;
		}
		
		else if(isContentRelatedNode(node.getType()))
		{
			return getContentInfo(node, (IDfSysObject)obj, context);
		}
		
		else if(isRenditionRelatedNode(node.getType()))
		{
			return RenditionUtils.getValue(node, context, obj);
		}
		else if(isACLRelatedNode(node.getType()))
		{
			return getACL(node, (IDfSysObject)obj);
		}
		else if(isNoteRelateNode(node.getType()))
		{
			// Note nodes ignore obj and look up the package by name within the workflow's latest
			// activity.
			IDfId packageID = getPkgId(context, node.getPackageName());
			// DF_NULLID, which getPkgId returns when no package row matched, ends here with a null
			// result.
			if(!packageID.isObjectId() || packageID.isNull())
			{
				return null;
			}
			IDfPackage pkgObj = (IDfPackage)context.getSession().getObject(packageID);
			return PackageNoteUtils.getValue( node, context, pkgObj);
		}
		
		else if(node.getType() == NodeType.PARENT_ID)
		{
			// Only light objects have a sharing parent; for any other object the parent id is
			// null.
			if(obj instanceof IDfLightObject)
			{
				return ((IDfLightObject) obj).getSharingParent().toString();
			}
			return null;
		}
		
		else if(node.getType() == NodeType.OBJECT_ID)
		{
			return obj.getId("r_object_id").toString();
		}
		
		else if(node.getType() == NodeType.OBJECT_TYPE)
		{
			return obj.getString("r_object_type");
		}
		
		else if(node.getType() == NodeType.FORM_TEMPLATE_NAME)
		{
			return obj.getString("object_name");
		}
		
		else if(node.getType() == NodeType.R_FOLDER_PATH)
		{
			// The 1.x decision only changes how folder names are treated for folder objects; see
			// getFolderPath below.
			boolean is1xProcess = is1xProcess(context);
			return getFolderPath((IDfSysObject) obj, node, is1xProcess);
		}
		
		else if(node.getType() == NodeType.SIMPLE_ATTRIBUTE)
		{
			// A missing aspect gives null rather than an error, so aspect attributes read as empty
			// on objects without it.
			if(node.isAspectNode())
			{
				if(AspectUtil.isAspectAttached(obj, node.getAspectName()))
				{
					return getAttributeValue(obj, attributeName,
							node.getAttributeIndex().getIndex(),
							node.getAttributeIndex().isLast(),
							node.getAttributeIndex().isAll());
				}
				else
				{
					return null;
				}
			}
			else
			{
				return getAttributeValue(obj, attributeName,
						node.getAttributeIndex().getIndex(), node.getAttributeIndex().isLast(), node.getAttributeIndex().isAll());
			}
		}
		
		else
		{
			// Node types not handled by any branch above fail with an unchecked exception.
			throw new RuntimeException("Node Type not supported: " + node.toString());
		}
	}

	private static boolean is1xProcess(ExecutionContext context)
			throws DfException {
		
		boolean is1xProcess = false;
		// The process id comes from the execution data; when it is not an object id the process is
		// treated as not 1.x.
		final String processId = context.getExecutionData("PROCESS_ID").toString();
		if(DfId.isObjectId(processId))
		{
			final IDfProcess process = (IDfProcess) context.getSession().getObject(new DfId(processId));
			final String applicationType = process.getApplicationType();
			// Any application type other than the constant counts as 1.x.
			if(!applicationType.equals(_2X_PROCESS_A_SPECIAL_APP_VALUE))
			{
				is1xProcess = true;
			}
		}
		return is1xProcess;
	}
	
	/**
	 * This method get the package id.
	 * 
	 * @param context
	 *            - Execution Context
	 * @param pkgName
	 *            - name of the package for which id is needed
	 * @exception DfException
	 */
	public static IDfId getPkgId(ExecutionContext context, Object pkgName)
		throws DfException {
		// Returned unchanged when the query finds no matching package row.
		IDfId pkgId = DfId.DF_NULLID;
		IDfCollection coll = null;
		try {
			IDfWorkflow flow = (IDfWorkflow) context
					.getSession()
					.getObject(
							new DfId(context.getExecutionData("WORKFLOW_ID")
									.toString()));
			IDfQuery dfQuery = new DfQuery();
			// Matches the package by name, workflow and the activity sequence number one below the
			// workflow's next one. For example, a next sequence number of 5 selects packages of
			// activity 4. Single quotes in the name are doubled, so a'b is sent as a''b inside the
			// literal.
			dfQuery
					.setDQL("select r_object_id from dmi_package where r_package_name = '"
							+ String.valueOf(pkgName).replace("'", "''")
							+ "'"
							+ " and r_workflow_id = '"
							+ (context.getExecutionData("WORKFLOW_ID"))
							+ "'"
							+ " and r_act_seqno = '"
							+ (flow.getNextSeqno() - 1) + "'");
			coll = dfQuery.execute(context.getSession(), 3);
			// Only the first row is used.
			if (coll.next()) {
				pkgId = coll.getId("r_object_id");
			}
		} finally {
			// Errors raised while closing are ignored so they neither replace the result nor hide
			// an exception from the try block.
			try {
				if (coll != null) {
					coll.close();
				}
			} catch (Throwable ignore) {
			}
		}
		return pkgId;
	}
	
	/**
	 * Expects a content-related node type, which getNodeValue guarantees. CONTENT_DATA returns the
	 * cached temporary File holding the primary content; the format cases read the object's
	 * current format.
	 */
	private static Object getContentInfo(DocbaseObjectNode node,
			IDfSysObject sysObject, ExecutionContext context)
		throws DfException {
		
		switch(node.getType())
		{
			case CONTENT_DATA_XPATH:
				return getSchemaElementValue(node, sysObject, context);
			case CONTENT_DATA:
				return getObjectContentFromContext(sysObject, context, SchemaOperation.GET);
			case CONTENT_MIME_CONTENT_TYPE:
				return sysObject.getFormat().getMIMEType();
			case CONTENT_FORMAT:
				return sysObject.getFormat().getName();
			case CONTENT_DOS_EXTN:
				return sysObject.getFormat().getDOSExtension();
			default:
				throw new RuntimeException("Content Node Not supported: " + node.toString());
		}
		
	}
	
	/**
	 * Returns value from xml schema file attached under document/package
	 * 
	 * @param node
	 *            - current node identifying data file
	 * @param obj
	 *            - Object of DfSysobject
	 * @param context
	 *            - Execution Context
	 * @return Returns value object of XML schema value
	 * @exception RuntimeException
	 */
	private static Object getSchemaElementValue(DocbaseObjectNode node,
												IDfPersistentObject obj, ExecutionContext context)
		throws DfException {
		String documentKey = null;
		
		if(obj == null)
		{
			return null;
		}
		
		try {
			// The document comes from the GET cache in transient data, so several XPath reads on
			// one object in the same context parse its content once.
			Document docBody = getDocumentFromContext((IDfSysObject)obj, context, SchemaOperation.GET);
			if(docBody == null)
			{
				// An object with no content, and no form instance, reads as null for every XPath.
				return null;
			}
			Object value = XMLSchemaValueUtils.getElementValue(docBody, node.getXPathExpression());
			return value;
		} 
		catch (Exception e) {
			// Any failure, including DfException, is logged and rethrown as an unchecked
			// RuntimeException.
			DfLogger
					.error(
							DocbaseUtils.class,
							"Could not get value of node data with xml schema: Package Name / Attachment Info: {0} , XPath Expression: {1}, Object Id: {2}",
							new String[]{documentKey, node.toString(),
										 obj.getObjectId().toString()}, e);
			throw new RuntimeException("Error occurred while parsing the XML document", e);
		}
	}
	
	/**
	 * Looks up the first relation of the given name whose parent is the object and returns its
	 * child id, or null when there is none. Callers treat null or empty as a plain object that is
	 * not a form instance.
	 */
	private static String getFormTemplateIdIfPresent(IDfSession session, String formInstanceId) throws DfException
	{
		String DM_FORM_RELATION_NAME = "dm_xfm_instance_form";
		
	    IDfCollection coll = null;
		String formTemplateId = null;
	    try {
	        StringBuilder builder = new StringBuilder();
	        builder.append("select child_id from dm_relation r ");
	        builder.append("where ");
	        builder.append("r.parent_id = '" + formInstanceId + "' ");
	        builder.append("and r.relation_name = '"+ DM_FORM_RELATION_NAME + "' ");

	        IDfQuery query = new DfQuery();
	        query.setDQL(builder.toString());
	        coll = query.execute(session, IDfQuery.DF_READ_QUERY); 

			        // Only the first row is read.
			        while (coll.next()) {
				        formTemplateId =
							coll.getString( "child_id" );
				        break;//Only the first child id is used.
	        }

	        }
	    finally
		{
			// The collection is closed even when reading a row fails.
			if(coll != null)
			{
				coll.close();
			}
		}
		return formTemplateId;
	}

   /**
    * The toString values are suffixes of the transient-data keys, so GET and SET keep separate
    * caches. For example, the document cache for reads is stored under "data_xml" followed by
    * "get_oper".
    */
   enum SchemaOperation
    {
        GET("get_oper"),
        SET("set_oper");
        private String operStr;
        SchemaOperation(String operStr)
        {
            this.operStr = operStr;
        }

        @Override
        public String toString()
        {
            return operStr;
        }
    }

	/**
	 * Caches one Document per object id for each operation. containsKey is checked rather than a
	 * null value, so a null document stored for a GET is also reused and the content is not
	 * fetched again. The GET and SET caches are separate, so the first set on an object parses its
	 * content again even after a read.
	 */
	private static Document getDocumentFromContext(IDfSysObject obj,
												 ExecutionContext context, SchemaOperation operType) throws Exception
	{
        String transientKey = "data_xml" + operType.toString();
		if(obj == null)
		{
			return null;
		}
		
		String objID = obj.getObjectId().toString();
		
		Map<String, Document> documentMap= getTransientMap(context, transientKey, Document.class);
        if(documentMap.containsKey(objID))
        {
            return documentMap.get(objID);
        }
        else
        {
			Document docBody = getContentAsDocument(obj, context);

			// A setter needs a document to write into; when the object has no
			// content yet, a new empty document is created for it
			if(operType == SchemaOperation.SET && docBody == null)
			{
				// Setters work on the same object in memory, so an object without content gets a
				// fresh empty document to write into.
				docBody = XMLUtils.newDocument();
			}
            // The same Document instance is stored before being returned, so later setters on the
            // same object in this context see the changes made by earlier ones.
            documentMap.put(objID, docBody);
			return docBody;
        }
	}

	/**
	 * Lazily creates a HashMap under the key and returns the map that is stored there. The class
	 * argument only fixes the generic type; the cast is unchecked, so a value of another type
	 * stored under the same key would fail later when it is read.
	 */
	private static <T extends Object> Map<String, T> getTransientMap(
			ExecutionContext context, String key, Class<T> t) {
		if (!context.containsTransientData(key)) {
			Map<String, T> documentMap = new HashMap<String, T>();
			context.setTransientData(key, documentMap);
		}
		return (Map<String, T>) context.getTransientData(key);
	}

	/**
	 * Objects with a form relation are parsed from the form-instance stream provided by the
	 * context. All others are parsed from their primary content file, taken from the GET file
	 * cache. An object with no content pages yields a null document. Both streams are closed in
	 * the finally block whether parsing succeeds or not.
	 */
	private static Document getContentAsDocument(IDfSysObject obj,
			ExecutionContext context) throws DfException, IOException,
			ParserConfigurationException, SAXException {
		FileInputStream stream = null;
		InputStream byteArrayInputStream = null;
		Document doc = null;
		try {
			String formTemplateId = getFormTemplateIdIfPresent(context.getSession(),obj.getObjectId().toString());
			if (!StringUtils.isEmpty(formTemplateId)) {
				byteArrayInputStream = context
						.getFormInstanceContentAsStream(obj.getObjectId()
								.toString(), formTemplateId);
				doc = XMLUtils.parse(byteArrayInputStream);
				// Records the template id under the object id followed by "FORM_TEMPLATE_ID" for
				// later use through the context.
				context.setTransientData(obj.getObjectId().toString()
								+ "FORM_TEMPLATE_ID", formTemplateId);
			} else {
				File fileObj = getObjectContentFromContext(obj, context,
						SchemaOperation.GET);
				if (fileObj != null) {
					stream = new FileInputStream(fileObj);
					doc = XMLUtils.parse(stream);
				}
			}
		} finally {
			if (stream != null) {
				stream.close();
			}

			if (byteArrayInputStream != null) {
				byteArrayInputStream.close();
			}
		}
		return doc;
	}
	
	/**
	 * Downloads the primary content into a temporary file once per object id and operation, then
	 * serves the cached File afterwards. Content changed in the repository after the first
	 * download is therefore not seen again in the same context.
	 */
	private static File getObjectContentFromContext(IDfSysObject obj,
			ExecutionContext context, SchemaOperation operType) throws DfException
	{		
		if(obj == null)
		{
			return null;
		}		
		String objectKey = obj.getObjectId().toString();
        String key = "data" + operType.toString();

		Map<String,File> fileMap = getTransientMap(context, key, File.class);
        if(fileMap.containsKey(objectKey))
        {
            return fileMap.get(objectKey);
        }
        else
        {
            // An object without pages returns null and is not cached, so a later call checks the
            // page count again.
            if(obj.getPageCount() == 0)
            {
                return null;
            }
            File fileContent = null;
			fileContent = ClassConversionUtils.createTempFile(context.getResourceContext());
            // getFile writes the content to the temporary file's path before the file is cached.
            obj.getFile(fileContent.getPath());
            fileMap.put(objectKey, fileContent);
            return fileContent;
        }
	}
	
	private static Map<String,File> getPersistentObjectContent(ExecutionContext context, String key)
	{
		if(context.containsTransientData(key))
		{
			return (Map<String,File>)context.getTransientData(key);
		}
		else
		{
			Map<String,File> objContent = new HashMap<String, File>();			
			context.setTransientData(key, objContent);
			return objContent;
		}
	}
	
	/**
	 * This method gets the value object of attribute from Docbase object passed
	 * As param.
	 * 
	 * @param attrName
	 *            - name of attribute, whose value is get
	 * @param obj
	 *            - DfysObject to store content/attribute value
	 * @exception DfException
	 */
	@Deprecated
	public static Object getAttributeValue(IDfPersistentObject obj, 
											String attrName) throws DfException
	{
		// Reads the value at index 0; an attribute with no values gives null.
		return getAttributeValue(obj, attrName, 0, false, false);
	}
	
	/**
	 * This method gets the value object of attribute from Docbase object passed
	 * As param.
	 * 
	 * @param attrName
	 *            - name of attribute, whose value is get
	 * @param obj
	 *            - DfysObject to store content/attribute value
	 * @exception DfException
	 */
	public static Object getAttributeValue(IDfPersistentObject obj, 
			                    String attrName, int index, boolean isLast,
			                    boolean isAll)
		throws DfException {
		// An index of -1 is only allowed together with LAST or ALL. This is checked only when
		// assertions are enabled.
		assert (index == -1 && (isLast||isAll)) || (index >= 0 && (!isLast||!isAll)) : "Index cannot be -1 when index is not ALL or LAST";
		// An empty attribute gives null for a single or LAST read, while ALL falls through and
		// returns an empty list.
		if(getAttributeValueCount(obj, attrName) == 0 && !isAll)
		{
			return null;
		}
		// LAST wins over ALL when both are set. An attribute with 3 values returns the value at
		// index 2.
		if(isLast)
		{
			int valCount = getAttributeValueCount(obj, attrName);
			int lastIndex = valCount - 1;
			return getRepeatingAttribute(obj, attrName, lastIndex);
		}
		if(isAll)
		{
			ArrayList attrValue = new ArrayList();
			// The value count is read again on each pass of the loop.
			for(int i=0; i<getAttributeValueCount(obj, attrName); i++)
			{
				attrValue.add(getRepeatingAttribute(obj, attrName, i));
			}
			return attrValue;
		}
		
		// An explicit index at or beyond the value count raises a DfException from
		// getRepeatingAttribute.
		return getRepeatingAttribute(obj, attrName, index);
	}
	
	private static int getAttributeValueCount(IDfPersistentObject obj, String attrName) throws DfException {
		return obj.getValueCount(attrName);
	}

	/**
	 * Converts the repository value to a Java object: boolean to Boolean, integer to Integer,
	 * double to Double, and time to java.util.Date. Ids, strings and any other type become String.
	 * Only non-negative indexes are bounds-checked here.
	 */
	public static Object getRepeatingAttribute(IDfPersistentObject obj, String attrName,
			int index) throws DfException {
		DfLogger.debug(PackageUtils.class,"Getting attribute value {0} for obj: {1}", new String[]{attrName, obj.getObjectId().getId()}, null);
		// With 2 values, index 2 fails here with a DfException that names the attribute, object
		// and index.
		if (index >= 0 && index >= getAttributeValueCount(obj, attrName)) {
			throw new DfException("Attribute {0} of object {1} does not have value at index {2}", new String[]{attrName, obj.getObjectId().toString(), Integer.toString(index)});
		}

		IDfValue attrValueObj = obj.getRepeatingValue(attrName, index);
		Object attrValue;

		switch (attrValueObj
				.getDataType()) {
		case DfValue.DF_BOOLEAN:
			attrValue = attrValueObj.asBoolean();
			break;
		case DfValue.DF_INTEGER:
			attrValue = attrValueObj.asInteger();
			break;
		case DfValue.DF_DOUBLE:
			attrValue = attrValueObj.asDouble();
			break;
		case DfValue.DF_TIME:
			attrValue = attrValueObj.asTime().getDate();
			break;
		case DfValue.DF_ID:
		case DfValue.DF_STRING:
		default:
			attrValue = attrValueObj.asString();
			break;
		}

		return attrValue;
	}
	
	private static Object getFolderPath(IDfSysObject obj, DocbaseObjectNode node,
									  boolean is1xProcess) throws DfException {
		
		// ALL returns every path at once, ignoring the index.
		if(node.getAttributeIndex().isAll())
		{
			return getAllPossibleFolderPaths(obj, is1xProcess);
		}
		
		int pathCount = obj.getFolderIdCount();
		
		// An object not linked to any folder has no folder path, so the result is null.
		if(pathCount == 0)
		{
			return null;
		}
		
		int index = node.getAttributeIndex().getIndex();
		// LAST or an index past the end is clamped to the last folder. With 2 folders, an index of
		// 5 becomes 1.
		if(node.getAttributeIndex().isLast() || index >= pathCount)
		{
			index = pathCount - 1;
		}
		
		return getFolderPath(obj, index, is1xProcess);
	}
	
	private static Object getFolderPath(IDfSysObject obj, int index, boolean is1xProcess)
		throws DfException {
		
		// 1.x processes follow the preference file's include-folder-name flag; other processes
		// always include the folder's own name.
		if(is1xProcess) {
			return getFolderPath(obj, index);
		}
		else {
			return getFolderPathIncludingFolderNameIfNeeded(obj, index, true);
		}
	}
	
	private static Object getAllPossibleFolderPaths(IDfSysObject obj, boolean is1xProcess) throws DfException {
		if(is1xProcess) {
			return getAllPossibleFolderPaths(obj);
		}
		else {
			return getAllPossibleFolderPathsIncludingFolderNameIfNeeded(obj, true);
		}
	}
	
	public static List<String> getAllPossibleFolderPaths(IDfSysObject obj) throws DfException {
		// Whether a folder's own name is included comes from the mappingrulesengine properties, or
		// false when they cannot be loaded.
		boolean isFolderName = MappingRulesPreferences.getInstance().canIncludeFolderName();
		return getAllPossibleFolderPathsIncludingFolderNameIfNeeded(obj, isFolderName);
	}

	public static List<String> getAllPossibleFolderPathsIncludingFolderNameIfNeeded(IDfSysObject obj,
			boolean canIncludeFolderName)
			throws DfException {
		
		// For a folder with the flag set, its own paths are returned, which end in its own name.
		// Otherwise the paths of its parent folders are returned. A folder at /A/B gives /A/B with
		// the flag set and /A without it.
		if(obj instanceof IDfFolder && canIncludeFolderName)
		{
			return getAllFolderPaths((IDfFolder) obj);
		}
		
		return getAllParentFolderPaths(obj);
	}

	/**
	 * A parent folder can have several paths, so the list may hold more entries than the object
	 * has folder ids.
	 */
	public static List<String> getAllParentFolderPaths(IDfSysObject obj) throws DfException {
		List<String> folderPaths = new ArrayList<String>();
		
		for(int i=0; i<obj.getFolderIdCount(); i++)
		{
			folderPaths.addAll(getAllFolderPaths(obj, i));
		}
		return folderPaths;
	}
	
	public static List<String> getAllFolderPaths(IDfSysObject object, int index) throws DfException {
		return getAllFolderPaths(getDestinationFolder(object, index));
	}

	public static List<String> getAllFolderPaths(IDfFolder folder) throws DfException {
		List<String> folderPaths = new ArrayList<String>();
		for (int i = 0; i < folder.getFolderPathCount(); i++) {
			folderPaths.add(folder.getFolderPath(i));
		}
		return folderPaths;
	}
	
	/**
	 * Loads the folder whose id is at the given position in the object's folder ids; the object
	 * must have a folder at that index.
	 */
	public static IDfFolder getDestinationFolder(IDfSysObject object, int index)
			throws DfException {
		IDfId folderId = object.getFolderId(index);
		return (IDfFolder) object.getSession().getObject(folderId);
	}
	
	public static String getFolderPath(IDfSysObject obj, int index) throws DfException {
		
		boolean canIncludeFolderName = MappingRulesPreferences.getInstance().canIncludeFolderName();
		return getFolderPathIncludingFolderNameIfNeeded(obj, index, canIncludeFolderName);
	}
	
	public static String getFolderPathIncludingFolderNameIfNeeded(IDfSysObject obj, int index,
			boolean canIncludeFolderName) throws DfException {
		
		// For a folder with the flag set, the index selects one of the folder's own paths rather
		// than one of its parents.
		if(obj instanceof IDfFolder && canIncludeFolderName)
		{
			return ((IDfFolder) obj).getFolderPath(index);
		}
		
		// Only the first path of the selected parent folder is returned.
		return getDestinationFolder(obj, index).getFolderPath(0);
	}
	
	/**
	 * One path per parent folder, each being the first path of that folder, with the preference
	 * flag applied.
	 */
	public static List<String> getFolderPaths(IDfSysObject obj) throws DfException {
		List<String> folderPaths = new ArrayList<String>();
		
		for(int i=0; i<obj.getFolderIdCount(); i++)
		{
			folderPaths.add(getFolderPath(obj, i));
		}
		
		return folderPaths;
	}
	
	/**
	 * This method get the format name from mime type.
	 * 
	 * @param session
	 *            - session to make docbase call
	 * @param mimeType
	 *            - mime type from which format name is searched
	 * @return String - Format name of input mime type
	 * @throws DfException
	 */
	public static String getFormatNameFromMimeType(IDfSession session,
			String mimeType) throws DfException {
		// Matches only formats that are not hidden. Quotes in the MIME type are doubled, and null
		// is returned when the lookup yields no format.
		IDfFormat format = (IDfFormat) session.getObjectByQualification("dm_format where is_hidden = FALSE and mime_type='" + String.valueOf(mimeType).replace("'", "''") + "'");
		if(format != null)
		{
			return format.getName();
		}
		return null;
	}

	/**
	 * This method get FormatName from DosExtn
	 * 
	 * @param session
	 *            - session to make docbase call
	 * @param DOSExtn
	 *            - extension from which format name is searched
	 * @return String - format name
	 */
	public static String getFormatNameFromDOSExtn(IDfSession  session, String DOSExtn) throws DfException
	{
		// Both sides are lower-cased, so "PDF" and "pdf" match the same format.
		IDfFormat format = (IDfFormat) session
				.getObjectByQualification("dm_format where is_hidden = FALSE and lower(dos_extension)='"
						+ DOSExtn.toLowerCase().replace("'", "''") + "'");

		if (format != null) {
			return format.getName();
		}

		return null;
	}
	
	/**
	 * Node types other than ATTACHMENT and PACKAGE are ignored without an error.
	 */
	public static void setPersistentNodeValue(
			PersistentObjectNode node, ExecutionContext context,
			Object value, int targetWriteOption) throws DfException {
		if(node.getNodeType() == PersistentObjectNode.ProcessDataType.ATTACHMENT)
		{
			setValuesForAttachment(node, context, value, targetWriteOption);
		}
		else if(node.getNodeType() == PersistentObjectNode.ProcessDataType.PACKAGE)
		{
			setPackageNodeValue(node, context, value, targetWriteOption);
		}
	}

	private static void setValuesForAttachment(PersistentObjectNode node,
			ExecutionContext context, Object value, int targetWriteOption) throws DfException {
		String attachmentIndex = node.getAttachmentIndex().getIndexStr();
		// Computed once as the fallback type for every offset written below.
		String type = getBestEffortAttachmentType(context);
		
		// A list spread over attachments sends element i to offset i. For example, three values
		// for a content node go to offsets 0, 1 and 2 of the same attachment index.
		if(isNodeTypeMultiValued(node, value, context))
		{
		  List values = (List) value;
		  int offset = 0;
		  for(Object val : values)
		  {
			setAttachmentNodeValue(node, context, val, attachmentIndex, offset, type, targetWriteOption);
			offset++;
		  }
		}
		else
		{
			setAttachmentNodeValue(node, context, value, attachmentIndex, 0, type, targetWriteOption);
		}
	}
	
	/**
	 * A list is spread over attachments unless the node takes a whole list itself. That is the
	 * case for an XPath node, a rendition node, a folder path, or a simple attribute that is
	 * repeating on the first attachment type. A value that is not a list is never spread.
	 */
	private static boolean isNodeTypeMultiValued(PersistentObjectNode node, Object value, ExecutionContext context)
		throws DfException{
		
		if(value instanceof List)
		{
			if(node.getType() == NodeType.CONTENT_DATA_XPATH)
			{
				return false;
			}
			else if(node.isRenditionRelatedNode())
			{
				return false;
			}
			else if(node.getType() == NodeType.SIMPLE_ATTRIBUTE)
			{
				// The repeating check uses the best-effort attachment type, not the type of the
				// object that is finally written.
				IDfType objType = context.getSession().getType(getBestEffortAttachmentType(context));
				if(objType.isTypeAttrRepeating(node.getAttributeName()))
				{
					return false;
				}
			}
			else if(node.getType() == NodeType.R_FOLDER_PATH)
			{
				return false;
			}
			
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Takes the first type from the context's attachment types, or dm_document when there are
	 * none.
	 */
	private static String getBestEffortAttachmentType(ExecutionContext context)
	{
		Iterator<String> attachmentsWithType = context.getAllAttachmentsWithType();
		String type = "dm_document";
		if(attachmentsWithType.hasNext())
		{
			type = attachmentsWithType.next();
		}
		return type;
	}

	private static void setPackageNodeValue(PersistentObjectNode node,
			ExecutionContext context, Object value, int targetWriteOption) throws DfException {
		
		String pkgName = node.getPackageName();

		// Relation nodes fetch the package object with true so that there is a root to resolve
		// relations from.
		if(node.containsRelation())
		{
			setPackageRelationNodeValue(context, node, context.getPackageObject(pkgName, true), value, targetWriteOption);
		}
		else if(node.getType() == NodeType.PARENT_ID)
		{
			// Fetched with false: when no object exists yet, a new light object is created under
			// the given parent below.
			IDfPersistentObject obj = context.getPackageObject(pkgName, false);
			setLightWeightObjectForPackage(context, obj, node.getPackageName(), value);
		}
		else if(node.getType() == NodeType.OBJECT_ID)
		{
			// Object id nodes bind an existing repository object to the package instead of writing
			// a value.
			setPackageToObject(context, node.getPackageName(), value);
		}
		else
		{
			IDfPersistentObject obj = context.getPackageObject(pkgName, true);
			setNodeValue(node, obj, context, value, targetWriteOption);
		}
	}

	private static void setPackageRelationNodeValue(ExecutionContext context, PersistentObjectNode node, 
			IDfPersistentObject pkgObj, Object value, int targetWriteOption) throws DfException
	{
		// A new package object is saved before relations are resolved from it.
		if(pkgObj.isNew())
		{
			pkgObj.save();
		}
		// The builder carries the write option, the ids to relate for object-id nodes, one setter
		// value by default, and the last relation step that contains a repeating index.
		final RelationCreator.Builder relationCreatorBuilder = new RelationCreator.Builder();
		relationCreatorBuilder.setTargetWriteOption(targetWriteOption);
		if(node.getType() == NodeType.OBJECT_ID)
		{
			relationCreatorBuilder.setObjectIds(getObjectIDs(value));
		}
		relationCreatorBuilder.setNumberOfSetterValues(1);
		relationCreatorBuilder.setLastRepeatingRelationNode(getLastRepeatingNode(node.getPackageRelationNodes()));

		if(value instanceof List)
		{
			setPackageRelationRepeatingNodeValue(context, node, pkgObj, value, targetWriteOption,
					relationCreatorBuilder);			
		}
		else
		{
			// With a single value, only the first leaf object is written and saved; object-id
			// nodes write nothing because the builder already carries the ids.
			List<IDfPersistentObject> relObjs = PackageRelationUtils.getLeafPackageNodeObjects(context, pkgObj, node, relationCreatorBuilder.build());
			//In case of relations, assert that relObjs.size is 1. Not taking any pains to throw exception.
			
			if(relObjs.size() >= 1 && node.getType() != NodeType.OBJECT_ID)
			{
			    setNodeValue( node, relObjs.get( 0 ), context, value, targetWriteOption );
			    relObjs.get(0).save();
		    }
		}
	}

	private static void setPackageRelationRepeatingNodeValue(
			ExecutionContext context, PersistentObjectNode node,
			IDfPersistentObject pkgObj, Object value, int targetWriteOption,
			final RelationCreator.Builder relationCreatorBuilder) throws DfException {
		List values = (List) value;
		int valueCount = values.size();
		
		// An empty list writes nothing and resolves no relations.
		if(valueCount > 0)
		{
			boolean isLeafNodeRepeating = 
					PackageRelationUtils.checkIfLeafNodeIsRepeating(context.getSession(), 
							node.getPackageRelationNodes().get(node.getPackageRelationNodes().size() - 1), node);
			// When the leaf attribute is repeating, the whole list goes to the first leaf object
			// as one repeating value.
			if(isLeafNodeRepeating)
			{
				List<IDfPersistentObject> leafNodeObjs = PackageRelationUtils.getLeafPackageNodeObjects(context, pkgObj, node, relationCreatorBuilder.build());
				
				if(leafNodeObjs.size()>=1 && node.getType() != NodeType.OBJECT_ID)
				{
					setNodeValue(node, leafNodeObjs.get(0), context, value, targetWriteOption);
					leafNodeObjs.get(0).save();
				}
			}
			else
			{
				// Otherwise one leaf object is requested per value, and leaf i receives
				// values.get(i). For example, three values ask the builder for three leaf objects,
				// and leaf 0 gets value 0.
				relationCreatorBuilder.setNumberOfSetterValues(valueCount);
				List<IDfPersistentObject> leafNodeObjs = PackageRelationUtils.getLeafPackageNodeObjects(context, pkgObj, node, relationCreatorBuilder.build());

				//Object id nodes only relate objects; no values are set on the leaf objects
				if(node.getType() != NodeType.OBJECT_ID)
				{
					for(int i = 0; i < leafNodeObjs.size(); i++)
					{
						setNodeValue(node, leafNodeObjs.get(i), context, values.get(i), targetWriteOption);
						leafNodeObjs.get(i).save();
					}
				}
			}
		}
	}
	
	/**
	 * A list converts each element to an id, one value gives a single id, and null gives an empty
	 * list.
	 */
	private static List<IDfId> getObjectIDs(Object value)
	{
		List<IDfId> ids = new ArrayList<IDfId>();
		if(value instanceof List)
		{
			for(Object eachVal : (List) value)
			{
				ids.add(ClassConversionUtils.convertToId(eachVal));
			}
		}
		else if(value != null)
		{
			ids.add(ClassConversionUtils.convertToId(value));
		}
		
		return ids;
	}

	/**
	 * Scans from the last relation step backwards and returns the deepest step that contains a
	 * repeating index, or null when none does.
	 */
	private static MappingNodeInfo getLastRepeatingNode(
			List<MappingNodeInfo> packageRelationNodes) {
		for(int i = packageRelationNodes.size() - 1; i >= 0; i--)
		{
			MappingNodeInfo mappingNodeInfo = packageRelationNodes.get(i);
			if(mappingNodeInfo.containsRepeating())
			{
				return mappingNodeInfo;
			}
		}
		
		return null;
	}

	private static void setAttachmentNodeValue(PersistentObjectNode node,
			ExecutionContext context, Object value, String attachmentIndex,
			int offset, String type, int targetWriteOption) throws DfException {
		IDfPersistentObject obj = null;
		try
		{
			if(node.getType() == NodeType.PARENT_ID)
			{
				// Looked up without creation; a missing attachment leaves the parent id in
				// transient data under parent_id instead of reparenting.
				obj = context.getAttachmentObject(attachmentIndex, offset, false, type);
				
				if(obj == null)
				{
					context.setTransientData("parent_id", ClassConversionUtils.convertToString(value));
				}
				else
				{
                    DfList childIDs = new DfList(new IDfId[] { obj.getObjectId() });
					context.getSession().reparentLightObjects(new DfId(ClassConversionUtils.convertToString(value)), childIDs);
				}
			}
			else if(node.getType() == NodeType.OBJECT_ID)
			{
				// Binds an existing object found by id at this index and offset.
				setAttachmentToObject(context, attachmentIndex, offset, value);
			}
			else if(node.getType() == NodeType.OBJECT_TYPE)
			{
				// The type is only recorded in the context here; the else branch below uses it
				// when the object is created.
				context.setAttachmentObjectType(attachmentIndex, offset, ClassConversionUtils.convertToString(value));
			}
			else if(node.getType() == NodeType.FORM_TEMPLATE_NAME)
			{
				// The form template name is kept as transient data along with the attachment
				context.setTransientData( "FormTemplateName", ClassConversionUtils
						.convertToString( value ) );
                context.getAttachmentObject(attachmentIndex, offset, true,
                        ClassConversionUtils.convertToString(value));
            }
            else
            {
                // A type recorded earlier for this index and offset, for example by an OBJECT_TYPE
                // node, takes precedence over the best-effort type.
                String attachmentType = context.getAttachmentObjectType(attachmentIndex, offset);
                if(!StringUtils.isEmpty(attachmentType))
                {
                    type = attachmentType;
                }

				// Fetched with true so that a value can be written even when the attachment does
				// not exist yet.
				obj = context.getAttachmentObject(attachmentIndex, offset, true, type);
				setNodeValue(node, obj, context, value, targetWriteOption);
            }
		}
		catch(Throwable t)
		{
			// Any failure, checked or not, becomes a DfException. The object id is null when the
			// object was not fetched yet, and the message also gives the value as text.
			throw new DfException("Could not set the attachment for object " + (obj != null ? obj.getObjectId() : null) + "; parent id " + ClassConversionUtils.convertToString(value) , t);
		}
	}
	
	/**
	 * Binds the package to an existing object. Null values and ids that do not load raise a
	 * DfException naming the package.
	 */
	private static void setPackageToObject(ExecutionContext context,
			String packageName, Object value) throws DfException {
		if (value == null) {
			throw new DfException(
					"Value was null to associate package: Package Name: {0}",
					new String[] { packageName }, null);
		}
		String strValue = ClassConversionUtils.convertToString(value);

		IDfPersistentObject obj = context.getSession().getObject(
				new DfId(strValue));

		if (obj == null) {
			throw new DfException(
					"Object not found to associate package: Package Name: {0}, ObjectId: {1}",
					new String[] { packageName, value.toString() }, null);
		}

		context.setPackageObject(packageName, obj);
	}
	
	/**
	 * The attachment counterpart of setPackageToObject: null values and ids that do not load raise
	 * a DfException naming the index and offset.
	 */
	private static void setAttachmentToObject(ExecutionContext context,
			String attachmentIndex, int offset, Object value) throws DfException {
		if (value == null) {
			throw new DfException(
					"Value was null to associate attachment: Index: {0} Offset: {1}",
					new String[] { attachmentIndex, Integer.toString(offset) }, null);
		}
		String strValue = ClassConversionUtils.convertToString(value);

		IDfPersistentObject obj = context.getSession().getObject(
				new DfId(strValue));

		if (obj == null) {
			throw new DfException(
					"Object not found to associate package: Attachment Index: {0}, Offset {1}  ObjectId: {2}",
					new String[] { attachmentIndex, Integer.toString(offset), value.toString() }, null);
		}

		context.setAttachmentObject(attachmentIndex, offset, obj);
	}

	/**
	 * Without a current object, a new light object of the package's declared type is created under
	 * the parent and bound to the package. Otherwise the existing light object is moved under the
	 * new parent.
	 */
	private static void setLightWeightObjectForPackage(ExecutionContext context,
			IDfPersistentObject currLiteObj, String packageName, Object value) throws DfException {
		
		if (value == null) {
			throw new DfException(
					"ParentID was null to associate package: Package Name: {0}",
					new String[] { packageName }, null);
		}
		// The package type comes from the context's map of package names to types.
		String packageType = (String) context.getAllPackagesType().get(packageName);
		assert (packageType != null) : "Invalid Package Name: " + packageName;
		
		String strParentID = ClassConversionUtils.convertToString(value);
		DfId parentID = new DfId(strParentID);
		assert (parentID != DfId.DF_NULLID) : "Invalid Parent Id:" +  strParentID;

		if(currLiteObj == null)
		{
			IDfPersistentObject newObj = context.getSession().newLightObject(packageType, parentID);
			context.setPackageObject(packageName, newObj);
		}
		else
		{
            DfList childIDs = new DfList(new IDfId[] { currLiteObj.getObjectId() });
			context.getSession().reparentLightObjects(parentID, childIDs);
		}
	}
	
	private static void setLightWeightObjectForAttachment(ExecutionContext context,
			IDfPersistentObject currLiteObj, String attachmentIndex, int offset, Object value, String type) throws DfException
	{
		if (value == null) {
			throw new DfException(
					"ParentID was null to associate attachment: Index: {0} Offset: {1}",
					new String[] { attachmentIndex, Integer.toString(offset) }, null);
		}
		
		String strParentID = ClassConversionUtils.convertToString(value);
		DfId parentID = new DfId(strParentID);
		assert (parentID != DfId.DF_NULLID) : "Invalid Parent Id:" +  strParentID;
	
		if(currLiteObj == null)
		{
			IDfPersistentObject newObj = context.getSession().newLightObject(type, parentID);
			context.setAttachmentObject(attachmentIndex, offset, newObj);
		}
		else
		{
            DfList childIDs = new DfList(new IDfId[] { currLiteObj.getObjectId() });
			context.getSession().reparentLightObjects(parentID, childIDs);
		}
	}

	/**
	 * True for the five rendition node types, which RenditionUtils handles.
	 */
	private static boolean isRenditionRelatedNode(NodeType nodeType) {
		return((nodeType == NodeType.RENDITION_DATA)||
				(nodeType == NodeType.RENDITION_DATA_XPATH) ||
				(nodeType == NodeType.RENDITION_DOS_EXTN) ||
				(nodeType == NodeType.RENDITION_FORMAT) ||
				(nodeType == NodeType.RENDITION_MIME_CONTENT_TYPE));
	}
	
	/**
	 * True for the five content node types handled by getContentInfo and setContentInfo.
	 */
	private static boolean isContentRelatedNode(NodeType nodeType)
	{
		return((nodeType == NodeType.CONTENT_DATA) || 
			 (nodeType == NodeType.CONTENT_DATA_XPATH) ||
			 (nodeType == NodeType.CONTENT_DOS_EXTN) || 
			 (nodeType == NodeType.CONTENT_FORMAT) ||
			 (nodeType == NodeType.CONTENT_MIME_CONTENT_TYPE));
	}

	/**
	 * True for the ACL name and ACL domain node types.
	 */
	private static boolean isACLRelatedNode(NodeType nodeType)
	{
		return((nodeType == NodeType.ACL_DOMAIN_NAME) ||
				(nodeType == NodeType.ACL_NAME));
	}

	/**
	 * True for the four note node types, which are read through the workflow package.
	 */
	private static boolean isNoteRelateNode(NodeType nodeType)
	{
		return(nodeType == NodeType.NOTE_ID||
			   nodeType == NodeType.NOTE_TEXT||
			   nodeType == NodeType.NOTE_WRITER||
 			   nodeType == NodeType.NOTE_CREATION_DATE);
	}

	/**
	 * Sets the node value of different types of docbase objects. The object may
	 * or may not be a sysobject.
	 */
	public static void setNodeValue(DocbaseObjectNode node,
			IDfPersistentObject obj, ExecutionContext context, Object value, int targetWriteOption)
		throws DfException {
		// The tests follow the same category order as the reader. Parent id, object id and object
		// type must be handled by callers before this method; here they throw
		// IllegalArgumentException.
		NodeType nodeType = node.getType();
		
		if(isContentRelatedNode(nodeType))
		{
			setContentInfo(node, obj, context, value);
		}
		else if(isRenditionRelatedNode(nodeType))
		{
			RenditionUtils.setValue(node, context, obj, value);
		}
		else if(isACLRelatedNode(nodeType))
		{
			setACL(node, (IDfSysObject)obj, context, value);
		}
		else if(nodeType == NodeType.PARENT_ID)
		{
			throw new IllegalArgumentException("Node type not supported for setNodeValue() for setting Parent ID: " + node.toString());
		}
		else if(nodeType == NodeType.OBJECT_ID)
		{
			throw new IllegalArgumentException("Node type not supported for setNodeValue() for setting Object ID: " + node.toString());
		}
		else if(nodeType == NodeType.OBJECT_TYPE)
		{
			throw new IllegalArgumentException("Node type not supported for setNodeValue() for setting Object Type: " + node.toString());
		}
		else if(nodeType == NodeType.R_FOLDER_PATH)
		{
			// The cast means folder paths can only be set on sysobjects.
			setFolderPath((IDfSysObject)obj, value, node, targetWriteOption);
		}
		else if(nodeType == NodeType.SIMPLE_ATTRIBUTE)
		{
			IndexNode index = node.getAttributeIndex();
			try
			{
				if(node.isAspectNode())
				{
					// The aspect is attached first so that its attribute exists when it is
					// written.
					AspectUtil.attachAspect(obj, node.getAspectName());
				}

				setAttributeValue(obj, node.getAttributeName(), index.getIndex(), index.isLast(), value, targetWriteOption);
			}
			catch(DfException e)
			{
				// A write that fails on a light object that is not materialized is retried once
				// after materializing it; a failure on the retry propagates. Any other failure is
				// rethrown as it is.
				if(obj instanceof IDfLightObject && !((IDfLightObject)obj).isMaterialized())
				{
					((IDfLightObject)obj).materialize();
					setAttributeValue(obj, node.getAttributeName(), index.getIndex(), index.isLast(), value, targetWriteOption);
				}
				else
				{
					throw e;
				}
			}
		}
		else
		{
			throw new RuntimeException("Node Type not supported: " + node.toString());
		}
	}
	
	/**
	 * This method sets the value object of content, associated with Docbase
	 * object passed as param.
	 * 
	 * @param node
	 *            - node for which content is to be set.
	 * @param obj
	 *            - Docbase object to store content/value
	 * @exception DfException
	 */
	public static void setContentInfo(DocbaseObjectNode node,
			IDfPersistentObject obj, ExecutionContext context, Object value) throws DfException {
		if (node.getType() == NodeType.CONTENT_DATA_XPATH) {
			try {
				// Uses the SET cache document, which is new and empty for an object without
				// content. Changes are made only to that in-memory document.
				Document docBody = getDocumentFromContext((IDfSysObject)obj, context, SchemaOperation.SET);
				// A list sets all matched XPath nodes from the array in order; a single value uses
				// setValue.
				if(value instanceof List)
				{
					List valueList = (List) value;
					XPathUtils.setValues(docBody, node
							.getXPathExpression().getXPathNodeDetails(), valueList.toArray());
				}
				else
				{
					XPathUtils.setValue(docBody, node
							.getXPathExpression().getXPathNodeDetails(), value);
				}
			} catch (Exception e) {
				// The log and the exception use the null id when obj is null, so building the
				// message does not fail.
				DfLogger
						.error(
								DocbaseUtils.class,
								"Could not set value of package data with xml schema: XPath Expression: {0}, Object Id: {1}",
								new String[] {
										node.toString(),
										obj != null
												? obj.getObjectId().toString()
												: DfId.DF_NULLID.toString()},
								e);

				throw new DfException(
						"Error in setting value of package schema data : {0}, {1}",
						new String[] {
								node.toString(),
								obj != null
									? obj.getObjectId().toString()
									: DfId.DF_NULLID.toString() }, e);
			}
		} else {
			// Any content type other than XPath goes to setContent.
			setContent((IDfSysObject)obj, context, node.getType(), value);
		}

	}
	
	/**
	 * This method sets the value object of content, associated with Docbase
	 * object passed as param.
	 * 
	 * @param obj
	 *            - Docbase object to store content/value
	 * @param context
	 *            - Execution context
	 * @param nodeTypeName
	 *            - Node type name identifying the content
	 * @param value
	 *            - value object to be set
	 * @exception DfException
	 */
	private static void setContent(IDfSysObject obj, ExecutionContext context,
			NodeType nodeTypeName, Object value) throws DfException {
		// A null value leaves both content and format untouched.
		if(value == null)
		{
			return;
		}
		// Data nodes replace the content; the format, MIME and DOS-extension nodes only change the
		// format.
		if (nodeTypeName == NodeType.CONTENT_DATA) {
			setContentData(obj, context, value);
		} 
		else {
			setContentType(value, nodeTypeName, obj);
		}
	}

	private static void setContentType(Object value, NodeType nodeTypeName,
			IDfSysObject obj) throws DfException {
		// Format values must be Strings; anything else raises a DfException that names the object.
		if (!(value instanceof String)) {
			throw new DfException("Invalid Value: [" + (value != null ? value.toString() : null) + "] for Node Type:" + nodeTypeName.name()
					+ " for object: " + obj.getObjectName() + "("
					+ obj.getObjectId() + ")");
		}

		// A format node names the format directly, while MIME and DOS-extension values are first
		// resolved to a format name.
		if (nodeTypeName == NodeType.CONTENT_FORMAT) {
			obj.setContentType((String) value);
		} else {
			String formatName = null;
			if (nodeTypeName == NodeType.CONTENT_MIME_CONTENT_TYPE) {
				formatName = getFormatNameFromMimeType(obj.getSession(),
						(String) value);
			} else if (nodeTypeName == NodeType.CONTENT_DOS_EXTN) {
				formatName = getFormatNameFromDOSExtn(obj.getSession(),
						(String) value);
			}

			// A MIME type or extension that resolves to no format leaves the content type
			// unchanged, without an error.
			if (formatName != null) {
				obj.setContentType(formatName);
			}
		}
	}
	
	private static void setContentData(IDfSysObject obj, ExecutionContext context,
			Object value)
	{
		// The value is turned into a local file before either branch writes it.
		File fileContent = ClassConversionUtils.convertToFile(context.getResourceContext(), value);
		
		try {
			String formTemplateId = getFormTemplateIdIfPresent(context.getSession(),obj.getObjectId().toString());
			if (!StringUtils.isEmpty(formTemplateId)) {
				//Pending changes are saved before the form content is updated.
				if (obj.isDirty()) {
					obj.save();
				}
				// Form instances receive their new content through the context using the template
				// id found by the relation lookup.
				context.setFormInstanceContent(obj.getObjectId().toString(),
						formTemplateId, fileContent);
			}
			else
			{
				// Plain objects get the file as their content and are saved at once.
				obj.setFile(fileContent.getPath());
				obj.save();
			}

		} catch (Exception ex) {
			// Any failure becomes an unchecked RuntimeException with the cause attached.
			throw new RuntimeException("Error occured while writing content",
					ex);
		}
	}
	
	/**
	 * A null ACL name is a no-op. On a DfException the object is reverted, which drops any of its
	 * unsaved changes, and the exception is rethrown.
	 */
	public static void setACL(IDfSysObject sysObj, ExecutionContext context, Object aclName) throws DfException
	{
		if(aclName == null)
		{
			return;
		}
		try
		{
            String originalAclId = sysObj.getACL().getObjectId().toString();
            String newACLId = AclUtils.getACLId(context, aclName);
			AclUtils.applyPermissionChanges(context, originalAclId, newACLId, sysObj);
		}
		catch(DfException e)
		{
			sysObj.revert();
			throw e;
		}
	}
	
	/**
	 * Returns the ACL name or domain of the object; other node types throw.
	 */
	public static Object getACL(DocbaseObjectNode node, IDfSysObject obj) throws DfException {
		switch(node.getType())
		{
			case ACL_NAME:
				return obj.getACLName();
			case ACL_DOMAIN_NAME:
				return obj.getACLDomain();
			default:
				throw new RuntimeException("Invalid attribute for ACL: " + node.toString());
		}
	}
	
	/**
	 * A null value is a no-op. A domain is only stored in transient data, so it takes effect only
	 * for ACL_NAME writes made later in the same context, and it stays in force for them.
	 */
	public static void setACL(DocbaseObjectNode node, IDfSysObject sysObj, ExecutionContext context, Object value) throws DfException
	{
		if(value == null)
		{
			return;
		}

		if(node.getType() == NodeType.ACL_DOMAIN_NAME)
		{
			context.setTransientData("ACL_DOMAIN_NAME", value);
		}
		else if(node.getType() == NodeType.ACL_NAME)
		{
			IDfACL newACLObj = null;
            String newACLId = null;

            try
            {
				IDfACL origACL = sysObj.getACL();
                String originalAclId = null;
                // A missing current ACL passes null as the original id.
                if(origACL != null)
                {
                    originalAclId = origACL.getObjectId().toString();
                }
                String aclDomainName = (String)context.getTransientData("ACL_DOMAIN_NAME");

				// Without a stored domain the ACL is resolved from the value alone by AclUtils;
				// with one it is looked up by domain and name.
				if(aclDomainName == null)
				{
                    newACLId = AclUtils.getACLId(context, value);
				}
				else
                {
					newACLObj = context.getSession().getACL(aclDomainName, String.valueOf(value));
   	                newACLId = newACLObj.getObjectId().getId();
  	            }
   	            
   	            AclUtils.applyPermissionChanges(context, originalAclId, newACLId, sysObj);
			}
			catch(Exception ex)
            {
				// Any failure is logged with the ACL, domain, object id and login user, the object
				// is reverted, and the error is rethrown as a DfException with the same message.
				StringBuilder errorMsg = new StringBuilder("Could not set the ACL: \"").append(String.valueOf(value));
				errorMsg.append("\" ,with domain name: \"");
				errorMsg.append(context.getTransientData("ACL_DOMAIN_NAME"));
				errorMsg.append("\" ,on object ");
				errorMsg.append(sysObj.getObjectId().getId());
				errorMsg.append(" by performer ");
				errorMsg.append(context.getSession().getLoginUserName());
				DfLogger.warn(PackageUtils.class, errorMsg.toString(), null, ex);
				sysObj.revert();
				throw new DfException(errorMsg.toString(), ex);
			}
		}
	}
	
	/**
	 * This method sets the value object for attribute, for corresponding Docbase
	 * object passed as param.
	 * 
	 * @param obj
	 *            - Docbase object to store content/attribute value
	 * @param attrName
	 *            - name of attribute, whose value is set
	 * @param value
	 *            - value object to be set
	 * @exception DfException
	 */
	@Deprecated
	public static void setAttributeValue(IDfPersistentObject obj, 
			                      String attrName, Object value)
		throws DfException {
		// Overwrites the value at index 0 using mode 3.
		setRepeatingAttribute(obj, attrName, value, 0, 3);
	}

	public static void setAttributeValue(IDfPersistentObject obj,
			String attrName, int index, boolean isLastIndex, Object value, int targetWriteOption)
			throws DfException {
		// A null value writes nothing.
		if(value == null)
		{
			return;
		}

		int attrValueCount = getAttributeValueCount(obj, attrName);
		// LAST or an index past the count moves to the last existing value, or 0 when the
		// attribute is empty. An index equal to the count is kept, so a write there appends. With
		// 3 values, index 5 or LAST becomes 2, while index 3 stays 3.
		if(isLastIndex || index > attrValueCount)
		{
			index = attrValueCount != 0 ? attrValueCount - 1 : 0;
		}
		// List elements go to consecutive positions starting at the index: index 1 with two values
		// writes positions 1 and 2.
		if (value instanceof List) {
			List valueList = (List) value;
			for(int i=0; i<valueList.size(); i++)
			{
				setRepeatingAttribute(obj, attrName, valueList.get(i), i + index, targetWriteOption);
			}
		} else {
			setRepeatingAttribute(obj, attrName, value, index, targetWriteOption);
		}
	}
	
	private static void setRepeatingAttribute(IDfPersistentObject obj,
			String attrName, Object value, int index, int targetWriteOption) throws DfException {
	    int attrType;
		
		// A single-valued attribute is always overwritten, whatever option was asked for.
		if(!obj.isAttrRepeating(attrName))
		{
			targetWriteOption = 3;
		}
		
		// Mode 1 inserts after the given position, capped at the value count. With 3 values, index
		// 2 becomes 3, which appends at the end.
		if(targetWriteOption == 1)
		{
			index = index + 1;
			int attrValueCount = getAttributeValueCount(obj, attrName);
			if(index > attrValueCount)
			{
				index = attrValueCount;
			}
		}

		attrType = getAttributeType(attrName, obj);
		// Booleans use the dedicated setter or insert call. Option values other than 1, 2 or 3
		// write nothing.
		if (attrType == IDfType.DF_BOOLEAN) {
			// The null defaults here and below apply to null list elements, because
			// setAttributeValue already returns on a null value.
			value = value == null ? "false" : value;
			Boolean booleanValue = ClassConversionUtils.convertToBoolean(value);
			if(targetWriteOption == 3)
			{
				obj.setRepeatingBoolean(attrName, index, booleanValue);
			}
			else if(targetWriteOption == 2 || targetWriteOption == 1)
			{
				obj.insertBoolean(attrName, index, booleanValue);
			}
		} else if (attrType == IDfType.DF_TIME) {
            IDfTime timVal;
			if(value == null)
			{
				timVal = DfTime.DF_NULLDATE;
			}
			else
			{
				Date dateValue = (Date)ClassConversionUtils.convertObject(value, DfValue.DF_TIME);
				timVal = new DfTime(dateValue);
			}
			setRepeatingAttrValue(obj, attrName, index, targetWriteOption,
                                  new DfValue(timVal, DfValue.DF_TIME));
		} else if (attrType == IDfType.DF_DOUBLE) {
			value = value == null ? "0.0" : value;
			Double doubleValue = ClassConversionUtils.convertToDouble(value);
			setRepeatingAttrValue(obj, attrName, index, targetWriteOption,
                                  new DfValue(doubleValue, DfValue.DF_DOUBLE));
		} else if (attrType == IDfType.DF_INTEGER) {
			value = value == null ? "0" : value;
            Integer intValue = ClassConversionUtils.convertToInteger(value);
			setRepeatingAttrValue(obj, attrName, index, targetWriteOption,
                                  new DfValue(intValue, DfValue.DF_INTEGER));
		} else if (attrType == IDfType.DF_STRING) {
			value = value == null ? "" : value;
			String stringValue = ClassConversionUtils.convertToString(value);
			setRepeatingAttrValue(obj, attrName, index, targetWriteOption, 
                                  new DfValue(stringValue, DfValue.DF_STRING));
		} else if (attrType == IDfType.DF_UNDEFINED) {
			// Attributes of undefined type are left untouched
		} else if (attrType == IDfType.DF_ID) {
			value = value == null ? DfId.DF_NULLID : value;
		    IDfId idValue = ClassConversionUtils.convertToId(value);
			setRepeatingAttrValue(obj, attrName, index, targetWriteOption, 
                                  new DfValue(idValue, DfValue.DF_ID));
		} else {
			// Any other attribute type is rejected with an unchecked exception.
			throw new RuntimeException("Cannot set attribute value for attr '"
					   + attrName + "' to an object to type "
					   + value.getClass().getName());
		}
	}

	private static int getAttributeType(String attrName, IDfPersistentObject obj)
		throws DfException {
		return obj.getAttrDataType(attrName);
	}
	
	/**
	 * Mode 3 replaces the value at the index and modes 1 and 2 insert there. Any failure becomes a
	 * DfException naming the value, attribute and object.
	 */
	private static void setRepeatingAttrValue(IDfPersistentObject obj,
                               String attrName, int index,
                               int targetWriteOption,
                               IDfValue attrValue)
		throws DfException {
		try
		{
			if (targetWriteOption == 3) {
				obj.setRepeatingValue(attrName, index, attrValue);
			} else if ((targetWriteOption == 2) || (targetWriteOption == 1)) {
				obj.insertValue(attrName, index, attrValue);
			}
		}
		catch(Throwable t)
		{
			throw new DfException("Could not set the value " + attrValue.asString() + " for attribute " + attrName + " on the object " + obj.getObjectId().getId(), t);
		}
	}
	
	private static void setFolderPath(IDfSysObject obj, Object pathObj, DocbaseObjectNode node, int targetWriteOption) throws DfException
	{		
		// The index is an insertion point among the folder paths, not a clamp to the last one.
		IndexNode attrIndex = node.getAttributeIndex();
		
		int index = attrIndex.getIndex();

		int pathCount = obj.getFolderIdCount();
		// An object in no folder starts at index 0; LAST or an index past the count appends. With
		// 2 folders, LAST becomes 2.
		if(pathCount == 0)
		{
			index = 0;
		}
		else if(attrIndex.isLast() || index > pathCount)
		{
			index =  pathCount;
		}
		
		if(pathObj instanceof List)
		{
			for(Object path : (List) pathObj)
			{
				// Each list element goes to the next index, and each call reads the current links
				// again and saves the object.
				setFolderPath(obj, ClassConversionUtils.convertToString(path), index++, targetWriteOption);
			}
		}
		else
		{
			setFolderPath(obj, ClassConversionUtils.convertToString(pathObj), index, targetWriteOption);
		}
	}

	/**
	 * Works on a copy of the current paths. Mode 3 replaces the path at the index, or appends when
	 * the index is past the end. Other modes insert at the index. Current [/a,/b] with mode 3,
	 * index 1 and /c gives [/a,/c]; inserting /c at index 0 gives [/c,/a,/b].
	 */
	public static void setFolderPath(IDfSysObject obj, String path, int index, int targetWriteOption) throws DfException
	{
        List<String> currFolderPaths = DocbaseUtils.getAllFolderPaths(obj);
	    List<String> tgtFolderPaths = new ArrayList<String>(currFolderPaths);

		try
		{
			if (targetWriteOption == 3) {
				if (index >= tgtFolderPaths.size()) {
					tgtFolderPaths.add(path);
				} else {
					tgtFolderPaths.set(index, path);
				}
			} else {
				tgtFolderPaths.add(index, path);
			}

			// A path that would appear twice, such as /a written at index 1 of [/a,/b] in mode 3,
			// only logs a warning and changes nothing.
			if (tgtFolderPaths.indexOf(path) != tgtFolderPaths.lastIndexOf(path)) {
				DfLogger.warn(DocbaseUtils.class, "Folder path value: {0} already linked to object: {1}", new String[]{path, obj.getObjectName()}, null);
				return;
			}

            // All current links are removed and the full target list is linked again, so the order
            // of the links follows the target list.
            for(String currFolderPath : currFolderPaths)
            {
                obj.unlink(currFolderPath);
            }
            for(String tgtFolderPath : tgtFolderPaths)
            {
                obj.link(tgtFolderPath);
            }

			// Saved only after every link succeeded.
			obj.save();
		}
		catch(DfAlreadyLinkedException ex)
		{
			// An already-linked path only logs a warning, and the save above is skipped.
			DfLogger.warn(DocbaseUtils.class, "Folder path value: {0} already linked to object: {1}", new String[]{path, obj.getObjectName()}, null);
		}
	}

	/**
	 * Created once, when this nested class is first used, from the mappingrulesengine resource
	 * bundle; the flag then stays fixed for the life of the class.
	 */
	private static class MappingRulesPreferences
    {
        private static String MAPPING_RULE_PROPERTIES = "mappingrulesengine";
		private static MappingRulesPreferences mappingRulesPreferences = new MappingRulesPreferences();
		private boolean canIncludeFolderName;

		private MappingRulesPreferences() {
			ResourceBundle bpmBundle = null;
            try
            {
            	// Uses the current thread's context class loader and default locale to find
            	// mappingrulesengine.properties or a locale variant of it.
            	bpmBundle = PropertyResourceBundle.getBundle(MAPPING_RULE_PROPERTIES, Locale.getDefault(),Thread.currentThread().getContextClassLoader());
               	DfLogger.debug(PackageUtils.class, "Loaded mappingrule.properties", null, null);
            }
            catch(Throwable throwable)
            {
                DfLogger.debug(PackageUtils.class, "Unable to load resource bundle for {0}", new String[]{MAPPING_RULE_PROPERTIES}, throwable);
            }

            if(bpmBundle == null)
            {
               	DfLogger.debug(PackageUtils.class, "mappingrule resource bundle is null", null, null);
           		// A missing bundle turns folder-name inclusion off.
           		canIncludeFolderName = false;
            }
            else
            {
            	DfLogger.debug(PackageUtils.class, "Got the value {0} for property datamapper.rfolderpath.includefoldername",
           						new String[]{bpmBundle.getString("datamapper.rfolderpath.includefoldername")}, null);
   				// Boolean.valueOf is true only for "true" in any case; any other text gives false.
   				this.canIncludeFolderName = Boolean.valueOf(bpmBundle.getString("datamapper.rfolderpath.includefoldername"));
            }
		}

		boolean canIncludeFolderName() {
			return canIncludeFolderName;
		}

		static MappingRulesPreferences getInstance() {
			return mappingRulesPreferences;
		}
	}
}
