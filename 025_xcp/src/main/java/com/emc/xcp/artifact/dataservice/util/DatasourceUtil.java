/*
 * Naming, numbering and element-lookup helpers for data source contracts. Names are split on
 * whitespace and lowercased, and characters outside letters, digits and underscore become
 * underscores. Sequence numbers come from counting up until a generated name or label is free
 * among existing artifacts or contracts. The attribute lookups flatten an element list into
 * AttributeElements. When the list holds an ArrayElement, the attributes of each array item's
 * structure are taken instead of the top-level ones.
 */
package com.emc.xcp.artifact.dataservice.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;

public class DatasourceUtil
{
	/**
	 * The %s is filled with the lowercased type name and followed by a literal "s", e.g. "Invoice"
	 * gives "/application/invoices".
	 */
	public static final String DATASOURCE_BASE_URL = "/application/%ss";
	public static final String DATASOURCE_URL_PARAM = "?type=%s";
	/**
	 * Matches a digit at the very start, or any single non-word character. Each match is replaced
	 * separately.
	 */
	private static final String INVALIDCHARACTERREGEX = "^\\d|\\W";


	public static String generateBaseURL (String datatypeName)
	{
		return (String.format (DATASOURCE_BASE_URL, generateDatatypeName (datatypeName)));
	}
	
	
	/**
	 * Both parts are cleaned separately before joining, e.g. namespace "My App" and name "Order
	 * Item" give "myapp_orderitem".
	 */
	public static String generateDatasourceName (String nameSpace, String datasourceName)
	{
		return 	replaceInvalidChars (lowerAndRemoveWhiteSpaces (nameSpace)) + "_" + replaceInvalidChars (lowerAndRemoveWhiteSpaces (datasourceName));
	}


	public static String generateWorkqueueDatasourceName (String datasourceName)
	{
		// The suffix is appended before lowercasing, so "Loan" gives "loanworkqueuedefinition".
		return replaceInvalidChars (lowerAndRemoveWhiteSpaces (datasourceName + "WorkqueueDefinition"));
	}


	// Replaces a leading digit and any non-word character with an underscore
	public static String replaceInvalidChars (String inputName)
	{
		// For example "1st-item" becomes "_st_item". Whitespace is itself a non-word character, so
		// it is turned into underscores here.
		return inputName.replaceAll (INVALIDCHARACTERREGEX, "_").trim ();
	}


	public static String generateDatatypeName (String datatypeName)
	{
		return StringUtils.lowerCase (datatypeName);
	}
	

	public static String lowerAndRemoveWhiteSpaces (String string)
	{
		// The split is on whitespace and empty tokens are dropped, so "Purchase  Order " becomes
		// "purchaseorder".
		String[] words = StringUtils.split (string);
		StringBuffer javaizedLabel = new StringBuffer ();
		
		for (String s : words)
		{
			javaizedLabel.append (generateDatatypeName (s));
		}
		
		return javaizedLabel.toString ();
	}


	/**
	 * Each space-separated word is capitalized and the rest of it lowercased before spaces are
	 * removed, e.g. "purchase ORDER" gives "PurchaseOrder".
	 */
	public static String toCamelCase (String inputString)
	{
		String outputString = WordUtils.capitalizeFully (inputString, new char[]
		{
			' '
		}).replaceAll (" ", "");
		
		return outputString;
	}
	
	
	/**
	 * Counts up from 1 until namePrefix, separator and index form a name used by no artifact in
	 * categoryId. Each iteration queries the artifact manager again.
	 */
	public static String getNewSequenceNumber (IArtifactManager artifactManager, String namePrefix, String categoryId, String separator)
	{
		int index = 0;
		String name = null;
		
		do
		{
			index ++;
			name = namePrefix + separator + index;
		} while (dataModelExists (artifactManager, name, categoryId, null));
		
		return String.valueOf (index);
	}
	
	
	/**
	 * The same search as getNewSequenceNumber, but it compares labels against every data source
	 * contract from the provider locator. That list is fetched once, before the loop.
	 */
	public static String getNewDataSourceContractSequenceNumber (IArtifactManager artifactManager, String labelPrefix, String separator)
	{
		int index = 0;
		boolean existingContractFound = false;
		String label = null;
		List<DataSourceContract> contracts = DataServiceProviderLocator.INSTANCE.getAllDataSourceContracts(artifactManager);
		
		do
		{
			index++;
			label = labelPrefix + separator + index;
			existingContractFound = false;
			
			for ( DataSourceContract contract : contracts )
			{
				if (label.equals (contract.getLabel ()))
				{
					existingContractFound = true;
					break;
				}
			}
		} while (existingContractFound);
		
		return String.valueOf (index);
	}


