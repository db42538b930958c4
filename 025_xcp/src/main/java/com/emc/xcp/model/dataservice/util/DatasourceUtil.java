package com.emc.xcp.model.dataservice.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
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
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;

public class DatasourceUtil {
    /**
     * The datatype name is lowercased and then a literal "s" is appended, e.g. ("app", "Order")
     * gives "/application/app_orders".
     */
    public static final String DATASOURCE_BASE_URL = "/application/%s_%ss";
    public static final String DATASOURCE_URL_PARAM = "?type=%s";
    private static final String INVALIDCHARACTERREGEX = "^\\d|\\W";

    /**
     * @return /application/namespace_datatypenames
     */
    public static String generateBaseURL(String namespace, String datatypeName) {
        return String.format(DATASOURCE_BASE_URL, namespace, generateDatatypeName(datatypeName));
    }

    /**
     * @return namespace_datasourcename
     */
    public static String generateDatasourceName(String nameSpace, String datasourceName) {
        // Each part is lowercased, stripped of whitespace and sanitised separately before joining,
        // so the joining underscore is never altered, e.g. ("My App", "Orders") gives
        // "myapp_orders".
        return replaceInvalidChars(lowerAndRemoveWhiteSpaces(nameSpace)) + "_"
                + replaceInvalidChars(lowerAndRemoveWhiteSpaces(datasourceName));
    }

    /**
     * @return datasourcenameworkqueuedefinition
     */
    public static String generateWorkqueueDatasourceName(String datasourceName) {
        // The suffix is appended before lowercasing, so the result always ends in
        // "workqueuedefinition", e.g. "My Queue" gives "myqueueworkqueuedefinition".
        return replaceInvalidChars(lowerAndRemoveWhiteSpaces(datasourceName + "WorkqueueDefinition"));
    }

    /**
     * Replace all invalid characters in name with _ Illegal Characters: Any Non-word Character or a number at the start
     * 
     * @param inputName
     * @return inputName with _ in place of invalid chars
     */
    public static String replaceInvalidChars(String inputName) {
        // The pattern matches a digit only at the very start, and any non-word character anywhere;
        // each match becomes one underscore, so "3d view-a" gives "_d_view_a". Trimming afterwards
        // has no effect on spaces already replaced, so callers strip whitespace first.
        return (inputName.replaceAll(INVALIDCHARACTERREGEX, "_")).trim();
    }

    /**
     * @return lowercase of the given name
     */
    public static String generateDatatypeName(String datatypeName) {
        return StringUtils.lowerCase(datatypeName);
    }

    /**
     * Converts a string of different words into a lower format and removes whitespaces i.e. Some Name to
     * somename
     * 
     * @return lowercase word
     */
    public static String lowerAndRemoveWhiteSpaces(String string) {
        // StringUtils.split with no separator splits on whitespace and drops empty tokens, so
        // "Some  Name" becomes "somename"; a null input yields a null array and the loop then
        // throws.
        String[] parts = StringUtils.split(string);
        StringBuffer javaizedLabel = new StringBuffer();
        for (String s : parts) {
            javaizedLabel.append(generateDatatypeName(s));
        }

        return javaizedLabel.toString();
    }

    /**
     * Returns a string of different words into camel format
     * 
     * @return camelcased word
     */
    public static String toCamelCase(String inputString) {
        // Only the space is a delimiter, so "order line_item" becomes "OrderLine_item";
        // capitalizeFully also lowercases the rest of each word, and the spaces are then removed.
        String outputString = WordUtils.capitalizeFully(inputString, new char[] { ' ' }).replaceAll(" ", "");
        return outputString;
    }

    /**
     * Finds and returns the next sequence number for a datamodel of a given name prefix, i.e.
     * getNewSequenceNumber("foo", artifactManager) might return 7 and the dm name "foo7" is not already used by an
     * artifacts datamodel.
     * 
     * Returned sequence starts from 1 always. And prevents data model with existing name
     * 
     * @param artifactManager
     *            artifact manager
     * @param namePrefix
     *            given name prefix
     * @param categoryId
     *            category of the model
     * @param separator
     *            the string to insert between the prefix and the sequence number
     * @return next sequence number
     */
    public static String getNewSequenceNumber(IArtifactManager artifactManager, String namePrefix, String categoryId,
            String separator) {
        // Starts at zero so the first candidate tried is 1. Each candidate rescans every artifact
        // in the category, so the cost grows with both the number of taken suffixes and the
        // category size.
        int index = 0;
        String name;
        do {
            index++;
            name = namePrefix + separator + index;
        } while (dataModelExists(artifactManager, name, categoryId, null));

        return String.valueOf(index);
    }

