package com.seldevia.xml.common;

/**
 * Selects elements that have (or lack) an attribute.
 */
public interface IDfAttributeExistingTest
{
	public String getName();

	public String getNamespaceURI();

	/**
	 * True selects elements that have the attribute, false those lacking it.
	 */
	public boolean isExisting();
}
