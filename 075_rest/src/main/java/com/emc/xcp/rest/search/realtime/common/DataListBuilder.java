/*
 * Fills an `IDataList` from a search `Query`. `build()` adds, in order, filters, view attributes,
 * sort attributes and hints. A subclass supplies the expression visitor, an
 * `ExpressionSetAdaptor`, which turns each expression into predicates on an `IFilterSpec` after
 * resolving property names through the `AttributeMapper`. A nested expression set opens a nested
 * filter spec and hands its children to a child visitor created by the subclass. Date constraints
 * and date IN values are left to subclasses, and `getTime` reformats ISO-style date strings for
 * date range predicates.
 */
package com.emc.xcp.rest.search.realtime.common;

import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.impl.DateObject;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.Sort;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.IOperator;
import com.emc.xcp.rest.search.domain.expression.ListOperator;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.PropertyExpressionUtil;
import com.emc.xcp.rest.search.domain.expression.QueryExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.RelativeDateExpression;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constructs a DataList from Search API query
 * 
 */
public abstract class DataListBuilder {

  private static final Logger LOGGER = LoggerFactory.getLogger(DataListBuilder.class);

  protected final AttributeMapper attributeMapper;
  protected final Locale locale;
  protected final IDataList dataList;
  protected final Query query;

  public DataListBuilder(Query query, IDataList dataList, AttributeMapper attributeMapper,
      Locale locale) {
    this.attributeMapper = attributeMapper;
    this.dataList = dataList;
    this.locale = locale;
    this.query = query;
  }

  public void build() {
    addExpressions(query, dataList);
    addResultAttributes(query, dataList);
    addSort(query, dataList);
    addHint(query, dataList);
  }

  private void addExpressions(Query query, IDataList dataList) {
    // A query without an expression set adds no filter predicates at all.
    if (null != query.getExpressionSet()) {
      if (query.getExpressionSet().getOperator() == ExpressionSetOperator.AND) {
        // Under a top-level AND, each expression is visited on its own against the visitor's
        // filter spec, so it is not wrapped in an extra nested group. A visitor is requested once
        // per expression.
        for (Expression expression : query.getExpressionSet().getExpressions()) {
          expression.accept(getExpressionVisitor());
        }
      } else {
        // Another set is visited whole, so its expressions are grouped under its operator.
        query.getExpressionSet().accept(getExpressionVisitor());
      }
    }
  }

  protected abstract IExpressionVisitor getExpressionVisitor();

  private void addResultAttributes(Query query, IDataList dataList) {
    // The set drops duplicate property names, so a property shown in two columns adds its
    // attribute to the view only once.
    Set<String> resultAttributesMappedNames = new HashSet<>();
    resultAttributesMappedNames.addAll(getAttributesFromColumns(query));
    Iterable<IAttrDescriptor> resultsAttributeSet = mapAttributes(resultAttributesMappedNames);
    for (IAttrDescriptor attrDescriptor : resultsAttributeSet) {
      dataList.getViewSpec().addAttribute(attrDescriptor);
    }
  }

  private List<IAttrDescriptor> mapAttributes(Iterable<String> resultAttributesMappedNames) {
    List<IAttrDescriptor> resultsAttributeSet = new ArrayList<IAttrDescriptor>();
    for (String mappedProperty : resultAttributesMappedNames) {
      IAttrDescriptor attrDescriptor = attributeMapper.getAttributeDescriptor(mappedProperty);
      if (null != attrDescriptor) {
        resultsAttributeSet.add(attrDescriptor);
      } else {
        LOGGER.debug("Column " + mappedProperty
            + " has been ignored because it is not a persistent attribute");
      }
    }
    return resultsAttributeSet;
  }

  private static Collection<String> getAttributesFromColumns(Query query) {
    List<String> attributes = new ArrayList<String>();
    List<Column> columns = query.getColumns();
    // Null columns give an empty list, so no view attributes are added.
    if (columns != null) {
      for (Column column : columns) {
        attributes.add(column.getProperty());
      }
    }
    return attributes;
  }

  private void addSort(Query query, IDataList dataList) {
    if (null != query.getSorts()) {
      for (Sort sort : query.getSorts()) {
        String property = sort.getProperty();
        IAttrDescriptor attrDescriptor = attributeMapper.getAttributeDescriptor(property);
        // Sort attributes are added in the order of `query.getSorts()`, and each is resolved
        // through the same mapper as the columns.
        dataList.getSortSpec().addSortAttribute(attrDescriptor, sort.getAscending(), false);
      }
    }
  }

