/*
 * Turns a search definition written as XML (the dml string) into a Query: getDocFromResource
 * parses the text, and the set* methods read the root's direct dm: children to fill the namespace,
 * locations, columns, sorts and a nested expression set. dmlToQuery and addAttributeMapping are
 * left to subclasses, and the string addAttributeMapping returns is stored as the property path of
 * every column, sort and expression built here. Data types and repeating flags come from type
 * definitions looked up through definitionDao using each element's type attribute.
 * populateInputParams separately lists the form inputs the definition refers to as SearchField
 * entries.
 */
package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;
import com.emc.xcp.rest.core.utils.xml.Dom4JXmlUtils;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.Sort;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.domain.expression.ListOperator;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.PropertyExpression;
import com.emc.xcp.rest.search.domain.expression.RangeOperator;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.locations.LocationId;
import com.emc.xcp.rest.search.domain.locations.LocationScope;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.utils.PropertyDataTypeUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the concrete query type; every set* method fills a T the caller has already created.
 */
public abstract class QueryMapper<T extends Query> {

    protected static final String XCP_DM_FOLDER = "xcp_dm_folder";
    protected static final String XCP_DM_DOCUMENT  = "xcp_dm_document";
    protected static final String XCP_BASE_ALERT_TYPE = "xcp_base_alert_type";
    
    protected static final String CS_DM_FOLDER = "dm_folder";
    protected static final String CS_DM_DOCUMENT  = "dm_document";
    protected static final String CS_DMC_XCP_ALERT = "dmc_xcp_alert";
    
    /**
     * Read-only after the static block; the capacity of 2 is only a starting size, and the map
     * grows to hold all three entries.
     */
    private static final Map<String, String> XCP_TYPE_TO_CS_TYPE = new HashMap<String, String>(2);
    static {
        XCP_TYPE_TO_CS_TYPE.put(XCP_DM_DOCUMENT, CS_DM_DOCUMENT);
        XCP_TYPE_TO_CS_TYPE.put(XCP_DM_FOLDER, CS_DM_FOLDER);
        XCP_TYPE_TO_CS_TYPE.put(XCP_BASE_ALERT_TYPE, CS_DMC_XCP_ALERT);
    }
    
    /**
     * Returns the mapped name, or the argument unchanged when it is not a key: "xcp_dm_folder"
     * gives "dm_folder", and any other name comes back as is, so null returns null.
     */
    protected String getContentServerType(String xcpType) {
        if(XCP_TYPE_TO_CS_TYPE.containsKey(xcpType)) {
            return XCP_TYPE_TO_CS_TYPE.get(xcpType);
        }
        return xcpType;
    }
    
    private static final Logger logger = LoggerFactory.getLogger(QueryMapper.class);

    /**
     * Called once for each property, sort, list, range and column element with that element's name
     * attribute; the return value becomes the stored property path.
     */
    protected abstract String addAttributeMapping(T query, Element elem, String property);
    
    public abstract T dmlToQuery(String dml, List<SearchField> inputParams);
    
    /**
     * Not assigned in this class; it must be set before any call that resolves a property
     * definition, such as getDataType or getRepeating.
     */
    protected DefinitionDao definitionDao;
    
    protected void setNameSpace(Query query, Element rootElement) {
        String namespace = rootElement.attributeValue("namespace");
        query.setNamespace(namespace);
    }

    protected String getProperty(Element elem) {
        return elem.attributeValue("name");
    }

    protected String getOutputName(Element elem) {
        String outputName = elem.attributeValue("output-name");
        return (outputName == null) ? getProperty(elem) : outputName;
    }

    protected String getInputName(Element elem) {
        return elem.attributeValue("input-name");
    }

    protected String getLabel(Element elem) {
        return elem.attributeValue("label");
    }

    /**
     * The mapping attribute takes precedence; when it is absent, the name attribute is used.
     */
    protected String getPath(Element elem) {
        String mapping = elem.attributeValue("mapping");
        if(mapping != null) 
            return mapping;
        return elem.attributeValue("name");
    }
    
    /**
     * Falls back to STRING only when no definition is found; a missing or badly formed type
     * attribute still throws from getPropertyDefinition.
     */
    protected PropertyDataType getDataType(Element elem) {
            PropertyDefinitionDO propertyDefinition = getPropertyDefinition(elem);
            if(propertyDefinition != null) {
                return PropertyDataTypeUtils.fromRestDataType(propertyDefinition.getType());
            } else {
                return PropertyDataType.STRING;
            }
    }

