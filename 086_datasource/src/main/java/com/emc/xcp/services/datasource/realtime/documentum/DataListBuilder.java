/*
 * Fills an already created IDataList from a Query in three passes: the query's expression tree
 * becomes filter predicates, the union of column properties, the bean type's mapped and id
 * attributes and the mapper's result attributes becomes the view, and the query's sorts become
 * sort attributes. One AttributeMapper, shared with every nested visitor, turns property names
 * into attribute descriptors and, where configured, raw values into mapped values. The nested
 * visitor walks the expression tree, opening a nested filter spec for each expression set and
 * writing leaf predicates into the spec it was built with. build mutates the data list in place
 * and returns nothing.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.impl.DateObject;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.domain.Column;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.Sort;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSetOperator;
import com.emc.xcp.services.datasource.domain.expression.FullTextExpression;
import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
import com.emc.xcp.services.datasource.domain.expression.IOperator;
import com.emc.xcp.services.datasource.domain.expression.ListOperator;
import com.emc.xcp.services.datasource.domain.expression.PropertyExpressionUtil;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.domain.expression.ValueListExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.RelativeDateExpression;
import com.emc.xcp.services.datasource.utils.BeanUtils;
import com.emc.xcp.services.datasource.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * This class is responsible for building an IDataList based on a Query instance
 */
public class DataListBuilder {


    /**
     * Used only to report, at debug level, result properties the mapper cannot resolve.
     */
    private static final Logger LOGGER = Logger.getLogger(DataListBuilder.class);

    /**
     * Resolves property names to attribute descriptors and supplies value mappings; the same
     * instance is handed to every ExpressionSetAdaptor.
     */
    private AttributeMapper attributeMapper;

    /**
     * Only consumed by the adaptors, which use it to pick the format for parsing date strings.
     */
    private Locale locale;

    /**
     * Bean class whose mapped attributes and id attribute are always requested in the view,
     * whatever columns the query names.
     */
    private Class type;

    /**
     * Target that build fills in place, so callers read the result from this same object.
     */
    private IDataList dataList;

    private Query query;

    /**
     * Constructor
     *
     * @param query
     * @param type
     * @param dataList
     * @param attributeMapper
     * @param locale
     */
    public DataListBuilder(Query query, Class type, IDataList dataList, AttributeMapper attributeMapper, Locale locale) {
        this.attributeMapper = attributeMapper;
        this.type = type;
        this.dataList = dataList;
        this.locale = locale;
        this.query = query;
    }

    /**
     * This method just build the IDataList ready to be consumed
     */
    public void build() {

        // Each step writes to a different part of the data list: filter spec, view spec, then sort
        // spec.
        addExpressions(query, dataList);

        addResultAttributes(query, type, dataList);

        addSort(query, dataList);

    }


    /**
     * Build expression filters accordingly to the IDataList expected by ExpressionSetAdaptor
     *
     * @param query
     * @param dataList
     */
    private void addExpressions(Query query, IDataList dataList) {
        // A query with no expression set adds no filter at all; top-level expressions of an AND
        // set go into the data list's root filter spec, those of another set into a nested
        // filter spec grouped under that set's operator.
        if (null != query.getExpressionSet()) {
            IFilterSpec rootSpec = dataList.getFilterSpec();
            if (!query.getExpressionSet().getOperator().equals(ExpressionSetOperator.AND)) {
                // The false flag marks the new group as non-AND, matching visit(ExpressionSet),
                // which passes true only for an AND set.
                rootSpec = rootSpec.addNestedFilter(false);
            }
            for (Expression expression : query.getExpressionSet().getExpressions()) {
                // A fresh adaptor is built per top-level expression, but all of them write into
                // the same nested filter spec.
                expression.accept(new ExpressionSetAdaptor(rootSpec, dataList, attributeMapper, locale));
            }
        }
    }

