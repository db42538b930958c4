/*
 * Holds one rendition of a repository sys object together with its format and execution context,
 * and maps package nodes onto that rendition for reads and writes. Reads answer format properties
 * from the format object. Content reads download the rendition into a temp file, which is cached
 * per object and format in a map kept in the context's transient data, so repeated data and XPath
 * reads share one download. Writes run in two steps against the context: a format-type node first
 * resolves a format name and stores it as transient data. A later data or XPath node reads that
 * name to attach the content as a new rendition and save the object.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.DocbaseObjectNode;
import com.seldevia.bps.mapper.NodeType;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

class RenditionInfo {
    private IDfSysObject object;
    private IDfFormat format;
    private ExecutionContext context;
    
    /**
     * Instances built here carry no format, so the read branches that call format methods rely on
     * setFormat having been called, while the write path takes its format name from transient data
     * instead.
     */
    public RenditionInfo(IDfSysObject object, ExecutionContext context) {
        this.object = object;
        this.context = context;
    }
    
    public RenditionInfo(IDfSysObject object, IDfFormat format, ExecutionContext context) {
        
        this.object = object;
        this.format = format;
        this.context = context;
    }
    
    public IDfSysObject getSysObject() {
        return object;
    }
    
    public IDfFormat getFormat() {
        return format;
    }

    public void setFormat(IDfFormat format) {
        this.format = format;
    }
    
    public ExecutionContext getExecutionContext() {
        return context;
    }
    
    /**
     * Dispatches on the node type: the format branches read the format object, data returns a
     * local File, and XPath returns the value parsed out of that file. Any other node type is
     * rejected with a RuntimeException.
     */
    public Object getValue(DocbaseObjectNode pkgNode) throws DfException {
        
        switch (pkgNode.getType()) {
            case RENDITION_MIME_CONTENT_TYPE:
                return getMimeType();
            case RENDITION_DOS_EXTN:
                return getDosExtension();
            case RENDITION_FORMAT:
                return format.getName();
            case RENDITION_DATA :
                return getRenditionData();
            case RENDITION_DATA_XPATH :
                return getXPathExprValue(pkgNode);
            default :
                throw new RuntimeException("Invalid packageNode " + pkgNode);
        }
    }
    
    /**
     * Downloads the rendition only when the cache has no file for this object and format. XPath
     * failures are logged and turned into null, but a DfException from the download itself
     * propagates because it sits outside the try.
     */
    private Object getXPathExprValue(DocbaseObjectNode pkgNode) throws DfException {
        File renditionFile = getRenditionFileFromExecCtx();
        if(renditionFile == null)
        {
            renditionFile = ClassConversionUtils.createTempFile(context.getResourceContext()); 
            object.getFileEx(renditionFile.getAbsolutePath(),
                        format.getName(), 0, false);
            // Registering the file lets a later data or XPath read on the same object and format
            // reuse it instead of fetching again.
            setRenditionFileToExecCtx(renditionFile);
        }
        try
        {
	        return RenditionUtils.evalXPathExprForRenditionCont(renditionFile, pkgNode.getXPathExpression());
	    }
	    catch(Exception e)
	    {
	        DfLogger.error(RenditionUtils.class, "Could not get value of package rendition data with xml schema: XPath Expression: {1}",
	     	  		new String[]{pkgNode.getXPathExpression().toString()}, e);
	     	return null;
	    }
    }

    /**
     * Same cache-or-download steps as the XPath read, returning the File itself rather than a
     * parsed value.
     */
    private Object getRenditionData() throws DfException {        
        File contentFile =  getRenditionFileFromExecCtx();
        if(contentFile == null)
        {
            contentFile = ClassConversionUtils.createTempFile(context.getResourceContext());
            object.getFileEx(contentFile.getAbsolutePath(),
                        format.getName(), 0, false);
            setRenditionFileToExecCtx(contentFile);
        }
        return contentFile;
    }
    
    private Object getDosExtension() throws DfException {
        return format.getDOSExtension();
    }

    private Object getMimeType() throws DfException {
        return format.getMIMEType();
    }
    
    /**
     * Write counterpart of getValue. Callers must set a MIME, DOS-extension or format node before
     * the data or XPath node, because only those store RENDITION_FORMAT_NAME. The name lives in
     * the context, not in this instance, so it applies to whichever rendition is written next in
     * that context.
     */
    public void setValue(DocbaseObjectNode pkgNode, Object value) throws DfException {

        if (pkgNode.getType() == NodeType.RENDITION_DATA) {
            String formatName = (String)context.getTransientData("RENDITION_FORMAT_NAME");
            // Without a previously stored format name the content cannot be attached, so the write
            // fails fast, reporting the object's id, content type and primary format extension.
            if(formatName == null)
                throw new RuntimeException("Could not set rendition for object " + object.getObjectId() + " ;content-type: " + object.getContentType()
                + " ; format : "
                + formatName +
                " ; file-extension: " + object.getFormat().getDOSExtension());
            // The value is turned into a file, added as a rendition under the stored format name,
            // and saved so the new rendition persists.
            File file = ClassConversionUtils.convertToFile(context.getResourceContext(), value);
            object.addRendition(file.getAbsolutePath(), formatName);
            object.save();
        } else if (pkgNode.getType() == NodeType.RENDITION_DATA_XPATH) {
            FileInputStream stream = null;
            try
            {
	            String formatName = (String)context.getTransientData("RENDITION_FORMAT_NAME");
	            if(formatName == null)
	                throw new RuntimeException("Could not set rendition for object " + object.getObjectId() + " ;content-type: " + object.getContentType()
	                + " ; format : "
	                + formatName +
	                " ; file-extension: " + object.getFormat().getDOSExtension());
	            // The incoming value is converted to a file and parsed as XML. The value is then
	            // written at the node's XPath with a leading slash prepended, and the document is
	            // serialized back over the same file.
	            File file = ClassConversionUtils.convertToFile(context.getResourceContext(), value);
	            Document doc = null;
                if (file != null) {
                        stream = new FileInputStream(file);
                    doc = XMLUtils.parse(stream);
                }
	            XPathUtils.setValue(doc, new XPathExpression("/" + pkgNode.getXPathExpression()).getXPathNodeDetails(), value);
	            // The input stream is closed before the transformer rewrites the file, so the file
	            // is not held open while it is overwritten.
	            if (stream != null) {
	                stream.close();
	                stream = null;
	            }
	            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
	            object.addRendition(file.getAbsolutePath(), formatName);
	            object.save();
	        }
	        catch(Exception e)
	        {
	            // Every failure in this branch, including the missing-format RuntimeException, is
	            // logged and rethrown as a DfException that carries the node and value.
	            DfLogger.error(DocbaseUtils.class, "Could not set value of package rendition data with xml schema: XPath Expression: {0}, Value : {1}",
	     	 		new String[]{pkgNode.toString(), value != null ? value.toString() : null}, e);
	     	    throw new DfException("Error in setting value of package rendition schema data : {0}, {1}",
		     			new String[]{pkgNode.toString(), value != null ? value.toString() : null}, e);
	        }
			finally {
				// Closes the stream only when an exception skipped the normal close; a close error
				// is ignored so it cannot hide the original failure.
				if (stream != null) {
					try{
					   stream.close();
					} catch(IOException ioe) {
                        //do nothing
                    }
				}
            }
        } else {
            // Format-type nodes only translate the value into a repository format name; no
            // rendition is written until a data or XPath node follows.
            String strValue = ClassConversionUtils.convertToString(value);
            String formatName = "";
            switch (pkgNode.getType()) {
                case RENDITION_MIME_CONTENT_TYPE:
                    formatName  = PackageUtils.getFormatNameFromMimeType(context.getSession(), strValue);
                    break;
                case RENDITION_DOS_EXTN:
                    formatName  = PackageUtils.getFormatNameFromDOSExtn(context.getSession(), strValue);
                    break;
                case RENDITION_FORMAT:
                    formatName  = strValue;
                    break;
                default:
                    throw new RuntimeException("Could not set rendition for object " + object.getObjectId() + " ;content-type: " + object.getContentType()
                    + " ; format : "
                    + formatName +
                    " ; file-extension: " + object.getFormat().getDOSExtension());
            }
            // Overwrites any name stored by an earlier format node in the same context.
            context.setTransientData("RENDITION_FORMAT_NAME", formatName);
        }
    }

    /**
     * The key is the object id, an underscore and the format name, so the same object can cache
     * one file per format.
     */
    private void setRenditionFileToExecCtx(File file) throws DfException {
        
        Map<String, File> objToRenditionContentMap = getObjectIdToRenditionContentMap();
        objToRenditionContentMap.put(object.getObjectId().toString() + "_"+ format.getName(), file);
    }

    private File getRenditionFileFromExecCtx() throws DfException {
        Map<String, File> objToRenditionContentMap = getObjectIdToRenditionContentMap();
        File contentFile =  objToRenditionContentMap.get
                (object.getObjectId().toString() + "_"+ format.getName());
        return contentFile;
    }
    
    /**
     * Creates the shared map lazily on first use and stores it in the context, so every
     * RenditionInfo built on the same context sees the same cache.
     */
    @SuppressWarnings("unchecked")
    private Map<String, File> getObjectIdToRenditionContentMap() {
        Map<String, File> objToRenditionContentMap = 
            (Map<String, File>)context.getTransientData("OBJECT_TO_RENDITION_CONTENT_MAP");
        if(objToRenditionContentMap == null)
        {
            objToRenditionContentMap = new HashMap<String, File>();
            context.setTransientData("OBJECT_TO_RENDITION_CONTENT_MAP", objToRenditionContentMap);
        }
        return objToRenditionContentMap;
    }
    /**
     * String-keyed lookup used when evaluating condition expressions: content-type gives the MIME
     * type, file_extn or file-extension gives the DOS extension, and format gives the format name.
     * Names other than these resolve to null.
     */
    public Object getValue(String nodeName) throws DfException {
        if ("content-type".equals(nodeName)) {
            return getMimeType();
        } else if ("file_extn".equals(nodeName) ||
                   "file-extension".equals(nodeName)) {
            return getDosExtension();
        } else if ("format".equals(nodeName)) {
            return getFormat().getName();
        } else {
            StringTokenizer tokenizer = new StringTokenizer(nodeName, "/");
            if (!tokenizer.hasMoreTokens()) {
                return null;
            }
            if (!"data".equals(tokenizer.nextToken())) {
                return null;
            }
            return null;
        }
    }
}