    /**
     * The assert runs only with assertions enabled; otherwise a missing operator fails at
     * toUpperCase. Upper-casing lets callers pass the result straight to enum valueOf, whatever
     * case the attribute uses.
     */
    protected String getOperator(Element elem) {
        String operator = elem.attributeValue("operator");
        assert(operator != null);
        return operator.toUpperCase();
    }

    /**
     * Boolean.valueOf is true only for "true" in any case, so any other text means not fuzzy.
     */
    protected boolean getFuzzy(Element expressionElem) {
        String fuzzy = expressionElem.attributeValue("fuzzy");
        return (fuzzy == null) ? false : Boolean.valueOf(fuzzy);
    }

    /**
     * Ascending when the attribute is absent; any other value, including lowercase "asc", sorts
     * descending because the comparison is exact.
     */
    protected boolean getSortOrderAscending(Element sortElem) {
        String sortOrder = sortElem.attributeValue("order");
        return sortOrder == null ? true : "ASC".equals(sortOrder);
    }

    protected boolean getDescend(Element locationElem) {
        String descend = locationElem.attributeValue("descend");
        return (descend == null) ? false : Boolean.valueOf(descend);
    }

    protected boolean getRepeating(Element elem) {
        PropertyDefinitionDO propertyDefinition = getPropertyDefinition(elem);
        return propertyDefinition != null && propertyDefinition.isRepeating();
    }
    
    /**
     * Trims the text and keeps what follows the last slash: " a/types/x/order " gives "order", a
     * string with no slash stays whole, and null gives "".
     */
    private String getActualName(String type) {
        String temp = StringUtils.trimToEmpty(type);
        if (StringUtils.isNotBlank(temp) && StringUtils.contains(temp, "/")) {
            temp = temp.substring(temp.lastIndexOf("/") + 1, temp.length());
        }
        return temp;
    }
    
    /**
     * Resolves a property's definition from the type link, whose tail is the type name and whose
     * segment after "types/" is the category; throws IllegalArgumentException when the link does
     * not fit that shape.
     */
    protected PropertyDefinitionDO getPropertyDefinition(Element elem) {
        String typeName = extractTypeName(elem, "type");
        String typeLink = elem.attributeValue("type");
        if(typeLink == null) {
            throw new IllegalArgumentException("Type attribute is missing in element.");
        }
        // Example: for type "types/abc/order", typeName is "order" and group 1 captures "abc",
        // which Utils.getTypeKey combines with "order" into the lookup key.
        Pattern pattern = Pattern.compile("types/(.+?)/"+typeName);
        Matcher matcher = pattern.matcher(typeLink);
        boolean matched = matcher.find();
        if(!matched) {
            throw new IllegalArgumentException("Type attribute is mal-formatted.["+elem.asXML()+"]");
        }
        String typeCategory = matcher.group(1);
        return getPropertyDefinition(Utils.getTypeKey(typeCategory, typeName), elem);
    }
    
    /**
     * Returns null when the type is unknown or has no property matching the element's name
     * attribute, which callers treat as a STRING, non-repeating property.
     */
    protected PropertyDefinitionDO getPropertyDefinition(String typeKey, Element elem) {
            BaseTypeDefinitionDO d = definitionDao.find(typeKey);
            if (d != null) {
                PropertyDefinitionDO p = d.getProperty(getProperty(elem));
                if (p != null) 
                    return p;
            }
        return null;
    }

    /**
     * Unlike fuzzy and descend, a missing attribute defaults to true.
     */
    protected boolean getCaseSensitive(Element expressionElem) {
        String caseSensitive = expressionElem.attributeValue("case-sensitive");
        return (caseSensitive == null) ? true : Boolean.valueOf(caseSensitive);
    }
    
    /**
     * A form input becomes a placeholder, so input-name "q" yields "urlparam{q}". Literal and
     * expression inputs yield the value attribute as is, and any other or missing input-type
     * throws IllegalArgumentException.
     */
    protected String getValue(Element elem) {
        String inputType = elem.attributeValue("input-type");
        if ("form-input".equals(inputType)) {
            return buildInputName(elem.attributeValue("input-name"));
        }
        else if ("literal".equals(inputType) || "expression".equals(inputType)) {
            return elem.attributeValue("value");
        }
        else {
            throw new IllegalArgumentException(
                    "Expression value should come from form input or predefined value");
        }
    }

    private String buildInputName(String inputName) {
        return "urlparam{" + inputName + "}";
    }

