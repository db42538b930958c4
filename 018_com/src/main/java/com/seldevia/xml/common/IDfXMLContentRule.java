package com.seldevia.xml.common;

import com.seldevia.xml.common.DfApplication.ITemplateComponent;

/**
 * Maps the selected elements (with their content) to a repository object of their own.
 */
public interface IDfXMLContentRule extends IDfMapRule
{
	public boolean isVDEditable();

	public boolean isMakeEntity();

	public String getVersionLabel();

	/**
	 * Template components for the link, as in IDfNonXMLContentRule.
	 */
	public ITemplateComponent[] getLinkTemplate();
}
