/*
 * Checks a structured data type and its attributes against fixed rules and reports each breach to
 * an EMF diagnostic chain. Both public checks walk the type's attribute list and add one error
 * entry per breach through a shared helper. Each returns true when at least one rule failed, so
 * callers read the result as "invalid". Lengths come from a helper that maps a null string to -1,
 * so every absent value passes the upper-bound tests. Reporting is skipped when no chain is given,
 * but the boolean result is still computed.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.types.StringType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Validator for SDT.
 */
public class SDTValidator
{

	/**
	 * Upper bounds in characters, inclusive: a value of exactly the limit passes, because every
	 * check uses a strict greater-than comparison.
	 */
	private static int SDT_DISPLAY_NAME_LENGTH_MAX = 256;
	private static int SDT_NAME_LENGTH_MAX = 256;
	private static int SDT_DESC_LENGTH_MAX = 1024;
	private static int SDT_ATTR_NAME_LENGTH_MAX = 2000;
	private static int SDT_ATTR_DISPLAY_NAME_LENGTH_MAX = 255;
	private static int SDT_ATTR_DESCRIPTION_LENGTH_MAX = 255;
	/**
	 * Bounds the declared length of a string-typed attribute, whose accepted range is 1 up to this
	 * value.
	 */
	private static int SDT_ATTR_STRING_LENGTH_MAX = 2000;
	/**
	 * Caps a string attribute's default value; the default must also fit within the attribute's
	 * own declared length.
	 */
	private static int SDT_ATTR_DEFAULT_STRING_LENGTH_MAX = 255;
	private static int SDT_TARGET_NAMESPACE_URI_MAX_LEN = 2000;
	/**
	 * To check for illegal attribute name
	 * 
	 * @param structuredDataType
	 * @param diagnostics
	 * 
	 * @return true if model is invalid
	 */
	public static boolean isAnyInvalidAttributeName(StructuredDataType structuredDataType, DiagnosticChain diagnostics)
	{
		boolean failed = false;
		// Names seen so far. The first attribute with a given name is kept and each later one is
		// reported, so three attributes named x give two errors; two null names also count as
		// duplicates.
		List<String> sdtAttributeNames = new ArrayList<String>();
		for(Attribute attr : structuredDataType.getAttributes())
		{
			if(sdtAttributeNames.contains(attr.getName()))
			{
				addErrorMessageToDiagnostics(
						"INVALID_SDT_ATTRIBUTE_NAME", 
						new Object[] {attr.getName()},
						diagnostics, structuredDataType, 
						DatatypesPackage.eINSTANCE.getAttribute_Name());
				failed = true;
			}
			else
				sdtAttributeNames.add(attr.getName());
		}
		
		return failed;
	}
	
