/*
 * Translates the query API's operators into the data list's string-search, comparison and date
 * operations through three lookup tables filled once when the class is initialised. Each getter is
 * a plain map lookup and returns null for an operator its table lacks; DataListBuilder's
 * isComparisonOperator and isStringOperator test that null to decide which kind of predicate an
 * expression can become.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.services.datasource.domain.expression.IOperator;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is an utility that maps the API operators with the IDataList operators
 */
public class RealtimeOperatorMapper {

    /**
     * Filled only in the static block and never exposed, so the tables are read-only after class
     * initialisation, which also makes their contents visible to every thread.
     */
    private static final Map<IOperator, IFilterSpec.StringSearchOperation> mapString;
    private static final Map<IOperator, IFilterSpec.ComparisonOperation> mapComparison;
    private static final Map<IOperator, IFilterSpec.DateOperation> mapDate;

    static {
        mapString = new HashMap<IOperator, IFilterSpec.StringSearchOperation>();
        // Only these four operators are string searches; EQUAL and NOT_EQUAL on text go through
        // the comparison table instead.
        mapString.put(SimpleValueOperator.BEGINS_WITH, IFilterSpec.StringSearchOperation.BEGINS_WITH);
        mapString.put(SimpleValueOperator.CONTAINS, IFilterSpec.StringSearchOperation.CONTAINS);
        mapString.put(SimpleValueOperator.DOES_NOT_CONTAIN, IFilterSpec.StringSearchOperation.DOES_NOT_CONTAIN);
        mapString.put(SimpleValueOperator.ENDS_WITH, IFilterSpec.StringSearchOperation.ENDS_WITH);

        mapComparison = new HashMap<IOperator, IFilterSpec.ComparisonOperation>();
        mapComparison.put(SimpleValueOperator.EQUAL, IFilterSpec.ComparisonOperation.EQUAL);
        mapComparison.put(SimpleValueOperator.GREATER_THAN, IFilterSpec.ComparisonOperation.GREATER_THAN);
        mapComparison.put(SimpleValueOperator.GREATER_EQUAL, IFilterSpec.ComparisonOperation.GREATER_THAN_OR_EQUAL);
        // The null checks exist only in this table, so IS_NULL and IS_NOT_NULL can become
        // comparison predicates but have no date operation.
        mapComparison.put(SimpleValueOperator.IS_NOT_NULL, IFilterSpec.ComparisonOperation.IS_NOT_NULL);
        mapComparison.put(SimpleValueOperator.IS_NULL, IFilterSpec.ComparisonOperation.IS_NULL);
        mapComparison.put(SimpleValueOperator.LESS_THAN, IFilterSpec.ComparisonOperation.LESS_THAN);
        mapComparison.put(SimpleValueOperator.LESS_EQUAL, IFilterSpec.ComparisonOperation.LESS_THAN_OR_EQUAL);
        mapComparison.put(SimpleValueOperator.NOT_EQUAL, IFilterSpec.ComparisonOperation.NOT_EQUAL);

        mapDate = new HashMap<IOperator, IFilterSpec.DateOperation>();
        // The same six relational operators as the comparison table, without the two null checks.
        mapDate.put(SimpleValueOperator.EQUAL, IFilterSpec.DateOperation.EQUAL);
        mapDate.put(SimpleValueOperator.GREATER_THAN, IFilterSpec.DateOperation.GREATER_THAN);
        mapDate.put(SimpleValueOperator.GREATER_EQUAL, IFilterSpec.DateOperation.GREATER_THAN_OR_EQUAL);
        mapDate.put(SimpleValueOperator.LESS_THAN, IFilterSpec.DateOperation.LESS_THAN);
        mapDate.put(SimpleValueOperator.LESS_EQUAL, IFilterSpec.DateOperation.LESS_THAN_OR_EQUAL);
        mapDate.put(SimpleValueOperator.NOT_EQUAL, IFilterSpec.DateOperation.NOT_EQUAL);
    }

    /**
     * Returns null for any operator outside the four string searches, e.g. EQUAL.
     */
    public static IFilterSpec.StringSearchOperation getStringOperator(IOperator operator) {
        IFilterSpec.StringSearchOperation stringOp = mapString.get(operator);
        return stringOp;
    }

    /**
     * Returns null for string-search operators such as CONTAINS.
     */
    public static IFilterSpec.ComparisonOperation getComparisonOperator(IOperator operator) {
        IFilterSpec.ComparisonOperation comparisonOp = mapComparison.get(operator);
        return comparisonOp;
    }

    /**
     * Returns null for IS_NULL, IS_NOT_NULL and the string searches.
     */
    public static IFilterSpec.DateOperation getDateOperator(IOperator operator) {
        IFilterSpec.DateOperation dateOp = mapDate.get(operator);
        return dateOp;
    }
}
