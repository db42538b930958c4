/*
 * Turns a ViewerControlBean into either an XML string built with dom4j or a JSON string built with
 * a Jackson ObjectNode. Both forms carry the bean's scalar properties and four name/value lists,
 * though only the XML form includes objectUri. Each public method builds its tree one field at a
 * time and hands each list to a private helper. That helper turns every NameValueBean into a child
 * element or field named after the bean's name. The only shared state is two constant namespaces,
 * used by the XML path alone.
 */
package com.emc.xcp.rest.core.viewer.view.util;

import com.emc.xcp.ivf.runtime.dto.NameValueBean;
import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class ViewerBeanSerializerUtil {

	/**
	 * Declared on the root element so that the xsi:type attribute written below has a bound
	 * prefix.
	 */
	private static final Namespace XSI_NS = Namespace.get("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	/**
	 * Namespace of the root element, so the root is written as dm:viewerProfile.
	 */
	private static final Namespace DOCUMENTUM_NS = Namespace.get("dm", "http://names.emc.com/documentum");

	/**
	 * This provides means for serializing the ViewerControlBean to XML string representation
	 */
	public static String serializeXmlViewerControl(ViewerControlBean viewerControl) {
		Document configDataDoc = DocumentHelper.createDocument();
		QName rootQName = QName.get("viewerProfile", DOCUMENTUM_NS);
		// The element is first created as viewerControl and then renamed by setQName, so the
		// output root tag is dm:viewerProfile while the xsi:type attribute still says
		// viewerControl.
		Element root = configDataDoc.addElement("viewerControl");
		root.setQName(rootQName);
		root.add(XSI_NS);
		root.addAttribute(QName.get("type", XSI_NS), "viewerControl");
		root.addElement("objectId").setText(viewerControl.getObjectId());
		root.addElement("objectUri").setText(viewerControl.getObjectUri());
		root.addElement("provider").setText(viewerControl.getProvider());
		root.addElement("objectName").setText(viewerControl.getObjectName());
		root.addElement("providerType").setText(viewerControl.getProviderType());
		root.addElement("format").setText(viewerControl.getFormat());
		root.addElement("versionLabel").setText(viewerControl.getVersionLabel());
		root.addElement("automationLibrary").setText(viewerControl.getAutomationLibrary());
		// setText takes a String, so numeric and flag values are converted with String.valueOf and
		// appear as plain text.
		root.addElement("pageCount").setText(String.valueOf(viewerControl.getPageCount()));
		root.addElement("allowThumbnail").setText(String.valueOf(viewerControl.getAllowThumbnail()));
		root.addElement("allowPageModify").setText(String.valueOf(viewerControl.getAllowPageModify()));
		root.addElement("displayAnnotations").setText(String.valueOf(viewerControl.getDisplayAnnotations()));
		root.addElement("allowAnnotate").setText(String.valueOf(viewerControl.getAllowAnnotate()));
		root.addElement("supportUrlFallback").setText(String.valueOf(viewerControl.getSupportUrlFallback()));
		root.addElement("optionalData").setText(viewerControl.getOptionalData());
		root.addElement("userAnnotationUrl").setText(viewerControl.getUserAnnotationUrl());
		root.addElement("allAnnotationsUrl").setText(viewerControl.getAllAnnotationsUrl());
		root.addElement("documentUploadUrl").setText(viewerControl.getDocumentUploadUrl());
		root.addElement("annotationUploadUrl").setText(viewerControl.getAnnotationUploadUrl());
		root.addElement("printAuditUrl").setText(viewerControl.getPrintAuditUrl());
		root.addElement("exportAuditUrl").setText(viewerControl.getExportAuditUrl());
		root.addElement("viewerAutomationUrl").setText(viewerControl.getViewerAutomationUrl());
		root.addElement("pageDeletionUrl").setText(viewerControl.getPageDeletionUrl());
		root.addElement("pageReorderUrl").setText(viewerControl.getPageReorderUrl());
		root.addElement("pageInsertionUrl").setText(viewerControl.getPageInsertionUrl());
		root.addElement("pageExtractionUrl").setText(viewerControl.getPageExtractionUrl());
		// The lists come after all scalar elements, each as a wrapper element whose children come
		// from the helper.
		addCollectionElement(root, "attributeList", viewerControl.getAttributeList());
		addCollectionElement(root, "parameterList", viewerControl.getParameterList());
		addCollectionElement(root, "annotationFallbackUrls", viewerControl.getAnnotationFallbackUrls());
		addCollectionElement(root, "documentFallbackUrls", viewerControl.getDocumentFallbackUrls());

		// Serializes the whole document built above to a single string.
		return configDataDoc.asXML();
	}
	
	/**
	 * Helper utility for marshalling the collection of NameValueBean to XML
	 */
	private static void addCollectionElement(Element root, String name, List<NameValueBean> list) {
		// The wrapper element is added before the loop, so an empty list still yields an empty
		// element; a null list makes the for-each throw NullPointerException.
		Element collection = root.addElement(name);
		for (NameValueBean bean : list) {
			// Each bean's name becomes an element name, so a bean named dpi with value 300 gives
			// <dpi>300</dpi> inside the wrapper. Two beans with the same name produce two sibling
			// elements.
			collection.addElement(bean.getName()).setText(bean.getValue());
		}
	}

	/**
	 * This provides means for serializing the ViewerControlBean to JSON string representation
	 */
	public static String serializeJsonViewerControl(ViewerControlBean viewerControl) {
		String objectJson = null;
		// A new mapper is created on every call; it is used both to create the tree and to write
		// it out.
		ObjectMapper objectMapper = new ObjectMapper();
		ObjectNode profileNode = objectMapper.createObjectNode();
		profileNode.put("objectId", viewerControl.getObjectId());
		profileNode.put("provider", viewerControl.getProvider());
		profileNode.put("objectName", viewerControl.getObjectName());
		profileNode.put("providerType", viewerControl.getProviderType());
		profileNode.put("format", viewerControl.getFormat());
		profileNode.put("versionLabel", viewerControl.getVersionLabel());
		profileNode.put("automationLibrary", viewerControl.getAutomationLibrary());
		// Unlike the XML form, numbers and flags are put as JSON values rather than text.
		profileNode.put("pageCount", viewerControl.getPageCount());
		profileNode.put("allowThumbnail", viewerControl.getAllowThumbnail());
		profileNode.put("allowPageModify", viewerControl.getAllowPageModify());
		profileNode.put("displayAnnotations", viewerControl.getDisplayAnnotations());
		profileNode.put("allowAnnotate", viewerControl.getAllowAnnotate());
		profileNode.put("supportUrlFallback", viewerControl.getSupportUrlFallback());
		profileNode.put("optionalData", viewerControl.getOptionalData());
		profileNode.put("userAnnotationUrl", viewerControl.getUserAnnotationUrl());
		profileNode.put("allAnnotationsUrl", viewerControl.getAllAnnotationsUrl());
		profileNode.put("documentUploadUrl", viewerControl.getDocumentUploadUrl());
		profileNode.put("annotationUploadUrl", viewerControl.getAnnotationUploadUrl());
		profileNode.put("printAuditUrl", viewerControl.getPrintAuditUrl());
		profileNode.put("exportAuditUrl", viewerControl.getExportAuditUrl());
		profileNode.put("viewerAutomationUrl", viewerControl.getViewerAutomationUrl());
		profileNode.put("pageDeletionUrl", viewerControl.getPageDeletionUrl());
		profileNode.put("pageReorderUrl", viewerControl.getPageReorderUrl());
		profileNode.put("pageInsertionUrl", viewerControl.getPageInsertionUrl());
		profileNode.put("pageExtractionUrl", viewerControl.getPageExtractionUrl());
		// putObject attaches an empty object under the key before the helper fills it, so an empty
		// list yields {}.
		addCollectionNode(profileNode.putObject("attributeList"), viewerControl.getAttributeList());
		addCollectionNode(profileNode.putObject("parameterList"), viewerControl.getParameterList());
		addCollectionNode(profileNode.putObject("annotationFallbackUrls"), viewerControl.getAnnotationFallbackUrls());
		addCollectionNode(profileNode.putObject("documentFallbackUrls"), viewerControl.getDocumentFallbackUrls());
		// If writing fails, the stack trace is printed and the method returns null from
		// objectJson's initial value, so callers must handle a null result.
		try {
			objectJson = objectMapper.writeValueAsString(profileNode);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return objectJson;
	}
	
	
	/**
	 * Helper utility for adding each NameValueBean of the list as a field of the given ObjectNode
	 */
	private static void addCollectionNode(ObjectNode parent, List<NameValueBean> list) {
		// A null list throws here, as in the XML helper. Each name becomes a key in the object
		// passed in by the caller.
		for (NameValueBean bean : list) {
			// ObjectNode.put replaces an existing key, so with beans a=1 then a=2 only "a":"2"
			// remains, whereas the XML form keeps both.
			parent.put(bean.getName(), bean.getValue());
		}
	}
}
