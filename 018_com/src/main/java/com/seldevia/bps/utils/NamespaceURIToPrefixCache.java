/*
 * Gives each namespace URI a prefix, optionally seeded from an ElementNamespaceContext. For any
 * URI not yet mapped it makes up a prefix of the form ns0, ns1 and so on, then stores it, so the
 * same URI gets the same prefix afterwards.
 */
package com.seldevia.bps.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Utility class to maintain a mapping between namespace and the prefix. 
 */
public class NamespaceURIToPrefixCache {
	
	private Map<String, String> namespaceUriToPrefixMap = null;

	public NamespaceURIToPrefixCache() {
		namespaceUriToPrefixMap = new HashMap<String, String>();
	}
	
	public NamespaceURIToPrefixCache(ElementNamespaceContext nsCtx) {
		this();
		
		for (String ns : nsCtx.getAllNamespaces()) {
			namespaceUriToPrefixMap.put(ns, nsCtx.getPrefix(ns));
		}
	}
	
	public String getNameSpacePrefix(String namespaceUri) {
		String prefix = namespaceUriToPrefixMap.get(namespaceUri);
		
		if (prefix == null) {
			prefix = getUnusedPrefix(namespaceUriToPrefixMap);
			
			namespaceUriToPrefixMap.put(namespaceUri, prefix);
		}
		
		return prefix;
	}

	private String getUnusedPrefix(Map nsUriToPrefixMap) {
		int i = 0;
		String prefix = null;
		// Tries ns0, ns1 and so on in turn, scanning all stored prefixes on each try; with ns0 and
		// ns1 already taken it returns ns2.
		while (isPrefixUsed(prefix = "ns" + i, nsUriToPrefixMap)) {
			i++;
		}
		
		return prefix;
	}

	private boolean isPrefixUsed(String prefix, Map nsUriToPrefixMap) {
		Iterator iter = nsUriToPrefixMap.values().iterator();
		
		while (iter.hasNext()) {
			String value = (String) iter.next();
			if (prefix.equals(value)) {
				return true;
			}
				
		}
		
		return false;
	}
}