	/**
	 * To check for length of any object exceeds restricted max values or not
	 * 
	 * @param structuredDataType
	 * @param diagnostics
	 * 
	 * @return true if model is invalid
	 */
	public static boolean isAnyExceedingMaxLength(StructuredDataType structuredDataType,
			DiagnosticChain diagnostics)
	{
		boolean failed = false;
		
		// The type-level checks are independent, so one call can collect several errors for the
		// same type before the attributes are checked.
		if(getLength(structuredDataType.getDescription()) > SDT_DESC_LENGTH_MAX)
		{
			addErrorMessageToDiagnostics(
					"INVALID_SDT_DESCRIPTION_LENGTH_ERR_MSG",
					new Object[0], diagnostics, 
					structuredDataType, 
					ProcessPackage.eINSTANCE.getStructuredDataType_Description());
			failed = true;
		}
		
		if(getLength(structuredDataType.getName()) > SDT_NAME_LENGTH_MAX)
		{
			addErrorMessageToDiagnostics(
					"INVALID_SDT_NAME_LENGTH_ERR_MSG", 
					new Object[0], diagnostics,
					structuredDataType, 
					ArtifactPackage.eINSTANCE.getDataModel_Name());
			failed = true;
		}
		
		if(getLength(structuredDataType.getLabel()) > SDT_DISPLAY_NAME_LENGTH_MAX)
		{
			addErrorMessageToDiagnostics(
					"INVALID_SDT_DISPLAY_NAME_LENGTH_ERR_MSG", 
					new Object[] {structuredDataType.getName()}, 
					diagnostics,
					structuredDataType, 
					ArtifactPackage.eINSTANCE.getDataModel_Label());
			failed = true;
		}
		
		if(getLength(structuredDataType.getTargetNamespaceUri()) > SDT_TARGET_NAMESPACE_URI_MAX_LEN)
		{
			addErrorMessageToDiagnostics(
					"INVALID_TARGET_NAMESPACE_URI_LENGTH", 
					new Object[] { structuredDataType.getName() }, 
					diagnostics,
					structuredDataType, 
					ProcessPackage.eINSTANCE.getStructuredDataType_TargetNamespaceUri());
			failed = true;
		}
				
		for(Attribute attr : structuredDataType.getAttributes())
		{
			if(getLength(attr.getDescription()) > SDT_ATTR_DESCRIPTION_LENGTH_MAX)
			{
				addErrorMessageToDiagnostics(
						"INVALID_SDT_ATTRIBUTE_DESCRIPTION_LENGTH_ERR_MSG", 
						new Object[0], diagnostics,
						structuredDataType, 
						DatatypesPackage.eINSTANCE.getAttribute_Description());
				failed = true;
			}
			
			if(getLength(attr.getName()) > SDT_ATTR_NAME_LENGTH_MAX)
			{
				addErrorMessageToDiagnostics(
						"INVALID_SDT_ATTRIBUTE_NAME_LENGTH_ERR_MSG", 
						new Object[0], 
						diagnostics,
						structuredDataType, 
						DatatypesPackage.eINSTANCE.getAttribute_Name());
				failed = true;
			}
			
			if(getLength(attr.getLabel()) > SDT_ATTR_DISPLAY_NAME_LENGTH_MAX)
			{
				addErrorMessageToDiagnostics(
						"INVALID_SDT_ATTRIBUTE_DISPLAY_NAME_LENGTH_ERR_MSG", 
						new Object[] {attr.getName()},
						diagnostics,
						structuredDataType, 
						DatatypesPackage.eINSTANCE.getAttribute_Label());
				failed = true;
			}
			
			if(attr.getType() instanceof StringType)
			{
				int maxLength = ((StringType)attr.getType()).getLength();
				// A declared length below 1 is rejected as well as one above 2000; for example, a
				// length of 0 fails here.
				if(maxLength > SDT_ATTR_STRING_LENGTH_MAX 
						|| maxLength < 1)
				{
					addErrorMessageToDiagnostics(
							"INVALID_SDT_ATTRIBUTE_REQUESTED_LENGTH_ERR_MSG", 
							new Object[] {attr.getName()}, 
							diagnostics, structuredDataType, 
							DatatypesPackage.eINSTANCE.getAttribute_Type());
					failed = true;
				}
				
				int defaultValueLength = getLength(attr.getDefaultValue().getExprStr());
				// Example: declared length 10 with a 12-character default fails the second test;
				// declared length 500 with a 300-character default fails the first. A null
				// expression gives -1 and passes both.
				if(defaultValueLength > SDT_ATTR_DEFAULT_STRING_LENGTH_MAX
						|| defaultValueLength > maxLength)
				{
					addErrorMessageToDiagnostics(
							"INVALID_SDT_ATTRIBUTE_DEF_VALUE_GREATER_THAN_REQUESTED_LENGTH_ERR_MSG", 
							new Object[] {attr.getName()}, 
							diagnostics, structuredDataType, 
							DatatypesPackage.eINSTANCE.getAttribute_DefaultValue());
					failed = true;
				}
			}
		}
		
		return failed;
	}

	
	private static int getLength(String str)
	{
		// Returning -1 rather than 0 keeps null below every limit, including the comparison of a
		// default against the declared length.
		if (str == null)
			return -1;
		return str.length();
	}
	
	private static void addErrorMessageToDiagnostics(String messageConstantKey,
			Object[] messageParams, 
			DiagnosticChain diagnostics, 
			StructuredDataType sdt,
			EStructuralFeature ... failingFeatures)
	{
		// With no chain the error is dropped, yet callers still set their failure flag, so the
		// boolean result does not depend on a chain being present.
		if (diagnostics != null)
		{
			// Every error uses code 0 and the process package as source. The message is given as a
			// key plus parameters for later localisation, the type is the failing object, and the
			// given features narrow the location.
			diagnostics.add(new ModelEntityDiagnostic.Builder()
				.setSeverity(Diagnostic.ERROR)
				.setCode(0)
				.setSource("com.emc.xcp.model.processmodel.process")
				.setLocalizationMessageConstant(messageConstantKey)
				.setMessageParams(messageParams)
				.setFailingObject(sdt)
				.setFailingFeature(failingFeatures)
				.build());
		}
	}

}