    /**
     * Add Result attributes
     *
     * @param query
     * @param type
     * @param dataList
     */
    private void addResultAttributes(Query query, Class type, IDataList dataList) {
        // A set, so a property named by a column, by the type and by the mapper is requested only
        // once; as a HashSet it keeps no order, so view attributes need not follow column order.
        Set<String> resultAttributesMappedNames = new HashSet<String>();
        resultAttributesMappedNames.addAll(getAttributesFromColumns(query));
        resultAttributesMappedNames.addAll(getAttributeFromType(type));
        resultAttributesMappedNames.addAll(getRequiredAttributes(attributeMapper));

        // Names the mapper cannot resolve are dropped here rather than failing the build.
        Iterable<IAttrDescriptor> resultsAttributeSet = mapAttributes(resultAttributesMappedNames);

        for (IAttrDescriptor attrDescriptor : resultsAttributeSet) {
            dataList.getViewSpec().addAttribute(attrDescriptor);
        }
    }

    private List<IAttrDescriptor> mapAttributes(Iterable<String> resultAttributesMappedNames) {
        List<IAttrDescriptor> resultsAttributeSet = new ArrayList<IAttrDescriptor>();
        for (String mappedProperty : resultAttributesMappedNames) {

            IAttrDescriptor attrDescriptor = attributeMapper.getAttributeDescriptor(mappedProperty);

            // A null descriptor is how the mapper reports a property with no persistent attribute.
            if (null != attrDescriptor) {
                resultsAttributeSet.add(attrDescriptor);
            } else {
                LOGGER.debug("Column " + mappedProperty + " has been ignored because it is not a persistent attribute");
            }
        }
        return resultsAttributeSet;
    }


    private static Collection<String> getRequiredAttributes(AttributeMapper attributeMapper) {
        // Attributes the mapper's custom attribute manager wants fetched, independent of the
        // query's columns.
        return attributeMapper.getCustomAttributeManager().getAllResultAttributes();
    }

    private static Collection<String> getAttributeFromType(Class type) {
        List<String> attributes = BeanUtils.getMappedAttributes(type);
        String idAttribute = BeanUtils.getIdAttribute(type);
        // The id attribute is added only when the type declares one.
        if (idAttribute != null) {
            attributes.add(idAttribute);
        }
        return attributes;
    }

    private static Collection<String> getAttributesFromColumns(Query query) {
        List<String> attributes = new ArrayList<String>();
        List<Column> columns = query.getColumns();
        // A query without columns contributes nothing here; the view still gets the type's and the
        // mapper's attributes.
        if (columns != null) {
            for (Column column : columns) {
                attributes.add(column.getProperty());
            }
        }
        return attributes;
    }

    /**
     * Add sort on IDataList query
     *
     * @param query
     * @param dataList
     */
    private void addSort(Query query, IDataList dataList) {
        // Sorts are added in the query's list order; a null list adds none.
        if (null != query.getSorts()) {
            for (Sort sort : query.getSorts()) {
                String property = sort.getProperty();
                // Unlike view attributes, a sort property is not filtered on a null descriptor;
                // the descriptor goes to the sort spec as returned.
                IAttrDescriptor attrDescriptor = attributeMapper.getAttributeDescriptor(property);
                dataList.getSortSpec().addSortAttribute(attrDescriptor, sort.getAscending(), false);
            }
        }
    }

    /**
     * Adapts an ExpressionSet to the IDataList API (IFilterSpec implementation)
     */
    private static class ExpressionSetAdaptor implements IExpressionVisitor {


        private IDataList dataList;
        /**
         * Spec this visitor writes leaf predicates into; a child visitor gets a nested spec
         * instead, so depth in the expression tree becomes nesting of filter specs.
         */
        private IFilterSpec filterSpec;
        private AttributeMapper attributeMapper;
        private Locale locale;

        /**
         * Constructor
         *
         * @param filterSpec
         * @param dataList
         * @param attributeMapper
         * @param locale
         */
        ExpressionSetAdaptor(IFilterSpec filterSpec, IDataList dataList, AttributeMapper attributeMapper, Locale locale) {
            this.filterSpec = filterSpec;
            this.dataList = dataList;
            this.attributeMapper = attributeMapper;
            this.locale = locale;
        }

