package com.seldevia.xml.common;

/**
 * An XML application: the documents it recognizes and the rules that map them to repository
 * objects.
 */
public interface IDfXMLApp
{
	public String getName();

	public void setName(String name);

	public String getConfigDTDName();

	public DfApplication.AppPattern getAppPattern();

	public DfApplication.AllowWorkInProgress getWip();

	public DfApplication.ValidationRules getValidation();

	public DfApplication.DDSValidationRules getDDSValidation();

	public DfApplication.JavaClass[] getJavaClasses();

	public DfApplication.Variable[] getExternalVariables();

	/**
	 * When true, attributes that only take DTD default values are not written out.
	 */
	public boolean isSuppressOutputOfDefAttrs();

	public boolean isEncodeXMLChars();

	/**
	 * Rules are held as an array, so adding one means setting a new array.
	 */
	public IDfMapRule[] getMapRules();

	public void setMapRules(IDfMapRule[] mapRules);

	public DfApplication.EntityRule getEntityRule();
}
