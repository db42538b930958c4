/*
 * Translates datasource expression operators into the operator enums of the data-list filter spec,
 * with one lookup table for each kind of filter: string search, general comparison and date. The
 * static initializer fills the three maps once, and afterwards the three static getters only read
 * them. A caller uses the getter that matches the attribute's kind and gets null when the operator
 * has no counterpart there.
 */
package com.emc.xcp.services.datasource.realtime.common;

import com.emc.xcp.datalist.common.IFilterSpec.ComparisonOperation;
import com.emc.xcp.datalist.common.IFilterSpec.DateOperation;
import com.emc.xcp.datalist.common.IFilterSpec.StringSearchOperation;
import com.emc.xcp.services.datasource.domain.expression.IOperator;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;

import java.util.HashMap;
import java.util.Map;

public class RealtimeOperatorMapper {

    /**
     * String-search table with entries for only four operators, so an operator such as EQUAL
     * yields null from getStringOperator.
     */
    private static final Map<IOperator, StringSearchOperation> mapString = new HashMap<IOperator, StringSearchOperation>();

    /**
     * Comparison table covering eight operators, including the two null checks, which take no
     * value.
     */
    private static final Map<IOperator, ComparisonOperation>   mapComparison;

    /**
     * Same pairs as the comparison table except IS_NULL and IS_NOT_NULL, so those two operators
     * yield null for dates.
     */
    private static final Map<IOperator, DateOperation>         mapDate;

    static {
        mapString.put(SimpleValueOperator.BEGINS_WITH, StringSearchOperation.BEGINS_WITH);
        mapString.put(SimpleValueOperator.CONTAINS, StringSearchOperation.CONTAINS);
        mapString.put(SimpleValueOperator.DOES_NOT_CONTAIN, StringSearchOperation.DOES_NOT_CONTAIN);
        mapString.put(SimpleValueOperator.ENDS_WITH, StringSearchOperation.ENDS_WITH);

        mapComparison = new HashMap<IOperator, ComparisonOperation>();
        mapComparison.put(SimpleValueOperator.EQUAL, ComparisonOperation.EQUAL);
        mapComparison.put(SimpleValueOperator.GREATER_THAN, ComparisonOperation.GREATER_THAN);
        // The source and target constants are named differently here (GREATER_EQUAL versus
        // GREATER_THAN_OR_EQUAL), so a conversion by enum name would not find this pair; the
        // explicit table is what links them.
        mapComparison.put(SimpleValueOperator.GREATER_EQUAL, ComparisonOperation.GREATER_THAN_OR_EQUAL);
        mapComparison.put(SimpleValueOperator.IS_NOT_NULL, ComparisonOperation.IS_NOT_NULL);
        mapComparison.put(SimpleValueOperator.IS_NULL, ComparisonOperation.IS_NULL);
        mapComparison.put(SimpleValueOperator.LESS_THAN, ComparisonOperation.LESS_THAN);
        mapComparison.put(SimpleValueOperator.LESS_EQUAL, ComparisonOperation.LESS_THAN_OR_EQUAL);
        mapComparison.put(SimpleValueOperator.NOT_EQUAL, ComparisonOperation.NOT_EQUAL);

        mapDate = new HashMap<IOperator, DateOperation>();
        mapDate.put(SimpleValueOperator.EQUAL, DateOperation.EQUAL);
        mapDate.put(SimpleValueOperator.GREATER_THAN, DateOperation.GREATER_THAN);
        mapDate.put(SimpleValueOperator.GREATER_EQUAL, DateOperation.GREATER_THAN_OR_EQUAL);
        mapDate.put(SimpleValueOperator.LESS_THAN, DateOperation.LESS_THAN);
        mapDate.put(SimpleValueOperator.LESS_EQUAL, DateOperation.LESS_THAN_OR_EQUAL);
        mapDate.put(SimpleValueOperator.NOT_EQUAL, DateOperation.NOT_EQUAL);
    }

    /**
     * Returns null for every operator outside the four string entries. A null argument also
     * returns null, because HashMap accepts a null key and none was put.
     */
    public static StringSearchOperation getStringOperator(IOperator operator) {
        StringSearchOperation stringOp = mapString.get(operator);
        return stringOp;
    }

    /**
     * Returns null for operators with no comparison entry, such as the four string-search
     * operators.
     */
    public static ComparisonOperation getComparisonOperator(IOperator operator) {
        ComparisonOperation comparisonOp = mapComparison.get(operator);
        return comparisonOp;
    }

    /**
     * Returns null for the string-search operators and for IS_NULL and IS_NOT_NULL.
     */
    public static DateOperation getDateOperator(IOperator operator) {
        DateOperation dateOp = mapDate.get(operator);
        return dateOp;
    }

}