    protected XPath createXpath(String xpathQuery) {
        return Dom4JXmlUtils.createXpath(xpathQuery);
    }

    /**
     * Any parse failure is logged with its cause and rethrown as IllegalArgumentException carrying
     * the dml text, so callers see one exception type.
     */
    protected Document getDocFromResource(String dml) {
        Document doc;
        try {
            SAXReader reader = XCPDocumentHelper.createSAXReader();
            doc = reader.read(new StringReader(dml));
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new IllegalArgumentException("Cannot parse dml!" + dml);
        }
        return doc;
    }

    /**
     * Anything other than "AND" in any case, including null, yields OR.
     */
    protected ExpressionSetOperator getExpressionSetOperator(String operator) {
        return "AND".equalsIgnoreCase(operator) ?
                ExpressionSetOperator.AND : ExpressionSetOperator.OR;
    }
    
    /**
     * Set up the common attributes for expression.
     */
    protected void setCommonExpressionProperty(Element elem, PropertyExpression propertyExpression) {
        // The element needs a resolvable type attribute here, because getDataType and getRepeating
        // each resolve the definition and throw otherwise.
        propertyExpression.setDataType(getDataType(elem));
        propertyExpression.setCaseSensitive(getCaseSensitive(elem));
        propertyExpression.setFuzzy(getFuzzy(elem));
        propertyExpression.setRepeated(getRepeating(elem));
    }
    
    /**
     * Throws IllegalArgumentException when the attribute is absent; otherwise returns the part
     * after the last slash.
     */
    protected String extractTypeName(Element elem, String typeAttribute) {
        String dataTypeLink = elem.attributeValue(typeAttribute);
        if(dataTypeLink == null) {
           throw new IllegalArgumentException("Illegal search dml: not root data type specified!");
        }
        return getActualName(dataTypeLink);
    }

    /**
     * Create list of location.
     */
    @SuppressWarnings("unchecked")
    protected void setLocations(T query, Element rootElement) {
        // The paths start with "./", so only direct children are read. Each dm:location yields one
        // LocationScope, and its optional repository and id children are left unset when missing.
        String locationXpath = "./dm:location";
        List<Element> locationNodes = createXpath(locationXpath).selectNodes(
                rootElement);
        List<LocationScope> locations = new ArrayList<LocationScope>();
        for (Element elem : locationNodes) {
            LocationScope locationScope = new LocationScope();
            locationScope.setDescend(getDescend(elem));
            String repoXpath = "./dm:repository";
            Element repoNode = (Element) createXpath(repoXpath)
                    .selectSingleNode(elem);
            if (repoNode != null) {
                locationScope.setRepository(getValue(repoNode));
            }
            String folderIdXpath = "./dm:id";
            Element folderIdNode = (Element) createXpath(folderIdXpath)
                    .selectSingleNode(elem);
            if (folderIdNode != null) {
                LocationId locationId = new LocationId();
                locationId.setId(getValue(folderIdNode));
                locationScope.setIdentifier(locationId);
            }
            locations.add(locationScope);
        }
        // Replaces whatever location list the query held before.
        query.setLocations(locations);
    }
    
    /**
     * Create expression set.
     */
    protected void setExpressionSet(T query, Element rootElement) {
        String expressionSetXpath = "./dm:expression-set";
        Element expressionSetNode = (Element) createXpath(expressionSetXpath).selectSingleNode(rootElement);
        // With no expression-set child, the query's existing expression set is left untouched.
        if(expressionSetNode == null) {
            return;
        }
        // Fills the set the query already holds instead of creating one, so the query must supply
        // a non-null ExpressionSet.
        ExpressionSet expressionSet = query.getExpressionSet();
        String operator = getOperator(expressionSetNode);
        expressionSet.setOperator(getExpressionSetOperator(operator));
        buildExpressionSet(query, expressionSet, expressionSetNode);
    }

    protected void setColumns(T query, Element rootElement) {
        String columnProperties = "./dm:properties/dm:property";
        @SuppressWarnings("unchecked")
        List<Element> propertyNodes = createXpath(columnProperties).selectNodes(rootElement);
        // Columns are appended to the query's existing list in document order, not replacing it.
        addColumns(query, propertyNodes);
    }
    
