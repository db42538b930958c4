/*
 * Resolves rendition-related package nodes against a repository sys object, for both reads and
 * writes. The DocbaseObjectNode path builds one RenditionInfo per rendition, each with its format
 * object looked up by DQL, and wraps them in MultiValueData. It selects entries by index string,
 * or by a condition expression evaluated through a DataExtractor that calls
 * RenditionInfo.getValue(String), and the chosen entries then read or write the node. The
 * PersistentObjectNode path works on raw rendition collections instead, using an IndexNode's
 * position, last or all flags to return format attributes, local content files or XPath values
 * read from those files.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.DocbaseObjectNode;
import com.seldevia.bps.mapper.IndexNode;
import com.seldevia.bps.mapper.NodeType;
import com.seldevia.bps.mapper.PersistentObjectNode;
import com.seldevia.bps.mapper.expression.DataExtractor;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfValue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.w3c.dom.Document;

public class RenditionUtils {
    
    /**
     * Rejects non-sys objects, since renditions are read only through IDfSysObject. A selection
     * that yields a list produces a list of per-rendition values in the same order, a single
     * selection yields one value, and no match yields null.
     */
    public static Object getValue(DocbaseObjectNode pkgNode, 
            ExecutionContext context, IDfPersistentObject obj) throws DfException  {
        
        if (!(obj instanceof IDfSysObject)) {
            throw new RuntimeException("Cannnot get rendition properties for a non sys object");
        }
        
        // Each call runs one rendition query plus one format query per rendition; nothing is
        // cached between calls.
        List<RenditionInfo> renditionInfoList = getRenditionInfo((IDfSysObject)obj, context);
        MultiValueData<RenditionInfo> renditionMVData = new MultiValueData<RenditionInfo>(renditionInfoList);
        Object selectedObject = null;
        if (pkgNode.getRenditionIndex().isConditional()) {
             selectedObject = evaluateConditionExpr(renditionMVData, pkgNode);
        } else {
             selectedObject = renditionMVData.selectValue(pkgNode.getRenditionIndex().getIndexStr());
        }
        if (selectedObject instanceof List) {
            List< RenditionInfo> selectedValueList = (List<RenditionInfo>)selectedObject;
            List<Object> retValue = new ArrayList<Object>(); 
            for (RenditionInfo info : selectedValueList) {
                retValue.add(info.getValue(pkgNode));
            }
            return retValue;
        } else {
            RenditionInfo selectedValue = (RenditionInfo)selectedObject;
            if(selectedObject == null)
                return null;
            return selectedValue.getValue(pkgNode);
        }
    }

    /**
     * Lets a DfException from expression evaluation pass through unchanged and wraps any other
     * exception in a RuntimeException, so callers only need to declare DfException.
     */
    private static Object evaluateConditionExpr(
            MultiValueData<RenditionInfo> renditionMVData,
            DocbaseObjectNode pkgNode) throws DfException {
        
        DataExtractor<RenditionInfo> renditionDataExtractor = getRenditionDataExtractor();
        Object selectedObject = null;
        try {
            selectedObject = renditionMVData.evaluateExpression(
                    pkgNode.getRenditionIndex().getConditionExpr(), renditionDataExtractor);
        } catch (DfException ex) {
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException("Cannot evaluate expression", e);
        }
        return selectedObject;
    }
    
    @SuppressWarnings("unchecked")
    private static DataExtractor<RenditionInfo> getRenditionDataExtractor() {
        DataExtractor<RenditionInfo> renditionDataExtractor = new DataExtractor() {

            public Object getValue(Object data, String nodeName) throws Exception {
                RenditionInfo renditionInfo = (RenditionInfo)data;
                return renditionInfo.getValue(nodeName);
            }
        };
        return renditionDataExtractor;
    }
    
    /**
     * Chooses the RenditionInfo to write through, creating one without a format when nothing
     * matches, and delegates the write to it.
     */
    public static void setValue(DocbaseObjectNode pkgNode, 
            ExecutionContext context, IDfPersistentObject obj, Object value) throws DfException {
        
        if (!(obj instanceof IDfSysObject)) {
            throw new RuntimeException("Cannnot set rendition properties for a non sys object");
        }
        
        List<RenditionInfo> renditionInfoList = getRenditionInfo((IDfSysObject)obj, context);
        MultiValueData<RenditionInfo> renditionMVData = new MultiValueData<RenditionInfo>(renditionInfoList);

        RenditionInfo renditionInfo = null;
        if (pkgNode.getRenditionIndex().isConditional()) {
            Object selectedObject = evaluateConditionExpr(renditionMVData, pkgNode);
            // When no existing rendition satisfies the condition, a placeholder is kept in
            // transient data under a key built from the object id and the condition. The
            // format-node call and the later data-node call for the same condition then reach the
            // same instance.
            if (selectedObject == null) {
                renditionInfo = (RenditionInfo)context.getTransientData(
                        getRenditionBasedOnCondKey(obj, pkgNode));
                if (renditionInfo == null) {
                    renditionInfo = new RenditionInfo((IDfSysObject)obj, context);
                    context.setTransientData(getRenditionBasedOnCondKey(obj, pkgNode), renditionInfo);
                }
            } else {
                // A conditional write must resolve to a single RenditionInfo; a list or any other
                // result is rejected.
                if (!(selectedObject instanceof RenditionInfo)) {
                    throw new RuntimeException("Conditional evaluation resulted in an invalid object ");
                }
                renditionInfo = (RenditionInfo)selectedObject;
            }
        } else {
            if (renditionMVData.isIndexValid(pkgNode.getRenditionIndex().getIndexStr())) {
                renditionInfo = renditionMVData.getValue(pkgNode.getRenditionIndex().getIndexStr());
            } else {
                renditionInfo = new RenditionInfo((IDfSysObject)obj, context);
                renditionMVData.setValue(pkgNode.getRenditionIndex().getIndexStr(), renditionInfo);
            }
        }

        renditionInfo.setValue(pkgNode, value);
    }

    /**
     * The key has the form Rendition_, then the object id, an underscore and the string form of
     * the condition expression.
     */
    private static String getRenditionBasedOnCondKey(IDfPersistentObject obj,
            DocbaseObjectNode pkgNode) throws DfException {
        return "Rendition_" + obj.getObjectId().toString() 
        + "_" + pkgNode.getRenditionIndex().getConditionExpr();
    }

    // Doubles single quotes so a value can be embedded in a DQL string literal
    private static String escapeDqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Builds one RenditionInfo per row of the object's renditions, in collection order, looking up
     * each row's full_format name as a dm_format object. The escaped name keeps a quote inside it
     * from ending the DQL literal. Errors while closing the collection are swallowed, so they
     * cannot replace the returned list or an exception already thrown.
     */
    private static List<RenditionInfo> getRenditionInfo(IDfSysObject obj,
            ExecutionContext context) throws DfException {
        IDfCollection renditionCollection = null;
        List<RenditionInfo> retValue = new ArrayList<RenditionInfo>();
        try {    
            renditionCollection = obj.getRenditions("full_format");
            while (renditionCollection.next()) {
                
                String formatName = renditionCollection.getString("full_format");
                IDfSession session = context.getSession();
                IDfFormat format = (IDfFormat)session.getObjectByQualification("dm_format where name = '"
                + escapeDqlLiteral(formatName) + "'");
                RenditionInfo renditionInfo = new RenditionInfo(obj, format, context); 
                retValue.add(renditionInfo);
            }
            return retValue;
        } finally {
            try {
                if (renditionCollection != null) {
                    renditionCollection.close();
                }
            } catch (Throwable ignore) {
                // ignore
            }
        }
    }
    
    /**
     * Positional counterpart for PersistentObjectNode, which dispatches on node type. XPath nodes
     * fetch the selected file or files and evaluate the expression, logging any failure and
     * returning null. Data nodes return a File or a list of Files, and other types return format
     * attributes.
     */
    @SuppressWarnings("unchecked")
    public static Object getRenditionValue(PersistentObjectNode node, 
            ExecutionContext context, IDfPersistentObject obj) throws DfException {
        // The count comes from a separate query and is used to clamp indexes and to compute the
        // last position.
        int size =getNoOfRenditions(obj);
        IndexNode indexNode = node.getRenditionIndex();
        Object fileObj;
        switch (node.getType())
        {
        case RENDITION_DATA_XPATH :
            try
            {
	            fileObj = getRenditionContent((IDfSysObject)obj, indexNode.getIndex(), 
	                indexNode.isLast(), indexNode.isAll(), size);
	            if(fileObj == null) 
	                return null;
	            return evalXPathExprForRenditionCont(fileObj, node.getXPathExpression());
	        }
            catch(Exception e)
            {
                DfLogger.error(RenditionUtils.class, "Could not get value of package rendition data with xml schema: Package Name: {0} , XPath Expression: {1}, Object Id: {2}",
             	  		new String[]{node.getPackageName(), node.getXPathExpression().getXPathExpr(),
                        obj == null ? DfId.DF_NULLID.toString() :obj.getObjectId().toString()}, e);
             	return null;
            }
        case RENDITION_DATA :
            return getRenditionContent((IDfSysObject)obj, indexNode.getIndex(), 
                    indexNode.isLast(), indexNode.isAll(), size);
       default :
            return getRenditionInfo((IDfSysObject) obj, context, node.getType(), 
                    indexNode.getIndex(), indexNode.isLast(), indexNode.isAll(), size);
       }     
    }
    /**
     * Counts rows by walking a fresh rendition collection to its end, closing it even if iteration
     * fails. A non-sys object fails on the cast with a ClassCastException.
     */
    public static int getNoOfRenditions(IDfPersistentObject obj) throws DfException
    {
        IDfCollection collection = ((IDfSysObject) obj).getRenditions("");
        int count = 0;
        try {
        while(collection.next())
        {
            count++;
        }
        } finally {
            collection.close();
        }
        return count;
    }

    // Evaluates the XPath expression on a single rendition file or on each file of a list
    @SuppressWarnings("unchecked")
    public static Object evalXPathExprForRenditionCont(Object fileObj,
            XPathExpression xPathExpr) throws Exception {
        FileInputStream stream = null;
        try
        {
            if (fileObj instanceof List)
            {
                List<Object> returnList = new ArrayList<Object>();
                List<File> fileList = (List<File>) fileObj;
                // Each stream is closed right after parsing, so at most one file is open at a
                // time, and results keep the order of the file list. The finally block closes
                // whatever is still open if parsing or value extraction throws.
                for ( File file : fileList)
                {
                    stream = new FileInputStream(file);
                    Document docBody = XMLUtils.parse(stream);
                    stream.close();
                    stream = null;
                    returnList.add(XMLSchemaValueUtils.getElementValue(docBody,
                                                                       xPathExpr));
                }
                return returnList;
            }
            // Any argument that is not a List is treated as a single File.
            File renditionFile = (File)fileObj;
            stream = new FileInputStream(renditionFile);
            Document docBody = XMLUtils.parse(stream);
            return XMLSchemaValueUtils.getElementValue(docBody, xPathExpr);
        }
        finally
        {
            if (stream != null) {
                stream.close();
            }
        }
    }
    /**
     * Format-attribute reader for positional access. The asserts, active only with -ea, set the
     * contract: at most one of isLast and isAll is set, and index is -1 exactly when one of them
     * is. An object without renditions gives null, except with isAll, where the empty collection
     * gives an empty list.
     */
    public static Object getRenditionInfo(IDfSysObject obj,
            ExecutionContext context, NodeType nodeTypeName, int index, boolean isLast, boolean isAll, int size) throws DfException {

        assert (!isLast || !isAll) : "Last and All cannot be true or false at the same time";

        assert ((index >= 0 && !isLast && !isAll)
                || (index == -1 && (isLast || isAll))) : "Index cannot be -1 when index is not ALL or LAST";

        IDfCollection renditionCollection = obj.getRenditions("full_format");
        try {

        if (size == 0 && !isAll) {
            return null;
        }
        if (isLast) {
            // For size 4 the last index is 3; sizes 0 and 1 both give 0.
            int lastIndex = ((size == 1) || (size == 0)) ? 0 : (size - 1);
            return getRenditionInfo(renditionCollection, lastIndex, nodeTypeName, context,
                    size);
        }
        if (isAll) {
            ArrayList attrValue = new ArrayList();
            String retVal = "";
            String format = "";
            // Each row contributes one string, in collection order.
            while (renditionCollection.next()) {
                IDfTypedObject typedObject = renditionCollection.getTypedObject();
                attrValue.add(getRenditionInfo(typedObject, context, nodeTypeName));
            }
            return attrValue;
        }
        return getRenditionInfo(renditionCollection, index, nodeTypeName, context, size);
        } finally {
            renditionCollection.close();
        }
    }
    
    /**
     * Walks the collection to the requested row after clamping: an index at or past size becomes
     * size minus 1, so index 7 with size 3 reads the third row. If the collection ends first, an
     * empty string is returned.
     */
    public static Object getRenditionInfo(IDfCollection renditionCollection, 
            int index, NodeType nodeTypeName, ExecutionContext context, int size) throws DfException {

        int cnt = 0;
        index = ((index >= size) ? (size - 1) : index);
        String format = "";
        while (renditionCollection.next()) {
            if (cnt == index) {
                IDfTypedObject typedObject = renditionCollection.getTypedObject();
                return getRenditionInfo(typedObject, context, nodeTypeName);
            }
            cnt++;
        }
        return format;
    }

    /**
     * Finds the full_format attribute by scanning the row's attributes, then looks that name up as
     * a dm_format object. It returns the format's MIME type, DOS extension or name according to
     * the node type; any other node type gets the raw format name from the row.
     */
    private static String getRenditionInfo(IDfTypedObject typedObject, 
            ExecutionContext context, NodeType nodeTypeName) throws DfException {
       
        Enumeration<IDfAttr> objAttributes = typedObject.enumAttrs();    
        IDfValue value;
        String format = "";
        while (objAttributes.hasMoreElements())
        {
            IDfAttr objectAttribute = objAttributes.nextElement();
            String attributeName = objectAttribute.getName();
            if (attributeName.equals("full_format"))
            {
                value = typedObject.getValue(attributeName);
                format = value.asString();
            }
        }
		IDfFormat idfFormat = (IDfFormat) context.getSession().getObjectByQualification(
				"dm_format where name = '" + escapeDqlLiteral(format) + "'");
        if(nodeTypeName == NodeType.RENDITION_MIME_CONTENT_TYPE)
            return idfFormat.getMIMEType();
        else if(nodeTypeName == NodeType.RENDITION_DOS_EXTN)
            return idfFormat.getDOSExtension();
        else if(nodeTypeName == NodeType.RENDITION_FORMAT)
            return idfFormat.getName();
        else 
            return format;
    }

    /**
     * Same clamp-and-walk as the format variant, but returns a File built from the path in the
     * row's set_file attribute. Returns null when the row is not reached or has no set_file
     * attribute.
     */
    static Object getRenditionContent(IDfCollection renditionCollection, 
            int index, int size) throws DfException {

        int cnt = 0;
        index = ((index >= size) ? (size - 1) : index);
        while (renditionCollection.next()) {
            if (cnt == index) {
                IDfTypedObject typedObject = renditionCollection.getTypedObject();
                Enumeration<IDfAttr> objAttributes = typedObject.enumAttrs();    
                while (objAttributes.hasMoreElements())
                {
                    IDfAttr objectAttribute = objAttributes.nextElement();
                    String attributeName = objectAttribute.getName();
                    if (attributeName.equals("set_file"))
                    {
                        IDfValue dfColumnValue = typedObject.getValue(attributeName);
                        File file = new File(dfColumnValue.asString());
                        return file;
                    }
                }
            }
            cnt++;
        }
        return null;
    }

    
    /**
     * Content counterpart of the positional format reader, with the same asserts and size
     * handling. The collection is queried with the set_file attribute, so each row carries a path
     * to the rendition's content.
     */
    @SuppressWarnings("unchecked")
    static Object getRenditionContent(IDfSysObject obj,
            int index, boolean isLast, boolean isAll, int size) throws DfException {

        assert (!isLast || !isAll) : "Last and All cannot be true or false at the same time";

        assert ((index >= 0 && !isLast && !isAll)
                || (index == -1 && (isLast || isAll))) : "Index cannot be -1 when index is not ALL or LAST";

        IDfCollection renditionCollection = obj.getRenditions("set_file");
        try {

        if (size == 0 && !isAll) {
            return null;
        }
        if (isLast) {
            int lastIndex = ((size == 1) || (size == 0)) ? 0 : (size - 1);
            return getRenditionContent(renditionCollection, lastIndex, size);
        }
        // Gathers one File per row that has a set_file attribute, so an object with no renditions
        // yields an empty list.
        if (isAll) {
            List<File> attrValue = new ArrayList<File>();
            while (renditionCollection.next()) {
                IDfTypedObject typedObject = renditionCollection.getTypedObject();
                Enumeration<IDfAttr> objAttributes = typedObject.enumAttrs();    
                while (objAttributes.hasMoreElements())
                {
                    IDfAttr objectAttribute = objAttributes.nextElement();
                    String attributeName = objectAttribute.getName();
                    if (attributeName.equals("set_file"))
                    {
                        IDfValue dfColumnValue = typedObject.getValue(attributeName);
                        File file = new File(dfColumnValue.asString());
                        attrValue.add(file);
                    }
                }
            }
            return attrValue;
        }
        return getRenditionContent(renditionCollection, index, size);
        } finally {
            renditionCollection.close();
        }
    }
}