        /**
         * ExpressionSet visitor
         *
         * @param expr
         */
        public void visit(ExpressionSet expr) {
            // The flag is true only for an AND set; e.g. an OR set inside an AND query becomes a
            // non-AND group nested in the root spec.
            IFilterSpec subFilterSpec = filterSpec.addNestedFilter(expr.getOperator().equals(ExpressionSetOperator.AND));
            // One child visitor serves all children, so every child predicate lands in the same
            // nested group; deeper sets recurse through this method again.
            ExpressionSetAdaptor childrenVisitor = new ExpressionSetAdaptor(subFilterSpec, dataList, attributeMapper, locale);

            for (Expression child : expr.getExpressions()) {
                child.accept(childrenVisitor);
            }
        }

        /**
         * SimpleValueExpression visitor
         *
         * @param expr
         */
        public void visit(SimpleValueExpression expr) {
            IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(expr.getProperty());
            // Booleans take the comparison branch whatever their operator, since
            // isComparisonOperator itself rejects boolean types. Comparison is tested first: EQUAL
            // on a string property has only a comparison mapping and gives a comparison predicate,
            // while CONTAINS maps only in the string table and reaches the string branch.
            if (PropertyExpressionUtil.isBoolean(expr.getDataType()) || isComparisonOperator(expr)) {
                addComparisonConstraint(expr, attribute);

            } else if (isStringOperator(expr)) {
                addStringConstraint(expr, attribute);

            } else {
                // Any other pair, such as CONTAINS on a number, ends the whole build with the
                // exception PropertyExpressionUtil builds.
                throw PropertyExpressionUtil.buildException(expr.getOperator(), expr.getDataType());
            }
        }

        /**
         * DateSimpleValueExpression visitor
         *
         * @param expr
         */
        public void visit(DateSimpleValueExpression expr) {
            IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(expr.getProperty());
            // The value goes through the same parsing as date range bounds, so it must match the
            // locale's default format.
            addDateConstraint(expr.getValue(), expr.getOperator(), attribute);
        }

        /**
         * Add string constraint IFilterSpec
         *
         * @param expr
         * @param attribute
         */
        private void addStringConstraint(SimpleValueExpression expr, IAttrDescriptor attribute) {
            // The raw value is passed without value mapping, unlike comparison and list
            // predicates.
            filterSpec.addStringSearchPredicate(
                    attribute.getType(),
                    attribute.getAttr(),
                    RealtimeOperatorMapper.getStringOperator(expr.getOperator()),
                    expr.isCaseSensitive(), expr.getValue());
        }

        /**
         * Add comparison constraints on IFilterSpec
         *
         * @param expr
         * @param attribute
         */
        private void addComparisonConstraint(SimpleValueExpression expr, IAttrDescriptor attribute) {
            String value = expr.getValue();
            Object mappedValue = value;

            // Only properties the mapper marks for value mapping are translated; others reach the
            // filter spec as the unchanged String.
            if (attributeMapper.requiresValueMapping(expr.getProperty())) {
                mappedValue = attributeMapper.getValueMapping(expr.getProperty(), value);
            }

            filterSpec.addComparisonPredicate(
                    attribute.getType(),
                    attribute.getAttr(),
                    RealtimeOperatorMapper.getComparisonOperator(expr.getOperator()),
                    expr.isCaseSensitive(), mappedValue);
        }

        /**
         * Add date constraint on IFilterSpec
         *
         * @param strDate
         * @param operator
         * @param attribute
         */
        private void addDateConstraint(String strDate, IOperator operator, IAttrDescriptor attribute) {

            // Parsing happens before the predicate is added, so an invalid date aborts without
            // touching the filter spec.
            IDfTime time = getTime(strDate);

            // The operation comes from the date table, which has entries for the six relational
            // operators only.
            filterSpec.addDateSearchPredicate(
                    attribute.getType(),
                    attribute.getAttr(),
                    RealtimeOperatorMapper.getDateOperator(operator),
                    null,
                    new DateObject(time), 1);
        }

