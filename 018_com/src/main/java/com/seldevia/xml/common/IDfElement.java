package com.seldevia.xml.common;

/**
 * An element name (with its namespace) in an XML application pattern or selection pattern.
 */
public interface IDfElement
{
	public String getTagname();

	/**
	 * Only the tag name can be changed here; the namespace stays as read.
	 */
	public void setTagName(String tagname);

	public String getNamespaceURI();
}