    /**
     * Finds and returns the next sequence number for a datamodel of a given Label prefix, i.e.
     * getNewDataSourceContractSequenceNumber("foo", artifactManager) might return 7 and the dm name "foo7" is not
     * already used by an data service contract.
     * 
     * Returned sequence starts from 1 always. And prevents data model with existing label
     * 
     * @param artifactManager
     *            artifact manager
     * @param labelPrefix
     *            given label prefix
     * @param separator
     *            the string to insert between the prefix and the sequence number
     * @return next sequence number
     */
    public static String getNewDataSourceContractSequenceNumber(IArtifactManager artifactManager, String labelPrefix,
            String separator) {
        int index = 0;
        String label;
        boolean existingContractFound = false;
        // The contract list is fetched once before the loop, so contracts added while searching
        // are not seen; the label match is exact and case-sensitive.
        List<DataSourceContract> contracts = DataServiceProviderLocator.INSTANCE
                .getAllDataSourceContracts(artifactManager);
        do {
            index++;
            label = labelPrefix + separator + index;
            existingContractFound = false;
            for (DataSourceContract contract : contracts) {
                if (label.equals(contract.getLabel())) {
                    existingContractFound = true;
                    break;
                }
            }
        } while (existingContractFound);

        return String.valueOf(index);
    }

    public static String appendSequenceNumber(String prefix, String seqNo, String separator) {
        return prefix + separator + seqNo;
    }

