package com.seldevia.xml.common;

/**
 * Selects elements whose attribute has a given value.
 */
public interface IDfAttributeEqualityTest
{
	/**
	 * The attribute is identified by this name together with getNamespaceURI.
	 */
	public String getName();

	public String getNamespaceURI();

	public String getValue();
}