    private void addColumns(T query, List<Element> propertyNodes) {
        List<Column> columns = query.getColumns();
        for (Element elem : propertyNodes) {
            String nameAttribute = getProperty(elem);
            String outputName = getOutputName(elem);
            String mappingPath = addAttributeMapping(query, elem, nameAttribute);
            Column column = new Column();
            column.setProperty(mappingPath);
            // Boolean.valueOf(null) is false, so columns without the attribute are not sortable.
            column.setSortable(Boolean.valueOf(elem.attributeValue("sortable")));
            column.setName(nameAttribute);
            column.setOutputName(outputName);
            column.setLabel(getLabel(elem));
            column.setRepeating(getRepeating(elem));
            // Stores the enum constant's name, for example "STRING" when no definition is found.
            column.setType(getDataType(elem).name());
            columns.add(column);
        }
    }
    
    /*
     * Build expression set recursively.
     */
    @SuppressWarnings("unchecked")
    protected void buildExpressionSet(T query, ExpressionSet expressionSet, Node expressionSetNode) {
        // Build single expression
        String simpleExpressionsNodeXpath = "./dm:property";
        // Children are appended grouped by kind, simple properties first, then nested sets, then
        // value lists, then ranges, so the expression order does not follow document order when
        // kinds are mixed.
        List<Element> propertyNodes = createXpath(simpleExpressionsNodeXpath).selectNodes(expressionSetNode);
        for (Element elem : propertyNodes) {
            buildInputExpressions(query, expressionSet, elem);
        }

        // Build expression set expressions
        String subExpressionSetNodeXpath = "./dm:expression-set";
        List<Element> subExpressionSets = createXpath(subExpressionSetNodeXpath).selectNodes(expressionSetNode);
        for (Element elem : subExpressionSets) {
            ExpressionSet subExpressionSet = new ExpressionSet();
            subExpressionSet.setOperator(getExpressionSetOperator(getOperator(elem)));
            // The nested set is added to its parent before the recursive call fills it, so it
            // appears in the parent's position even though its contents come later.
            expressionSet.getExpressions().add(subExpressionSet);
            buildExpressionSet(query, subExpressionSet, elem);
        }

        // Value List Expressions
        String listExpressionNodeXpath = "./dm:property-list";
        List<Element> valueListElems = createXpath(listExpressionNodeXpath).selectNodes(expressionSetNode);
        for (Element elem : valueListElems) {
            buildValueListExpression(query, expressionSet, elem);
        }

        // ValueRangeExpression
        String rangeExpressionNodeXpath = "./dm:property-range";
        List<Element> rangeElems = createXpath(rangeExpressionNodeXpath).selectNodes(expressionSetNode);
        for (Element elem : rangeElems) {
            buildRangeExpression(query, expressionSet, elem);
        }
    }

    /**
     * Unlike the other builders, this one does not call setCommonExpressionProperty, so case
     * sensitivity, fuzzy and repeating are not set, and the data type is set only for DATE. Both
     * dm:from and dm:to children are needed, since getValue is called on each.
     */
    private void buildRangeExpression(T query, ExpressionSet expressionSet, Element elem) {
        ValueRangeExpression rangeExpression = new ValueRangeExpression();
        rangeExpression.setOperator(RangeOperator.valueOf(getOperator(elem)));
        String property = getProperty(elem);
        String mappingPath = addAttributeMapping(query, elem, property);
        rangeExpression.setProperty(mappingPath);
        
        PropertyDataType propDataType = getDataType(elem);
        // Non-DATE properties keep whatever data type ValueRangeExpression starts with.
        if(PropertyDataType.DATE.equals(propDataType)) {
            rangeExpression.setDataType(PropertyDataType.DATE);
        }
        
        String fromValueNodeXpath = "./dm:from";
        String toValueNodeXpath = "./dm:to";
        Element fromElem = (Element) createXpath(fromValueNodeXpath).selectSingleNode(elem);
        Element toElem = (Element) createXpath(toValueNodeXpath).selectSingleNode(elem);
        rangeExpression.setToValue(getValue(toElem));
        rangeExpression.setFromValue(getValue(fromElem));
        expressionSet.getExpressions().add(rangeExpression);
    }

    @SuppressWarnings("unchecked")
    private void buildValueListExpression(T query, ExpressionSet expressionSet, Element elem) {
        // Each dm:value child adds one value in document order to the list owned by the
        // expression; each value follows the getValue rules, so form inputs become urlparam
        // placeholders.
        ValueListExpression valueListExpression = new ValueListExpression();
        String property = getProperty(elem);
        String mappingPath = addAttributeMapping(query, elem, property);
        valueListExpression.setProperty(mappingPath);
        valueListExpression.setOperator(ListOperator.valueOf(getOperator(elem)));
        setCommonExpressionProperty(elem, valueListExpression);
        String valueNodeXpath = "./dm:value";
        List<String> values = valueListExpression.getValues();
        List<Element> selectNodes = createXpath(valueNodeXpath).selectNodes(elem);
        for (Element valueElem : selectNodes) {
            values.add(getValue(valueElem));
        }
        expressionSet.getExpressions().add(valueListExpression);
    }
    
