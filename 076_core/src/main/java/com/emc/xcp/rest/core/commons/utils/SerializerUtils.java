package com.emc.xcp.rest.core.commons.utils;

import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * xcp rest serializer toolkit for serialization <br/>
 * 
 * 1.supports resource resolving: resolve string references of ${contextPath}
 * and replace it with the server context path.<br/>
 * 2.supports parent root resolving: for lightweight assets the parent is
 * replaced with the shared parent, and the shared root types are mapped back
 * to their base types.
 * <br/>
 * 
 * 
 */
public class SerializerUtils {
    /** the logger */
    private static final Logger logger = LoggerFactory.getLogger(SerializerUtils.class);

    /**
     * resolving resources
     */
    public static String resolveHostPort(String responseString, String contextPath) {

        // Every occurrence of the placeholder is replaced; a null response is returned as null.
        String resolved = responseString;
        resolved = StringUtils.replace(resolved, "${contextPath}", contextPath);

        return resolved;
    }

    /**
     * resolve xml or json with xcp_rootlightweightbo as parent
     * 
     * @param responseString
     * @return
     */
    public static String resolveParent(String responseString) {

        String resolved = responseString;

        //check if the root is xcp_rootlightweightbo or xcp_rootlightweightcontent
        if (responseString.contains("xcp_rootlightweightbo") 
                || responseString.contains("xcp_rootlightweightcontent")) {
            // A leading "{" selects JSON parsing; anything else is parsed as XML.
            if (responseString.startsWith("{")) { 
                // process json
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    JsonNode rootNode = objectMapper.readValue(responseString, JsonNode.class);
                    JsonNode parentNode = rootNode.path("parent");
                    String parent = parentNode.getTextValue();
                    JsonNode sharedParentNode = rootNode.path("shared-parent");
                    String sharedParent = sharedParentNode.getTextValue();
                    if (parent != null && sharedParent != null) {
                        // Every occurrence of the parent value in the whole text is replaced, not
                        // only the parent field.
                        resolved = StringUtils.replace(responseString, parent, sharedParent);
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            } else { 
                // xml as default
                // process xml
                try {
                    Document document = XCPDocumentHelper.parseText(responseString);
                    Element root = document.getRootElement();
                    String parent = root.attributeValue("parent");
                    String sharedParent = root.attributeValue("shared-parent");
                    if (parent != null && sharedParent != null) {
                        resolved = StringUtils.replace(responseString, parent, sharedParent);
                    }
                } catch (DocumentException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }

        //map shared root types back to their base types
        if (responseString.contains("xcp_rootsharedbo")) {
                // This replacement and the next both build on the result of the previous steps.
                resolved = StringUtils.replace(resolved, "xcp_rootsharedbo", "xcp_RootBO");
        }

        if (responseString.contains("xcp_rootsharedcontent")) {
                resolved = StringUtils.replace(resolved, "xcp_rootsharedcontent", "dm_document");
        }

        return resolved;
    }
}
