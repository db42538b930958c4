/*
 * Converts a viewer control configuration, given as a dom4j XML document or a JSON string, into a
 * ViewerControlBean. Each entry point reads a fixed set of named fields one at a time into the
 * bean's setters, turning pageCount into a long and the allow, display and support flags into
 * booleans. Four list fields are flattened by a private helper into NameValueBean pairs, one per
 * child element or JSON field, in document order. These are the attribute list, the parameter list
 * and the two fallback URL lists. All members are static, and the class is abstract, so no
 * instance is needed.
 */
package com.emc.xcp.rest.core.viewer.view.util;

import com.emc.xcp.ivf.runtime.dto.NameValueBean;
import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ObjectReader;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public abstract class ViewerBeanDeserializerUtil {

    /**
     * Deserialize xml to viewer control java bean
     * @param doc
     * @return
     */
    public static ViewerControlBean deserializeXmlViewerControl(Document doc) {
        
        // The document must have a root element whose direct children carry the fields read below.
        Element root = doc.getRootElement();
        
        ViewerControlBean viewerControl = new ViewerControlBean();
        
        // The XPath matches a direct child node with this exact name and returns the first match
        // only. selectSingleNode returns null when there is none and getText is called at once, so
        // every field read in this method must be present.
        Node node = root.selectSingleNode("child::node()[name()='objectId']");
        viewerControl.setObjectId(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='objectUri']");
        viewerControl.setObjectUri(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='provider']");
        viewerControl.setProvider(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='objectName']");
        viewerControl.setObjectName(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='providerType']");
        viewerControl.setProviderType(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='format']");
        viewerControl.setFormat(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='versionLabel']");
        viewerControl.setVersionLabel(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='automationLibrary']");
        viewerControl.setAutomationLibrary(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='pageCount']");
        // The text must be a plain decimal long. Long.parseLong throws NumberFormatException
        // otherwise, including for " 5" with a space or for empty text.
        viewerControl.setPageCount(Long.parseLong(node.getText()));
        
        node = root.selectSingleNode("child::node()[name()='allowThumbnail']");
        // Boolean.parseBoolean gives true only for "true" in any letter case. "yes", "1" or empty
        // text give false. The same holds for the flags below.
        viewerControl.setAllowThumbnail(Boolean.parseBoolean(node.getText()));
        
        node = root.selectSingleNode("child::node()[name()='allowPageModify']");
        viewerControl.setAllowPageModify(Boolean.parseBoolean(node.getText()));
        
        node = root.selectSingleNode("child::node()[name()='displayAnnotations']");
        viewerControl.setDisplayAnnotations(Boolean.parseBoolean(node.getText()));
        
        node = root.selectSingleNode("child::node()[name()='allowAnnotate']");
        viewerControl.setAllowAnnotate(Boolean.parseBoolean(node.getText()));
        
        node = root.selectSingleNode("child::node()[name()='supportUrlFallback']");
        viewerControl.setSupportUrlFallback(Boolean.parseBoolean(node.getText()));        

        node = root.selectSingleNode("child::node()[name()='optionalData']");
        viewerControl.setOptionalData(node.getText());    
        
        node = root.selectSingleNode("child::node()[name()='userAnnotationUrl']");
        viewerControl.setUserAnnotationUrl(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='allAnnotationsUrl']");
        viewerControl.setAllAnnotationsUrl(node.getText());

        node = root.selectSingleNode("child::node()[name()='documentUploadUrl']");
        viewerControl.setDocumentUploadUrl(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='annotationUploadUrl']");
        viewerControl.setAnnotationUploadUrl(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='printAuditUrl']");
        viewerControl.setPrintAuditUrl(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='exportAuditUrl']");
        viewerControl.setExportAuditUrl(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='viewerAutomationUrl']");
        viewerControl.setViewerAutomationUrl(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='pageDeletionUrl']");
        viewerControl.setPageDeletionUrl(node.getText());        
        
        node = root.selectSingleNode("child::node()[name()='pageReorderUrl']");
        viewerControl.setPageReorderUrl(node.getText());
        
        node = root.selectSingleNode("child::node()[name()='pageInsertionUrl']");
        viewerControl.setPageInsertionUrl(node.getText()); 
        
        node = root.selectSingleNode("child::node()[name()='pageExtractionUrl']");
        viewerControl.setPageExtractionUrl(node.getText());         

        node = root.selectSingleNode("child::node()[name()='attributeList']");
        // The matched node is cast to Element, so this child must be an element. Its own children
        // become the list.
        viewerControl.setAttributeList(getListElements((Element)node));  
        
        node = root.selectSingleNode("child::node()[name()='parameterList']");
        viewerControl.setParameterList(getListElements((Element)node));
        
        node = root.selectSingleNode("child::node()[name()='annotationFallbackUrls']");
        viewerControl.setAnnotationFallbackUrls(getListElements((Element)node));
        
        node = root.selectSingleNode("child::node()[name()='documentFallbackUrls']");
        viewerControl.setDocumentFallbackUrls(getListElements((Element)node));

        return viewerControl;
        
    }
    
    
    // Helper for xml element
    private static List<NameValueBean> getListElements(Element parentElement) {
        
        // One pair per direct child element: the name becomes the child's tag and the value its
        // text. For example, an element with children author "x" and status "y" gives [(author,
        // x), (status, y)]. Repeated tags give repeated pairs, and a parent with no child elements
        // gives an empty list.
        List<NameValueBean> list = new ArrayList<NameValueBean>();
        Element child = null;
        // elementIterator visits child elements only, so text and comment nodes between them are
        // skipped.
        Iterator<Element> it = parentElement.elementIterator();
        while(it.hasNext()) {
            child = it.next();
            list.add(new NameValueBean(child.getName(), child.getText()));
        }
        return list;
    }
    

    /**
     * Deserialize Json to viewer control java bean
     * @param configObjectJson
     * @return
     */
    public static ViewerControlBean deserializeJsonViewerControl(String configObjectJson) {
        
        // A new mapper per call. No state is kept between calls.
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectReader reader = objectMapper.reader();
        JsonNode root = null;
        
        try {
            
            // The input must be JSON text whose top level is an object holding every key read
            // below.
            root = reader.readTree(configObjectJson);
            
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        ViewerControlBean viewerControl = new ViewerControlBean();
        // JsonNode.get returns null for a missing key, so each key must exist. asText gives the
        // string form of non-text values, so the number 5 becomes "5".
        viewerControl.setObjectId(root.get("objectId").asText());
        viewerControl.setProvider(root.get("provider").asText());
        viewerControl.setObjectName(root.get("objectName").asText());
        viewerControl.setProviderType(root.get("providerType").asText());
        viewerControl.setFormat(root.get("format").asText());
        viewerControl.setVersionLabel(root.get("versionLabel").asText());
        viewerControl.setAutomationLibrary(root.get("automationLibrary").asText());
        // asLong parses text such as "12" to 12 and gives 0 for text that is not a number.
        viewerControl.setPageCount(root.get("pageCount").asLong());
        // asBoolean is true for JSON true or the text "true". Other text, such as "yes", gives
        // false.
        viewerControl.setAllowThumbnail(root.get("allowThumbnail").asBoolean());
        viewerControl.setAllowPageModify(root.get("allowPageModify").asBoolean());
        viewerControl.setDisplayAnnotations(root.get("displayAnnotations").asBoolean());
        viewerControl.setAllowAnnotate(root.get("allowAnnotate").asBoolean());
        viewerControl.setSupportUrlFallback(root.get("supportUrlFallback").asBoolean());
        viewerControl.setOptionalData(root.get("optionalData").asText());
        viewerControl.setUserAnnotationUrl(root.get("userAnnotationUrl").asText());
        
        viewerControl.setAllAnnotationsUrl(root.get("allAnnotationsUrl").asText());
        viewerControl.setDocumentUploadUrl(root.get("documentUploadUrl").asText());
        viewerControl.setAnnotationUploadUrl(root.get("annotationUploadUrl").asText());
        viewerControl.setPrintAuditUrl(root.get("printAuditUrl").asText());
        viewerControl.setExportAuditUrl(root.get("exportAuditUrl").asText());
        viewerControl.setViewerAutomationUrl(root.get("viewerAutomationUrl").asText());
        viewerControl.setPageDeletionUrl(root.get("pageDeletionUrl").asText());
        viewerControl.setPageReorderUrl(root.get("pageReorderUrl").asText());
        viewerControl.setPageInsertionUrl(root.get("pageInsertionUrl").asText());
        viewerControl.setPageExtractionUrl(root.get("pageExtractionUrl").asText());

        // Each list must be a JSON object whose fields become pairs. For a JSON array, getFields
        // yields nothing, so the list comes back empty.
        viewerControl.setAttributeList(getListNodes(root.get("attributeList")));
        viewerControl.setParameterList(getListNodes(root.get("parameterList")));
        viewerControl.setAnnotationFallbackUrls(getListNodes(root.get("annotationFallbackUrls")));
        viewerControl.setDocumentFallbackUrls(getListNodes(root.get("documentFallbackUrls")));
        
        return viewerControl;
    }
    
    
    // helper method for json node
    private static List<NameValueBean> getListNodes(JsonNode parentNode) {
        
        // For example, {"a":"1","b":2} gives [(a, "1"), (b, "2")].
        List<NameValueBean> list = new ArrayList<NameValueBean>();

        String name = null;
        String value = null;
        Map.Entry<String,JsonNode> ent = null;
        // Fields come back in the order they were parsed.
        Iterator<Map.Entry<String,JsonNode>> it = parentNode.getFields();
        while(it.hasNext()) {
            ent = it.next();
            name = ent.getKey();
            // asText turns a nested object or array value into an empty string rather than its
            // JSON form.
            value = ent.getValue().asText();
            list.add(new NameValueBean(name, value));
        }
        
        return list;
    }    

}
