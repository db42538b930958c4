/*
 * Builds structured data type objects in memory from a type name plus namespace, from a Castor
 * ComplexType, or from a Castor ElementDecl, then sets display name and description on the result.
 * The factory holds no state, and each getInstance call returns a new factory.
 */
package com.seldevia.bpm.sdt;

import com.seldevia.fc.common.DfException;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;

/**
 * Description Structured Data Type Factory
 */
public class DfStructuredDataTypeFactory
{
	/**
	 * Prefix for the default namespace; the name-only overload appends the type name to it.
	 */
	public static final String	DEFAULT_TARGET_NAMESPACE_URI	= "http://xmlns.seldevia.com/SDT/";

	private DfStructuredDataTypeFactory()
	{
	}

	/**
	 * The edit policy is not stored or used, so the result matches the no-argument overload.
	 */
	public static DfStructuredDataTypeFactory getInstance(
			StructuredDataTypeEditPolicy sdtEditPolicy)
	{
		return new DfStructuredDataTypeFactory();
	}

	public static DfStructuredDataTypeFactory getInstance()
	{
		return new DfStructuredDataTypeFactory();
	}

	public IDfStructuredDataType createStructuredDataType(String typeName,
			String displayName, String description) throws DfException
	{
		// For a type name Order the namespace becomes this prefix followed directly by Order, with
		// no extra separator.
		String targetNamespaceUri = DEFAULT_TARGET_NAMESPACE_URI + typeName;
		return createStructuredDataType(typeName, displayName, description,
				targetNamespaceUri);
	}

	public IDfStructuredDataType createStructuredDataType(String typeName,
			String displayName, String description, String targetNamespaceUri)
			throws DfException
	{
		// The namespace goes into the constructor; only display name and description are set
		// afterwards.
		DfStructuredDataType sdt = new DfStructuredDataType(typeName,
				targetNamespaceUri);
		sdt.setDisplayName(displayName);
		sdt.setDescription(description);
		return sdt;
	}

	public IDfStructuredDataType createStructuredDataType(ComplexType type,
			String typeName,
			String displayName,
			String description) throws DfException
	{
        // The type name is passed separately from the ComplexType, so the two can differ.
        DfStructuredDataType sdt = new DfStructuredDataType(typeName, type);
        sdt.setDescription(description);
        sdt.setDisplayName(displayName);
        return sdt;
	}

	public IDfStructuredDataType createStructuredDataType(ElementDecl element,
			String displayName,
			String description) throws DfException
	{
        // No type name is passed here; the constructor receives only the element.
        DfStructuredDataType sdt = new DfStructuredDataType(element);
        sdt.setDescription(description);
        sdt.setDisplayName(displayName);
        return sdt;
	}
}