    /**
     * The pageType argument is not read. Every artifact in the category is assumed to have a
     * non-null data model.
     */
    private static boolean dataModelExists(IArtifactManager _artifactManager, String name, String categoryId,
            String pageType) {
        Set<IArtifact> artifacts = _artifactManager.getArtifactsByCategory(categoryId);
        for (IArtifact artifact : artifacts) {
            DataModel dataModel = artifact.getDataModel();
            if (name.equals(dataModel.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any value other than the five handled, including null, maps to a string type; a new type
     * object is created on every call.
     */
    public static AttributeDataType getAttributeDataType(ValueType type) {
        AttributeDataType targetType;
        if (ValueType.STRING == type) {
            targetType = TypesFactory.eINSTANCE.createStringType();
        } else if (ValueType.INTEGER == type) {
            targetType = TypesFactory.eINSTANCE.createIntegerType();
        } else if (ValueType.FLOAT == type) {
            targetType = TypesFactory.eINSTANCE.createFloatType();
        } else if (ValueType.BOOLEAN == type) {
            targetType = TypesFactory.eINSTANCE.createBooleanType();
        } else if (ValueType.DATETIME == type) {
            targetType = TypesFactory.eINSTANCE.createDateTimeType();
        } else {
            // default to string type
            targetType = TypesFactory.eINSTANCE.createStringType();
        }

        return targetType;
    }

    /**
     * Returns null when no contract name matches; the first match in provider order wins.
     * contractName must not be null.
     */
    public static DataSourceContract getDataSourceContractByName(IArtifactManager artifactManager, String contractName) {
        List<DataSourceContract> contracts = DataServiceProviderLocator.INSTANCE
                .getAllDataSourceContracts(artifactManager);

        for (DataServiceContract contract : contracts) {
            if (contractName.equals(contract.getName())) {
                return (DataSourceContract) contract;
            }
        }

        return null;
    }

    /**
     * This method will get all output AttributeElements elements.
     * 
     * @param elementList
     * @return
     */
    public static List<AttributeElement> getOutputAttributeElements(List<Element> elementList) {
        List<AttributeElement> attrElems = getOutputAttributeElementsInternal(elementList);
        List<AttributeElement> rtnList = new ArrayList<AttributeElement>();
        for (AttributeElement attrElem : attrElems) {
            // Hidden attributes are dropped only here; the other output lookups keep them.
            if (!attrElem.isHidden())
                rtnList.add(attrElem);
        }

        return rtnList;
    }

    /**
     * This method will get all output AttributeElements elements including the hidden ones.
     * 
     * @param elementList
     * @return
     */
    public static List<AttributeElement> getAllOutputAttributeElements(List<Element> elementList) {
        List<AttributeElement> attrElems = getOutputAttributeElementsInternal(elementList);
        return attrElems;
    }

    /**
     * This method will get output AttributeElement of given name
     * 
     * @param elementList
     * @param attrName
     * @return
     */
    public static AttributeElement getOutputAttributeElementByName(List<Element> elementList, String attrName) {
        List<String> attrNames = new ArrayList<String>();
        attrNames.add(attrName);
        // When several attributes share the name, the first one in list order is returned; null
        // when none match.
        List<AttributeElement> rtnElems = getOutputAttributeElementsByName(elementList, attrNames);
        if (rtnElems.size() > 0)
            return rtnElems.get(0);

        return null;
    }

    /**
     * This method will get output AttributeElements of given names.
     * 
     * @param elementList
     * @param attrNames
     * @return
     */
    public static List<AttributeElement> getOutputAttributeElementsByName(List<Element> elementList,
            List<String> attrNames) {
        List<AttributeElement> attrElems = getOutputAttributeElementsInternal(elementList);
        List<AttributeElement> rtnElems = new ArrayList<AttributeElement>();
        for (AttributeElement elem : attrElems) {
            if (attrNames.contains(elem.getName()))
                rtnElems.add(elem);
        }

        return rtnElems;
    }

    /**
     * The list is read in one of two shapes. If every top-level element is an attribute, those are
     * the outputs. Otherwise only structures that are array items are searched, and attributes
     * directly at the top level are ignored.
     */
    private static List<AttributeElement> getOutputAttributeElementsInternal(List<Element> elementList) {
        List<AttributeElement> attrElems = new ArrayList<AttributeElement>();

        if (isSingleObjectOutput(elementList)) {
            return getOutputAttributeElementForSingleObjectReturn(elementList, attrElems);
        } else {
            return getOutputAttributeElementForMultiObjectsReturn(elementList, attrElems);
        }
    }

    private static List<AttributeElement> getOutputAttributeElementForMultiObjectsReturn(List<Element> elementList,
            List<AttributeElement> attrElems) {
        // Only one level is read: attributes inside nested structures, and arrays whose item is
        // not a structure, add nothing.
        for (Element element : elementList) {
            if (element instanceof ArrayElement) {
                ArrayElement arrayElem = (ArrayElement) element;
                Element item = arrayElem.getItem();
                if (item instanceof StructureElement) {
                    List<Element> elems = ((StructureElement) item).getElements();
                    for (Element elem : elems) {
                        if (elem instanceof AttributeElement)
                            attrElems.add((AttributeElement) elem);
                    }
                }
            }
        }
        return attrElems;
    }

    private static List<AttributeElement> getOutputAttributeElementForSingleObjectReturn(List<Element> elementList,
            List<AttributeElement> attrElems) {
        for (Element element : elementList) {
            if (element instanceof AttributeElement)
                attrElems.add((AttributeElement) element);
        }
        return attrElems;
    }

    /**
     * This method will get all input AttributeElements elements, including the hidden ones.
     * 
     * @param elementList
     * @return
     */
    public static List<AttributeElement> getInputAttributeElements(List<Element> elementList) {
        List<AttributeElement> attrElems = getInputAttributeElementsInternal(elementList);
        return attrElems;
    }

    /**
     * This method will get input AttributeElement of given name
     * 
     * @param elementList
     * @param attrName
     * @return
     */
    public static AttributeElement getInputAttributeElementByName(List<Element> elementList, String attrName) {
        List<String> attrNames = new ArrayList<String>();
        attrNames.add(attrName);
        // When several attributes share the name, the first one in list order is returned; null
        // when none match.
        List<AttributeElement> rtnElems = getInputAttributeElementsByName(elementList, attrNames);
        if (rtnElems.size() > 0)
            return rtnElems.get(0);

        return null;
    }

    /**
     * This method will get input AttributeElements of given names.
     * 
     * @param elementList
     * @param attrNames
     * @return
     */
    public static List<AttributeElement> getInputAttributeElementsByName(List<Element> elementList,
            List<String> attrNames) {
        List<AttributeElement> attrElems = getInputAttributeElementsInternal(elementList);
        List<AttributeElement> rtnElems = new ArrayList<AttributeElement>();
        for (AttributeElement elem : attrElems) {
            if (attrNames.contains(elem.getName()))
                rtnElems.add(elem);
        }

        return rtnElems;
    }

    /**
     * Inputs are read only at the top level; arrays and structures are skipped.
     */
    private static List<AttributeElement> getInputAttributeElementsInternal(List<Element> elementList) {
        List<AttributeElement> attrElems = new ArrayList<AttributeElement>();

        for (Element element : elementList) {
            if (element instanceof AttributeElement)
                attrElems.add((AttributeElement) element);
        }
        return attrElems;
    }

    /**
     * Restricted to check only the elements in the top level of the return list.
     * 
     * @param elementList
     * @return true if all output elements are of single attribute type.
     */
    public static boolean isSingleObjectOutput(List<Element> elementList) {
        // An empty list counts as single-object output, so output lookups on it return an empty
        // list.
        for (Element element : elementList) {
            if (!(element instanceof AttributeElement))
                return false;
        }

        return true;
    }
}
