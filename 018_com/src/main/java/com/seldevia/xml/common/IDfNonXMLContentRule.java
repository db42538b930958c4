package com.seldevia.xml.common;

import com.seldevia.xml.common.DfApplication.ITemplateComponent;

/**
 * Stores the encoded (non-XML) content of the selected elements as a repository object.
 */
public interface IDfNonXMLContentRule extends IDfMapRule
{
	/**
	 * The content's encoding is kept apart from the stored object's format.
	 */
	public String getEncoding();

	public String getFormat();

	public ITemplateComponent[] getLinkTemplate();
}
