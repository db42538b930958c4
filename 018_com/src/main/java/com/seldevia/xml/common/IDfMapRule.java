/*
 * Declares the accessors of one mapping rule of an XML application: its name, comments, element
 * selection pattern, variables, locations, metadata attributes, and template-component arrays for
 * the object's name, type, owner, ACL and policy. The link, XML-content and non-XML-content rules
 * extend it.
 */
package com.seldevia.xml.common;

import com.seldevia.xml.common.DfApplication.DctmAttr;
import com.seldevia.xml.common.DfApplication.ITemplateComponent;
import com.seldevia.xml.common.DfApplication.Location;
import com.seldevia.xml.common.DfApplication.TwoWayDctmAttr;
import com.seldevia.xml.common.DfApplication.Variable;

/**
 * A rule of an XML application: which elements it applies to, the variables it collects from
 * them, and the repository object and attributes it maps them to.
 */
public interface IDfMapRule extends Cloneable
{
	public String getRuleName();

	public void setRuleName(String ruleName);

	public String getComments();

	public IDfElementSelectionPattern getPattern();

	public void setPattern(IDfElementSelectionPattern pattern);

	public Variable[] getVariables();

	public void setVariables(Variable[] variables);

	public Location[] getLocations();

	public void setLocations(Location[] locations);

	public DctmAttr[] getMetaData();

	public void setMetaData(DctmAttr[] metaData);

	public TwoWayDctmAttr[] getTwoWayMetadata();

	public void setTwoWayMetadata(TwoWayDctmAttr[] twoWayMetadata);

	public ITemplateComponent[] getOwnerName();

	public ITemplateComponent[] getObjectName();

	public ITemplateComponent[] getAclName();

	public ITemplateComponent[] getAclDomain();

	public ITemplateComponent[] getDefaultACL();

	public ITemplateComponent[] getObjectType();

	/**
	 * Object type is the only template-component array with a setter; the other template-component
	 * arrays are read-only here.
	 */
	public void setObjectType(ITemplateComponent[] objectType);

	public ITemplateComponent[] getPolicyName();

	public ITemplateComponent[] getPolicyScope();

	public ITemplateComponent[] getPolicyState();

	/**
	 * Public so that callers holding an IDfMapRule can copy it, since Object.clone is protected
	 * and Cloneable does not expose it.
	 */
	public Object clone();
}
