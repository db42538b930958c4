package com.emc.xcp.rest.core.utils.xml;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.XPath;

/**
 * Helper methods for handling XPath in XML.
 */
public class Dom4JXmlUtils {
    /**
     * @param xpathQuery
     *            Okay: "/dm:sandbox/dm:cabinet/dm:folders/dm:folder"
     *
     * @return the XPath with the "dm" namespace prefix mapped
     */
    @SuppressWarnings("unchecked")
    public static XPath createXpath(String xpathQuery) {
        // This is how you specify a namespace mapping
        // The first part of this pair is the prefix, not the full namespace.
        // It's the same prefix you would use in your XPath statement to
        // specify that namespace to be used in the query.
        // The second part of the pair is the actual namespace identifier.
        Map<String, String> namespaceUris = new HashMap<String, String>();
        // Must stay equal to RestXmlUtils.DOCUMENTUM_NS_VALUE, or queries built here will not
        // match elements written with DOCUMENTUM_NS.
        namespaceUris.put("dm", "http://identifiers.emc.com/vocab/xcp");

        // The XPath object is where you can specify the namespace URI mapping
        XPath xPath = DocumentHelper.createXPath(xpathQuery);
        // Without this mapping, any "dm:" step in the query cannot be resolved and matches
        // nothing.
        xPath.setNamespaceURIs(namespaceUris);
        // A new map and XPath are built on every call, so callers never share one instance.
        return xPath;
    }

}