  private void addHint(Query query, IDataList dataList) {
    if (null != query.getHints()) {
      // clear all default hints from datalist at first
      dataList.getHints().clear();
      for (IDQLHint hint : query.getHints()) {
        dataList.addHint(hint);
      }
    }
  }

  /**
   * Base visitor that writes predicates into one `filterSpec`. Subclasses decide how nested groups
   * get their visitor, how single dates are constrained and how date IN values are converted.
   */
  protected abstract static class ExpressionSetAdaptor implements IExpressionVisitor {
    protected final IDataList dataList;
    protected final IFilterSpec filterSpec;
    protected final AttributeMapper attributeMapper;
    protected final Locale locale;

    protected ExpressionSetAdaptor(IFilterSpec filterSpec, IDataList dataList,
        AttributeMapper attributeMapper, Locale locale) {
      this.filterSpec = filterSpec;
      this.dataList = dataList;
      this.attributeMapper = attributeMapper;
      this.locale = locale;
    }

    @Override
    public void visit(ExpressionSet expr) {
      // Passing true for AND and false otherwise decides whether the nested group's children are
      // joined by AND or by the set's other operator.
      IFilterSpec subFilterSpec =
          filterSpec.addNestedFilter(expr.getOperator().equals(ExpressionSetOperator.AND));
      // The child visitor writes into the nested spec, so the children's predicates land inside
      // the group and not at the outer level.
      ExpressionSetAdaptor childrenVisitor = createSubExpressionVisitor(subFilterSpec);
      for (Expression child : expr.getExpressions()) {
        child.accept(childrenVisitor);
      }
    }

    protected abstract ExpressionSetAdaptor createSubExpressionVisitor(
        IFilterSpec subFilterSpec);

    @Override
    public void visit(SimpleValueExpression expr) {
      IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(expr.getProperty());
      // Boolean properties always take the comparison path, because `isComparisonOperator` itself
      // rejects booleans. When an operator maps to both a comparison and a string search, the
      // comparison is used because it is tested first.
      if (PropertyExpressionUtil.isBoolean(expr.getDataType())
          || isComparisonOperator(expr)) {
        addComparisonConstraint(expr, attribute);
      } else if (isStringOperator(expr)) {
        addStringConstraint(expr, attribute);
      } else {
        // An operator with neither a comparison nor a string-search mapping for this data type is
        // rejected with the exception built by `PropertyExpressionUtil`.
        throw PropertyExpressionUtil.buildException(expr.getOperator(),
            expr.getDataType());
      }
    }

    @Override
    public void visit(DateSimpleValueExpression expr) {
      IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(expr.getProperty());
      addDateConstraint(expr.getValue(), expr.getOperator(), attribute);
    }

    protected abstract void addDateConstraint(String value, IOperator operator,
        IAttrDescriptor attribute);

    private void addStringConstraint(SimpleValueExpression expr,
        IAttrDescriptor attribute) {
      filterSpec.addStringSearchPredicate(attribute.getType(), attribute.getAttr(),
          RealtimeOperatorMapper.getStringOperator(expr.getOperator()),
          expr.isCaseSensitive(), expr.getValue());
    }

    private void addComparisonConstraint(SimpleValueExpression expr,
        IAttrDescriptor attribute) {
      String value = expr.getValue();
      Object mappedValue = value;
      // With `AttributeMapperImpl`, this check is always false, so the raw string value is what
      // reaches the predicate.
      if (attributeMapper.requiresValueMapping(expr.getProperty())) {
        mappedValue = attributeMapper.getValueMapping(expr.getProperty(), value);
      }
      filterSpec.addComparisonPredicate(attribute.getType(), attribute.getAttr(),
          RealtimeOperatorMapper.getComparisonOperator(expr.getOperator()),
          expr.isCaseSensitive(), mappedValue);
    }

    @Override
    public void visit(RelativeDateExpression expr) {
      throw new UnsupportedOperationException("Relative dates are not supported yet");
    }

    @Override
    public void visit(ValueListExpression expr) {
      String property = expr.getProperty();
      IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(property);
      // Any list operator other than `NOT_IN` produces a plain, non-negated IN predicate.
      boolean negate = expr.getOperator().equals(ListOperator.NOT_IN);
      List<Object> values = new ArrayList<Object>();
      // Value mapping is checked before the date type, so a mapped date property keeps its mapped
      // values and skips date conversion.
      if (attributeMapper.requiresValueMapping(property)) {
        for (String value : expr.getValues()) {
          Object mappedValue = attributeMapper.getValueMapping(property, value);
          values.add(mappedValue);
        }
      } else if (PropertyDataType.DATE == expr.getDataType()) {
        values.addAll(getDateValuesForInPredicate(expr.getValues()));
      } else {
        values.addAll(expr.getValues());
      }
      filterSpec.addInPredicate(attribute.getType(), attribute.getAttr(), negate,
          expr.isCaseSensitive(), values);
    }

