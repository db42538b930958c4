/*
 * Turns a DML XML document into a DqlQuery. dmlToQuery parses the text and appends the document's
 * form-input parameters to the caller's list. It then fills the namespace, DQL text, options,
 * columns and sorts in that order. XPath creation, property, label and sort-order helpers come
 * from the parent QueryMapper.
 */
package com.emc.xcp.rest.search.dql;

import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.utils.xml.Dom4JXmlUtils;
import com.emc.xcp.rest.search.commons.QueryMapper;
import com.emc.xcp.rest.search.domain.Sort;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.utils.PropertyDataTypeUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Converts a DML document into a DqlQuery object.
 */
@Component
public class DqlQueryMapper extends QueryMapper<DqlQuery> {

    @Autowired
    public DqlQueryMapper(DefinitionDao definitionDao) {
        super();
        // definitionDao is a field inherited from QueryMapper, set here for the parent's use.
        this.definitionDao = definitionDao;
    }

    @Override
    public DqlQuery dmlToQuery(String dml, List<SearchField> inputParams) {
        Document dmlDoc = getDocFromResource(dml);
        Element rootElement = dmlDoc.getRootElement();
        // Appends to the caller's list rather than replacing it, so any entries already in it are
        // kept.
        populateInputParams(rootElement, inputParams);

        DqlQuery query = new DqlQuery();

        // set common fields
        setNameSpace(query, rootElement);
        setDqlText(query, rootElement);

        // set control fields
        setOptions(query, rootElement);
        // columns
        setColumns(query, rootElement);

        // sort
        setSorts(query, rootElement);
        return query;
    }

    private void setDqlText(DqlQuery query, Element root) {
        // The leading // searches the whole document, not only the children of the root. Only the
        // first match is used, and a document with no dql-text element makes get(0) throw
        // IndexOutOfBoundsException.
        String dqlTextXpath = "//dm:dql-text";
        List<Element> inputNodes = createXpath(dqlTextXpath).selectNodes(root);//there's only one.
        String dqlText = inputNodes.get(0).getText();
        query.setDqlText(dqlText);
    }

    private void setOptions(DqlQuery query, Element rootElement) {
        // The query stays false unless an option element sets returnCount. When several option
        // elements set the same attribute, the last one wins.
        query.setReturnCount(false); // default value.
        String optionsNodeXpath = "./dm:options/dm:option";
        List<Element> optionsNodes = Dom4JXmlUtils.createXpath(optionsNodeXpath).selectNodes(rootElement);
        // set control fields
        for (Element optionsNode : optionsNodes) {
            String returnCount = optionsNode.attributeValue("returnCount");
            if (StringUtils.isNotEmpty(returnCount)) {
                // parseBoolean gives true only for "true" in any letter case, so "yes" gives
                // false.
                query.setReturnCount(Boolean.parseBoolean(returnCount));
            }
            String resultLimit = optionsNode.attributeValue("resultLimit");
            // An absent or empty resultLimit attribute leaves the query's default of -1 in place.
            if (StringUtils.isNotEmpty(resultLimit)) {
                int limit = -1;
                try {
                    int configuredLimit = Integer.valueOf(resultLimit);
                    // Only positive values and -1 pass through unchanged. For example, "25" gives
                    // 25, "-1" gives -1, "0" gives -1, and "-5" gives -1.
                    limit = configuredLimit >= -1 && configuredLimit != 0 ? configuredLimit : -1;
                }catch (NumberFormatException e){
                    // A non-numeric value such as "abc" also falls back to -1 instead of failing
                    // the mapping.
                    limit = -1;
                }
                query.setResultLimit(limit);
            }
        }
    }

    @Override
    protected void setSorts(DqlQuery query, Element rootElement) {
        // Only sort elements that are direct children of the root are read. Sorts keep their
        // document order.
        String sortXpath = "./dm:sort";
        List<Element> sortNodes = createXpath(sortXpath).selectNodes(rootElement);
        List<Sort> sorts = new ArrayList<Sort>();
        for (Element elem : sortNodes) {
            // set property
            String property = getProperty(elem);
            Sort sort = new Sort(property, getSortOrderAscending(elem));
            sorts.add(sort);
        }
        // With no sort elements the query gets an empty list, not null.
        query.setSorts(sorts);
    }

    @Override
    protected String addAttributeMapping(DqlQuery query, Element elem, String persistentName) {
        // DQL carries its own column names, so no attribute mapping is recorded and the query is
        // left unchanged.
        return "";//not used for DQL query.
    }

    @Override
    protected PropertyDataType getDataType(Element elem) {
        String attrType = elem.attributeValue("type");
        // The type attribute text is resolved to the REST data type first, then converted to the
        // search PropertyDataType.
        return PropertyDataTypeUtils.fromRestDataType(DataType.getDataType(attrType));
    }

    @Override
    protected boolean getRepeating(Element elem) {
        String strValue = elem.attributeValue("repeating");
        // The match is exact and case-sensitive, so "TRUE" gives false, unlike the returnCount
        // parsing above.
        if (StringUtils.isNotEmpty(strValue) && strValue.equals("true")) {
            return true;
        }
        return false;
    }

    //overwrite parent class implementation.
    @Override
    protected void populateInputParams(Element root, List<SearchField> inputParams) {
        // Collects form-input properties first, then form-input values inside property lists, both
        // from anywhere in the document. Fields are appended in that order.
        String inputPropertiesXpath = "//dm:property[@input-type='form-input']";
        List<Element> inputNodes = createXpath(inputPropertiesXpath).selectNodes(root);
        String propertiesListValueXpath = "//dm:property-list/dm:value[@input-type='form-input']";
        inputNodes.addAll(createXpath(propertiesListValueXpath).selectNodes(root));
        for (Element elem : inputNodes) {
            // For a value inside a property list, the field's name comes from the value element.
            // Its label, repeating flag and data type come from the enclosing property-list
            // element.
            if ("property-list".equalsIgnoreCase(elem.getParent().getName())) {
                Element parent = elem.getParent();
                inputParams.add(buildSearchField(getInputName(elem), getLabel(parent), getRepeating(parent), getDataType(parent).name()));
            } else {
                inputParams.add(buildSearchField(getInputName(elem), getLabel(elem), getRepeating(elem), getDataType(elem).name()));
            }
        }
    }

    private SearchField buildSearchField(String name, String label, boolean repeating, String dataType) {
        SearchField searchField = new SearchField();
        // A field without a label uses its name as the label.
        searchField.setLabel(label == null ? name : label);
        searchField.setName(name);
        searchField.setRepeating(repeating);
        searchField.setType(stringValueToType(dataType));
        return searchField;
    }

}
