/*
 * Turns an XML DML query definition into a SearchQuery for full-text search, and lists the form
 * inputs that the definition exposes. dmlToQuery first collects the input fields. It then builds a
 * query with a real-time mapping whose root object type comes from the root's data-type attribute,
 * and fills in options, columns, expressions, facets, collections, locations and sorts from child
 * elements. Each facet property goes through addAttributeMapping, which records it once in the
 * root type's attribute map and prefixes discovered metadata with "cis/". Fulltext expressions and
 * extra input fields are added on top of the inherited QueryMapper behaviour.
 */
package com.emc.xcp.rest.search.fulltext;

import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.search.commons.QueryMapper;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.FacetSort;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.mapping.DocbaseAttribute;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SearchQueryMapper extends QueryMapper<SearchQuery> {

    public static final Logger logger = LoggerFactory.getLogger(SearchQueryMapper.class);

    @Autowired
    public SearchQueryMapper(DefinitionDao definitionDao) {
        this.definitionDao = definitionDao;
    }

    @Override
    public SearchQuery dmlToQuery(String dml, List<SearchField> inputParams) {
        Document dmlDoc = getDocFromResource(dml);
        Element rootElement = dmlDoc.getRootElement();

        // Input fields are gathered from the whole document before the query is built; the
        // caller's list is appended to, not replaced.
        populateInputParams(rootElement, inputParams);

        // initQuery must run first because every later setter writes into the query it returns,
        // and addAttributeMapping needs that query's root object type and its attribute map.
        SearchQuery query = initQuery(rootElement);
        setNameSpace(query, rootElement);
        setShowSummary(query, rootElement);
        setOptions(query, rootElement);
        setMaxResultForFacets(query, rootElement);
        setColumns(query, rootElement);
        setExpressionSet(query, rootElement);
        setFacets(query, rootElement);
        setDataCollections(query, rootElement);
        setLocations(query, rootElement);
        setSorts(query, rootElement);

        return query;
    }

    private SearchQuery initQuery(Element rootElement) {
        SearchQuery query = new SearchQuery();
        RealTimeMapping realTimeMapping = new RealTimeMapping();
        query.setMapping(realTimeMapping);
        ObjectType objectType = new ObjectType();
        realTimeMapping.setRootType(objectType);
        // The data-type name is translated by getContentServerType. If the result equals the
        // built-in base type's value, the root type becomes dm_sysobject; otherwise the translated
        // name is used as is.
        String typeName = getContentServerType(extractTypeName(rootElement, "data-type"));
        objectType.setTypeName(BuiltInType.BASE_TYPE.value().equals(typeName) ? "dm_sysobject" : typeName);

        setOptions(query, rootElement);
        return query;
    }

    private void setFacets(SearchQuery query, Element rootElement) {
        // The path starts at the document root with //, so facets under any dm:facets element are
        // found. Nested dm:facet children of a facet are not matched here; buildFacets builds them
        // through recursion.
        String facetXpath = "//dm:facets/dm:facet";
        List<Element> facetNodes = (List<Element>) createXpath(facetXpath)
                .selectNodes(rootElement);
        query.setFacets(buildFacets(query, facetNodes));
    }

    private void setDataCollections(SearchQuery query, Element rootElement) {
        List<String> collections = new ArrayList<>();
        // Only direct dm:data-collection children of the root count; with none, an empty list is
        // set, never null.
        String dataCollectionXpath = "./dm:data-collection";

        List<Element> dataCollectionNodes = (List<Element>) createXpath(dataCollectionXpath)
                .selectNodes(rootElement);
        for (Element dataCollectionElem : dataCollectionNodes) {
            collections.add(getValue(dataCollectionElem));
        }
        query.setCollections(collections);
    }

    private void setMaxResultForFacets(SearchQuery query, Element rootElement) {
        String maxResultsForFacets = rootElement.attributeValue("max-results-for-facets");
        // An absent attribute leaves the limit null. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException out of dmlToQuery.
        query.setMaxResultsForFacets(maxResultsForFacets == null ? null : Integer.valueOf(maxResultsForFacets));
    }

    private void setOptions(SearchQuery query, Element rootElement) {
        // Default settings
        query.setReturnCount(false);
        query.setAllVersions(false);

        String simpleExpressionsNodeXpath = "./dm:options/dm:option";
        List<Element> optionsNodes = (List<Element>) createXpath(simpleExpressionsNodeXpath)
                .selectNodes(rootElement);
        // Option elements are read in document order, so when two of them set the same attribute
        // the later one wins.
        for (Element optionsNode : optionsNodes) {
            String returnCount = optionsNode.attributeValue("returnCount");
            if (StringUtils.isNotEmpty(returnCount)) {
                query.setReturnCount(Boolean.parseBoolean(returnCount));
            }

            String versions = optionsNode.attributeValue("versions");
            if (StringUtils.isNotEmpty(versions)) {
                // Any versions value other than ALL, in any letter case, selects current versions
                // only.
                query.setAllVersions("ALL".equalsIgnoreCase(versions));
            }

            String resultLimit = optionsNode.attributeValue("resultLimit");
            if (StringUtils.isNotEmpty(resultLimit)) {
                int limit = -1;
                try {
                    // Maps the configured number onto the accepted range: 100 stays 100 and -1
                    // stays -1, while 0, -5 and non-numbers such as "abc" all become -1.
                    int configuredLimit = Integer.valueOf(resultLimit);
                    // Checks only positive numbers or -1.
                    // Result set cannot be truncated based on 0
                    limit = configuredLimit >= -1 && configuredLimit != 0 ? configuredLimit : -1;
                } catch (NumberFormatException e) {
                    limit = -1;
                }
                query.setResultLimit(limit);
            }
        }
    }

    private void setShowSummary(SearchQuery query, Element rootElement) {
        String showSummary = rootElement.attributeValue("showSummary");
        // Boolean.valueOf is true only for "true" in any letter case; a missing or different value
        // gives false.
        query.setShowSummary(showSummary == null ? false : Boolean.valueOf(showSummary));
    }

    /**
     * Builds one Facet per element in document order and recurses into nested dm:facet children to
     * make sub-facets. The same query is passed down so that nested properties are mapped too.
     */
    private List<Facet> buildFacets(SearchQuery query, List<Element> facetNodes) {

        List<Facet> facets = new ArrayList<>();
        for (Element elem : facetNodes) {
            Facet facet = new Facet();

            String facetId = elem.attributeValue("id");
            facet.setId(facetId);
            // label set to the id because it's not in the DML
            facet.setLabel(facetId);
            String maxValueAttributeValue = elem.attributeValue("max-values");
            if (maxValueAttributeValue != null) {
                // max-values must be an integer when present; otherwise NumberFormatException
                // propagates.
                facet.setMaxValues(Integer.valueOf(maxValueAttributeValue));
            }

            String groupByAttributeValue = elem.attributeValue("group-by");
            if (!StringUtils.isBlank(groupByAttributeValue)) {
                facet.setGroupby(groupByAttributeValue);
            }

            String propertyXpath = "./dm:property";
            Element propertyElem = (Element) createXpath(propertyXpath).selectSingleNode(elem);
            // The property path is also the key that addAttributeMapping uses below, so the facet
            // and the mapping refer to the same attribute.
            String property = getPath(propertyElem);
            facet.setProperty(property);
            facet.setDataType(getDataType(propertyElem));

            String appearConditionXpath = "./dm:appear-condition";
            Element appearConditionElem = (Element) createXpath(appearConditionXpath)
                    .selectSingleNode(elem);
            if (appearConditionElem != null) {
                String appearCondition = getValue(appearConditionElem);
                facet.setAppearCondition(appearCondition);
            }

            String sortStrategy = elem.attributeValue("sort");
            if (StringUtils.isNotBlank(sortStrategy)) {
                // sort must spell a FacetSort constant exactly, because Enum.valueOf throws
                // IllegalArgumentException for any other text.
                facet.setSort(FacetSort.valueOf(sortStrategy));
            }

            String facetXpath = "./dm:facet";
            List<Element> subFacetNodes = (List<Element>) createXpath(facetXpath)
                    .selectNodes(elem);
            if (subFacetNodes != null && subFacetNodes.size() > 0) {
                facet.setSubFacets(buildFacets(query, subFacetNodes));
            }

            Map<String, String> properties = facet.getProperties();

            String groupingParamXpath = "./dm:grouping-param";

            List<Element> groupingParamNodes = (List<Element>) createXpath(groupingParamXpath)
                    .selectNodes(elem);

            // Grouping params go into the facet's own property map; a repeated property name keeps
            // the last value.
            for (Element groupingParamElem : groupingParamNodes) {
                properties.put(getProperty(groupingParamElem),
                        getValue(groupingParamElem));
            }

            // Each facet, including sub-facets reached through the recursion above, registers its
            // property in the query's mapping.
            addAttributeMapping(query, propertyElem, property);

            facets.add(facet);
        }

        return facets;
    }

    @Override
    public String addAttributeMapping(SearchQuery query, Element propertyElem, String persistentName) {
        Map<String, DocbaseAttribute> attributes = query.getMapping().getRootType()
                .getAttributes();
        String property = getPath(propertyElem);
        persistentName = property;
        if (!attributes.containsKey(property)) {
            attributes.put(property, new DocbaseAttribute(getPersistentName(propertyElem, persistentName)));
        }
        return property;
    }

    private String getPersistentName(Element propertyElem, String persistentName) {
        return isPropertyDiscoveredMetadata(propertyElem) ? "cis/" + persistentName : persistentName;
    }

    /**
     * An explicit discovered-metadata attribute decides on its own, and only "true" in any case
     * counts. Without that attribute the property definition decides, and a missing definition
     * means false.
     */
    private boolean isPropertyDiscoveredMetadata(Element elem) {
        if (elem.attribute("discovered-metadata") != null) {
            return Boolean.parseBoolean(elem.attribute("discovered-metadata").getText());
        } else {
            PropertyDefinitionDO propertyDefinition = getPropertyDefinition(elem);
            return propertyDefinition != null && propertyDefinition.isDiscoveredMetadata();
        }
    }

    @Override
    protected void buildExpressionSet(SearchQuery query, ExpressionSet expressionSet, Node expressionSetNode) {
        super.buildExpressionSet(query, expressionSet, expressionSetNode);

        String fulltextExpressionsNodeXpath = "./dm:fulltext";
        List<Element> propertyNodes = (List<Element>) createXpath(fulltextExpressionsNodeXpath)
                .selectNodes(expressionSetNode);
        for (Element elem : propertyNodes) {
            FullTextExpression fullTextExpression = new FullTextExpression(getValue(elem));
            fullTextExpression.setCaseSensitive(getCaseSensitive(elem));
            fullTextExpression.setRepeated(false);
            fullTextExpression.setFuzzy(getFuzzy(elem));
            expressionSet.getExpressions().add(fullTextExpression);
        }
    }

    @Override
    protected void populateInputParams(Element root, List<SearchField> inputParams) {
        super.populateInputParams(root, inputParams);

        String inputPropertiesXpath = "//dm:fulltext[@input-type='form-input']";
        Element fullTextNode = (Element) createXpath(inputPropertiesXpath).selectSingleNode(root);
        if (fullTextNode != null) {
            SearchField searchField = createSearchField(getInputName(fullTextNode), getLabel(fullTextNode));
            inputParams.add(searchField);
        }

        String facetXpath = "//dm:facet";
        // //dm:facet also matches nested facets, so each sub-facet id becomes an input field as
        // well.
        List<Element> facetNodes = (List<Element>) createXpath(facetXpath).selectNodes(root);
        for (Element facetElem : facetNodes) {
            String facetId = facetElem.attributeValue("id");
            inputParams.add(createSearchField(facetId, facetId));
        }

        String locationIdXpath = "//dm:location/dm:id[@input-type='form-input']";
        Element locationIdNode = (Element) createXpath(locationIdXpath).selectSingleNode(root);
        if (locationIdNode != null) {
            inputParams.add(createSearchField(getInputName(locationIdNode), "LocationId"));
        }

        inputParams.add(createSearchField("timezone", "TimeZone"));
    }

    private SearchField createSearchField(String name, String label) {
        // Every field made here is a single-valued string, and a null label falls back to the
        // name.
        SearchField searchField = new SearchField();
        searchField.setLabel(label == null ? name : label);
        searchField.setName(name);
        searchField.setRepeating(false);
        searchField.setType(DataType.STRING);
        return searchField;
    }

}
