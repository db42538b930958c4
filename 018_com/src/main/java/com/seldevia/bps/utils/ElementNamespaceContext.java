/*
 * Implements NamespaceContext with two maps, prefix to URI and URI to prefix, which addPrefixNS
 * updates together. The element constructor fills them from that element's xmlns: attributes.
 * addAllNamespaceInfo copies the prefixes of other contexts into this one.
 */
package com.seldevia.bps.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ElementNamespaceContext implements NamespaceContext {
    //Stores the prefix->namespace Mapping
    private Map<String, String> prefixToNSMap = new HashMap<String, String>();

    //Stores the Namespace -> prefix mapping
    private Map<String, String> nsToPrefixMap = new HashMap<String, String>();
    private static final String XMLNS = "xmlns:";

    public ElementNamespaceContext() {
    }

    public ElementNamespaceContext(Element elt) {
        this();
        NamedNodeMap attrs = elt.getAttributes();
        if (attrs == null) {
            return;
        }
        for (int index = 0; index < attrs.getLength(); index++) {
            Node attr = attrs.item(index);
            String nodeName = attr.getNodeName();
            // Only prefixed declarations are collected: xmlns:a="u" maps a to u, while a default
            // xmlns attribute has no colon and is skipped.
            if (nodeName.startsWith(XMLNS)) {
                addPrefixNS(nodeName.substring(XMLNS.length()), attr.getNodeValue());
            }
        }
    }

    public void addAllNamespaceInfo(ElementNamespaceContext... anotherContexts) {
        for (ElementNamespaceContext anotherContext : anotherContexts) {
            String[] allPrefixes = anotherContext.getAllPrefixes();
            for (String prefix : allPrefixes) {
                String ns = anotherContext.getNamespaceURI(prefix);
                addPrefixNS(prefix, ns);
            }
        }
    }

    public String getNamespaceURI(String prefix) {
        return prefixToNSMap.get(prefix);
    }

    /**
     * When several prefixes share a URI, the one added last is returned here; getPrefixes lists
     * them all.
     */
    public String getPrefix(String namespaceURI) {
        return nsToPrefixMap.get(namespaceURI);
    }

    public Iterator getPrefixes(String namespaceURI) {
        Set<String> prefixes = new HashSet<String>();
        for (String prefix : prefixToNSMap.keySet()) {
            // Map values are never null because addPrefixNS rejects null, so equals is always
            // called on a real string.
            if (prefixToNSMap.get(prefix).equals(namespaceURI)) {
                prefixes.add(prefix);
            }
        }
        return prefixes.iterator();
    }

    public String[] getAllNamespaces() {
        return nsToPrefixMap.keySet().toArray(new String[0]);
    }

    public String[] getAllPrefixes() {
        return prefixToNSMap.keySet().toArray(new String[0]);
    }

    public synchronized void addPrefixNS(String prefix, String ns) {
        // Null pairs are ignored, and a repeated prefix overwrites its earlier URI.
        if (ns == null || prefix == null) return;
        prefixToNSMap.put(prefix, ns);
        nsToPrefixMap.put(ns, prefix);
    }

    public boolean doesNamespaceExist() {
        return prefixToNSMap.keySet().size() > 0;
    }

    public void addPrefixNS(QName portTypeName) {
        addPrefixNS(portTypeName.getPrefix(), portTypeName.getNamespaceURI());
    }
}