	public static String appendSequenceNumber (String prefix, String seqNo, String separator)
	{
		return prefix + separator + seqNo;
	}


	private static boolean dataModelExists (IArtifactManager artifactManager, String name, String categoryId, String pageType)
	{
		Set<IArtifact> artifacts;
		artifacts = artifactManager.getArtifactsByCategory (categoryId);
		for (IArtifact artifact : artifacts)
		{
			// The name comparison is exact and case-sensitive.
			if (name.equals (artifact.getName ()))
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	
	/**
	 * Maps the five handled value types to matching type objects. Any other value, including null,
	 * falls back to a string type.
	 */
	public static AttributeDataType getAttributeDataType(ValueType type) {
		AttributeDataType attributeDataType ;
		if(ValueType.STRING == (type)){
			attributeDataType  = TypesFactory.eINSTANCE.createStringType();
		}else if(ValueType.INTEGER == (type)){
			attributeDataType  = TypesFactory.eINSTANCE.createIntegerType();
		} else if(ValueType.FLOAT == (type)){
			attributeDataType  = TypesFactory.eINSTANCE.createFloatType();
		}else if(ValueType.BOOLEAN == (type)){
			attributeDataType  = TypesFactory.eINSTANCE.createBooleanType();
		}else if(ValueType.DATETIME == (type)){
			attributeDataType  = TypesFactory.eINSTANCE.createDateTimeType();
		} else 
			attributeDataType = TypesFactory.eINSTANCE.createStringType();
			
		return attributeDataType;
	}

	/**
	 * A linear scan by exact name that returns the first match, or null.
	 */
	public static DataSourceContract getDataSourceContractByName(IArtifactManager artifactManager, String contractName) {
		List<DataSourceContract> contracts = DataServiceProviderLocator.INSTANCE.getAllDataSourceContracts(artifactManager);
		for ( DataSourceContract contract : contracts )
		{
			if (contractName.equals (contract.getName ()))
			{
				return contract;
			}
		}
		return null; 
		
	}
	
	/**
	 * Hidden attributes are dropped here, whereas getAllOutputAttributeElements keeps them.
	 */
	public static List<AttributeElement> getOutputAttributeElements (List<Element> elementList)
	{
		List<AttributeElement> attrElems = getOutputAttributeElementsInternal (elementList);
		List<AttributeElement> rtnList = new ArrayList<>();
		
		for (AttributeElement attrElem : attrElems) {
			if (!attrElem.isHidden()) {
				rtnList.add(attrElem);
			}
		}
		
		return rtnList;
	}
	
	public static List<AttributeElement> getAllOutputAttributeElements (List<Element> elementList)
	{
		List<AttributeElement> attrElems = getOutputAttributeElementsInternal (elementList);
		return attrElems;
	}
	/**
	 * Returns the first match in element order, or null when none matches.
	 */
	public static AttributeElement getOutputAttributeElementByName(List<Element> elementList, String attrName) {
		List<String> attrNames = new ArrayList<String>();
		attrNames.add(attrName);
		List<AttributeElement> rtnElems = getOutputAttributeElementsByName(elementList, attrNames);
		if (rtnElems.size() > 0) {
			return rtnElems.get(0);
		}
		return null;
	}
	public static List<AttributeElement> getOutputAttributeElementsByName(List<Element> elementList, List<String> attrNames) {
		List<AttributeElement> attrElems = getOutputAttributeElementsInternal (elementList);
		List<AttributeElement> rtnElems = new ArrayList<>();
		
		for (AttributeElement elem : attrElems) {
			if (attrNames.contains(elem.getName())) {
				rtnElems.add(elem);
			}
		}
		return rtnElems;
	}
	/**
	 * Each call builds a new list, so callers can change the result without touching the contract.
	 * Which way the list is flattened is decided by isSingleObjectOutput.
	 */
	private static List<AttributeElement> getOutputAttributeElementsInternal (List<Element> elementList) {
		List<AttributeElement> attrElems = new ArrayList<>();		
		if(isSingleObjectOutput(elementList))
			return getOutputAttributeElementForSingleObjectReturn(elementList, attrElems);
		else
			return getOutputAttributeElementForMultiObjectsReturn(elementList,
					attrElems);
	}
	// Collects the attributes of the structure items inside array elements
	private static List<AttributeElement> getOutputAttributeElementForMultiObjectsReturn(
			List<Element> elementList, List<AttributeElement> attrElems) {
		// Only the direct AttributeElements of a structure item are taken. Top-level attributes,
		// non-structure items and deeper nesting are ignored.
		for (Element element : elementList) {
			
			if (element instanceof ArrayElement) {
				ArrayElement arrayElem = (ArrayElement) element;
				Element item = arrayElem.getItem();
				if (item instanceof StructureElement) {
					List<Element> elems = ((StructureElement) item)
							.getElements();
					for (Element elem : elems) {
						if (elem instanceof AttributeElement) {
							attrElems.add((AttributeElement) elem);
						}
					}
				}
			}
		}
			return attrElems;
	}
	private static List<AttributeElement> getOutputAttributeElementForSingleObjectReturn(
			List<Element> elementList, List<AttributeElement> attrElems) {
		// Only top-level attributes are collected, because this path runs only when the list has
		// no ArrayElement.
		for (Element element : elementList) {
			if (element instanceof AttributeElement) {
				attrElems.add((AttributeElement) element);
			}
		}
		return attrElems;
	}
	/**
	 * Input attributes are always read from the top level whether or not arrays are present, and
	 * hidden ones are kept.
	 */
	public static List<AttributeElement> getInputAttributeElements (List<Element> elementList)
	{
		List<AttributeElement> attrElems = getInputAttributeElementsInternal (elementList);
		return attrElems;
	}
	
	public static AttributeElement getInputAttributeElementByName(List<Element> elementList, String attrName) {
		List<String> attrNames = new ArrayList<String>();
		attrNames.add(attrName);
		List<AttributeElement> rtnElems = getInputAttributeElementsByName(elementList, attrNames);
		if (rtnElems.size() > 0) {
			return rtnElems.get(0);
		}
		return null;
	}
	
	public static List<AttributeElement> getInputAttributeElementsByName(List<Element> elementList, List<String> attrNames) {
		List<AttributeElement> attrElems = getInputAttributeElementsInternal (elementList);
		List<AttributeElement> rtnElems = new ArrayList<>();
		
		for (AttributeElement elem : attrElems) {
			if (attrNames.contains(elem.getName())) {
				rtnElems.add(elem);
			}
		}
		return rtnElems;
	}
	
	private static List<AttributeElement> getInputAttributeElementsInternal (List<Element> elementList) {
		List<AttributeElement> attrElems = new ArrayList<>();		
		for (Element element : elementList) {
			if (element instanceof AttributeElement) {
				attrElems.add ((AttributeElement) element);
			}
		}
		return attrElems;
	}
	
	// The output is a single object unless it contains an array element
	public static boolean isSingleObjectOutput(List<Element> elementList) {
		
		// An empty list counts as single-object output.
		for (Element element : elementList) {
			
			if (element instanceof ArrayElement) {
				return false;
			}
		}
		return true;	
	}


	
}