    /**
     * Builds one simple comparison from a dm:property element: the operator, the mapped path and
     * the resolved value are read first, and the data type then chooses the expression class.
     */
    private void buildInputExpressions(T query, ExpressionSet expressionSet, Element expressionElem) {
        String property = getProperty(expressionElem);
        String operator = getOperator(expressionElem);
        String mappingPath = addAttributeMapping(query, expressionElem, property);
        String value = getValue(expressionElem);
        
        PropertyDataType propDataType = getDataType(expressionElem);
        SimpleValueExpression valueExpr;
        // DATE properties get the date-specific expression; every other type keeps its resolved
        // PropertyDataType.
        if(PropertyDataType.DATE.equals(propDataType)) {
            valueExpr = new DateSimpleValueExpression(mappingPath, SimpleValueOperator.valueOf(operator),
                    value);
        } else {
            valueExpr = new SimpleValueExpression(mappingPath, SimpleValueOperator.valueOf(operator),
                    value, propDataType);
        }
        
        setCommonExpressionProperty(expressionElem, valueExpr);
        expressionSet.getExpressions().add(valueExpr);
    }
    
    @SuppressWarnings("unchecked")
    protected void setSorts(T query, Element rootElement) {
        // Sorts keep document order and replace the query's previous sort list.
        String sortXpath = "./dm:sort";
        List<Element> sortNodes = createXpath(sortXpath).selectNodes(rootElement);
        List<Sort> sorts = new ArrayList<Sort>();
        for (Element elem : sortNodes) {
            String property = getProperty(elem);
            String mappingPath = addAttributeMapping(query, elem, property);
            Sort sort = new Sort(mappingPath, getSortOrderAscending(elem));
            sorts.add(sort);
        }
        query.setSorts(sorts);
    }
    
    @SuppressWarnings("unchecked")
    protected void populateInputParams(Element root, List<SearchField> inputParams) {
        // The paths begin with "//", so they search the whole document, not only below root. All
        // form-input properties come first, followed by form-input values inside property lists.
        String inputPropertiesXpath = "//dm:property[@input-type='form-input']";
        List<Element> inputNodes = createXpath(inputPropertiesXpath).selectNodes(root);
        String propertiesListValueXpath = "//dm:property-list/dm:value[@input-type='form-input']";
        inputNodes.addAll(createXpath(propertiesListValueXpath).selectNodes(root));
        for (Element elem : inputNodes) {
            // A list value has no label, type or repeating data of its own, so these are taken
            // from its parent property-list element.
            if ("property-list".equalsIgnoreCase(elem.getParent().getName())) {
                Element parent = elem.getParent();
                inputParams.add(buildSearchField(getInputName(elem), getLabel(parent), 
                        getRepeating(parent), getDataType(parent).name()));
            } else {
                inputParams.add(buildSearchField(getInputName(elem), getLabel(elem), 
                      getRepeating(elem), getDataType(elem).name()));
            }
        }
        // A string, non-repeating "sort" field is always appended last, even when no form inputs
        // were found.
        inputParams.add(
                buildSearchField("sort", "Sort", false, PropertyDataType.STRING.name()));
    }

    private SearchField buildSearchField(String name, String label, boolean repeating, String dataType) {
        SearchField searchField = new SearchField();
        // The label falls back to the input name when absent.
        searchField.setLabel(label == null ? name : label);
        searchField.setName(name);
        searchField.setRepeating(repeating);
        searchField.setType(stringValueToType(dataType));
        return searchField;
    }

	/**
	 * Maps "double" to FLOAT and "integer" to INT, ignoring case. Any other string must exactly
	 * match a DataType constant, or valueOf throws IllegalArgumentException; "DOUBLE" therefore
	 * yields FLOAT.
	 */
	protected DataType stringValueToType(String type) {
        if ("double".equalsIgnoreCase(type)) {
            return DataType.FLOAT;
        } else if ("integer".equalsIgnoreCase(type)) {
            return DataType.INT;
        }
        return DataType.valueOf(type);
    }
}