        /**
         * Dates are parsed with the default format for the adaptor's locale field.
         */
        private IDfTime getTime(String strDate) {
            // Null, empty or whitespace-only input skips parsing and yields a DfTime built from an
            // empty string.
            if (StringUtils.isBlank(strDate)) {
                return new DfTime("");
            } else {
                SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(locale);
                Date date;
                try {
                    // SimpleDateFormat.parse reads from the start of the text and can leave
                    // trailing characters unused, so only an unparseable beginning raises
                    // ParseException.
                    date = dateFormat.parse(strDate);
                } catch (ParseException e) {
                    // The ParseException is kept as the cause; the unchecked exception propagates
                    // out of build.
                    throw new IllegalArgumentException("date format is invalid.", e);
                }

                return new DfTime(date);
            }
        }

        /**
         * Not supported
         *
         * @param expr
         */
        public void visit(RelativeDateExpression expr) {
            // Thrown out of accept and build, so one relative date anywhere in the tree fails the
            // whole data list construction.
            throw new UnsupportedOperationException("Relative dates are not supported yet");
        }

        /**
         * ValueListExpression visitor
         *
         * @param expr
         */
        public void visit(ValueListExpression expr) {
            String property = expr.getProperty();
            IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(property);

            // Any operator other than NOT_IN is treated as IN.
            boolean negate = (expr.getOperator().equals(ListOperator.NOT_IN));

            List<Object> values = new ArrayList<Object>();
            // Each value is replaced by its mapping for this property, keeping the input order; an
            // empty value list stays empty.
            if (attributeMapper.requiresValueMapping(property)) {
                for (String value : expr.getValues()) {
                    Object mappedValue = attributeMapper.getValueMapping(property, value);
                    values.add(mappedValue);
                }
            } else {
                values.addAll(expr.getValues());
            }

            filterSpec.addInPredicate(
                    attribute.getType(),
                    attribute.getAttr(),
                    negate, expr.isCaseSensitive(), values);
        }

        /**
         * Range constraint visitor
         *
         * @param expr
         */
        public void visit(ValueRangeExpression expr) {
            IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(expr.getProperty());
            // Each bound becomes its own predicate in this visitor's filter spec, alongside any
            // sibling predicates.
            if (PropertyExpressionUtil.isDate(expr.getDataType())) {

                // Each date bound is parsed separately; a blank bound still adds a predicate,
                // built from the empty-string DfTime.
                addDateConstraint(expr.getFromValue(), SimpleValueOperator.GREATER_EQUAL, attribute);
                addDateConstraint(expr.getToValue(), SimpleValueOperator.LESS_EQUAL, attribute);

            } else {

                // Non-date bounds go through as raw strings with no value mapping, and both are
                // inclusive: from 10 to 20 keeps 10 and 20.
                filterSpec.addComparisonPredicate(attribute.getType(),
                        attribute.getAttr(),
                        IFilterSpec.ComparisonOperation.GREATER_THAN_OR_EQUAL,
                        expr.isCaseSensitive(), expr.getFromValue());

                filterSpec.addComparisonPredicate(attribute.getType(),
                        attribute.getAttr(),
                        IFilterSpec.ComparisonOperation.LESS_THAN_OR_EQUAL,
                        expr.isCaseSensitive(), expr.getToValue());
            }
        }

        /**
         * True for a non-boolean type whose operator has a comparison mapping, e.g. GREATER_THAN
         * on an integer; false for every boolean.
         */
        private static boolean isComparisonOperator(SimpleValueExpression expr) {
            IFilterSpec.ComparisonOperation op = RealtimeOperatorMapper.getComparisonOperator(expr.getOperator());
            return !PropertyExpressionUtil.isBoolean(expr.getDataType()) && (null != op);
        }


        /**
         * True only when the property is a string and the operator is one of the string-search
         * operators, e.g. BEGINS_WITH on a string.
         */
        private static boolean isStringOperator(SimpleValueExpression expr) {
            IFilterSpec.StringSearchOperation op = RealtimeOperatorMapper.getStringOperator(expr.getOperator());
            return PropertyExpressionUtil.isString(expr) && (null != op);
        }

        /**
         * Indicate full-text search visiting
         *
         * @param expr
         */
        public void visit(FullTextExpression expr) {
            // Like relative dates, a full-text expression anywhere in the tree aborts the whole
            // build, here with a DataServiceException.
            throw new DataServiceException("Realtime or tasklist query construction failure: full-text expression are not supported");
        }

    }

}
