/*
 * Shares the dm and xsi prefixes with their namespace URIs as dom4j Namespace objects, built once
 * at class load.
 */
package com.emc.xcp.rest.core.utils.xml;

import org.dom4j.Namespace;

/**
 * Helper methods for handling XML Name-Spaces.
 */
public class RestXmlUtils {
	
	public static final String DOCUMENTUM_NS_PREFIX_VALUE = "dm";
	public static final String DOCUMENTUM_NS_VALUE = "http://identifiers.emc.com/vocab/xcp";
	/**
	 * Link-relation base, unlike the namespace URI, ends in a slash, so relation names append
	 * directly.
	 */
	public static final String DOCUMENTUM_LINK_REL = "http://identifiers.emc.com/linkrel/";

	/**
	 * @see Namespace
	 */
	public static final Namespace DOCUMENTUM_NS = Namespace.get(
	        DOCUMENTUM_NS_PREFIX_VALUE, DOCUMENTUM_NS_VALUE);

	public final static Namespace XSI_NS = Namespace.get("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	

}