    @Override
    public void visit(QueryExpression expr) {
      String property = expr.getProperty();
      IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(property);
      boolean negate = expr.getOperator().equals(ListOperator.NOT_IN);
      // The subquery takes the place of a value list, and case sensitivity is fixed to true
      // whatever the expression says.
      filterSpec.addInPredicate(attribute.getType(), attribute.getAttr(), negate, true,
          expr.getQuery(), true);
    }

    protected abstract List<Object> getDateValuesForInPredicate(List<String> dateValues);

    @Override
    public void visit(ValueRangeExpression expr) {
      IAttrDescriptor attribute = attributeMapper.getAttributeDescriptor(expr.getProperty());
      // For dates only the from value is used. The predicate covers the next 1439 minutes, so a
      // from value of 00:00 reaches 23:59 of the same day, and the to value is ignored.
      if (PropertyExpressionUtil.isDate(expr.getDataType())) {
        LoggerFactory.getLogger(DataListBuilder.class)
            .info("Use new datalist API for Date Day IN_NEXT: " + expr.getFromValue());
        // Covers the rest of the day starting at the from value (1439 minutes)
        filterSpec.addDateSearchPredicate(attribute.getType(), attribute.getAttr(),
            IFilterSpec.DateOperation.IN_NEXT, IFilterSpec.DateUnit.MINUTE,
            new DateObject(getTime(expr.getFromValue())), 1439);
      } else {
        // A non-date range becomes two inclusive bounds on the same attribute: from 10 to 20
        // matches 10 and 20 as well as the values between them.
        filterSpec.addComparisonPredicate(attribute.getType(), attribute.getAttr(),
            IFilterSpec.ComparisonOperation.GREATER_THAN_OR_EQUAL, expr.isCaseSensitive(),
            expr.getFromValue());
        filterSpec.addComparisonPredicate(attribute.getType(), attribute.getAttr(),
            IFilterSpec.ComparisonOperation.LESS_THAN_OR_EQUAL, expr.isCaseSensitive(),
            expr.getToValue());
      }
    }

    private static boolean isComparisonOperator(SimpleValueExpression expr) {
      IFilterSpec.ComparisonOperation op =
          RealtimeOperatorMapper.getComparisonOperator(expr.getOperator());
      // Qualifies only when the type is not boolean and the operator has a comparison mapping.
      return !PropertyExpressionUtil.isBoolean(expr.getDataType())
          && null != op;
    }

    private static boolean isStringOperator(SimpleValueExpression expr) {
      IFilterSpec.StringSearchOperation op = RealtimeOperatorMapper.getStringOperator(expr
          .getOperator());
      // Qualifies only when the expression is string-typed and the operator has a string-search
      // mapping.
      return PropertyExpressionUtil.isString(expr)
          && null != op;
    }

    @Override
    public void visit(FullTextExpression expr) {
      // Every full-text expression ends the build with a `DataServiceException`.
      throw new DataServiceException(
          "Realtime or tasklist query construction failure: full-text expression are not supported");
    }
  }

  /**
   * Converts an ISO-8601 style date string into an IDfTime; a blank string gives an empty time.
   * 
   * @param strDate the date string to convert
   * @return the converted time
   */
  protected static IDfTime getTime(String strDate) {
    // Null, empty and whitespace-only input all return an empty `DfTime` without any parsing.
    if ( StringUtils.isBlank(strDate)) {
      return new DfTime("");
    }

    // The input needs milliseconds and a zone offset such as `+0100`. That offset is applied while
    // parsing, and the result is then formatted in the JVM default time zone.
    SimpleDateFormat dateFormat1 =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", Locale.getDefault());
    System.out.println(dateFormat1.getTimeZone());
    SimpleDateFormat dateFormat2 =
        new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());

    System.out.println(dateFormat2.getTimeZone());
    String utcDateString = null;
    try {
      // Any text that the first pattern cannot parse is rethrown as `IllegalArgumentException`,
      // keeping the `ParseException` as its cause.
      utcDateString = dateFormat2.format(dateFormat1.parse(strDate));
      System.out.println("utcDateString: " + utcDateString);
    } catch (ParseException e) {
      throw new IllegalArgumentException("date format is invalid.", e);
    }

    // The `DfTime` is given the same pattern that produced the string, so it reads the string back
    // field by field.
    return new DfTime(utcDateString, dateFormat2);

  }
}
