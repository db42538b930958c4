/*
 * Translates expression operators to the integer codes of the DFC search API, and facet sort
 * options to DFC facet orders. Two static tables, filled once in static initializers, hold these
 * translations. Both lookups are plain map reads, so the tables are where an added operator or
 * sort option must be registered.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.emc.xcp.services.datasource.domain.FacetSort;
import com.emc.xcp.services.datasource.domain.expression.IOperator;
import com.emc.xcp.services.datasource.domain.expression.ListOperator;
import com.emc.xcp.services.datasource.domain.expression.RangeOperator;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;

import java.util.HashMap;
import java.util.Map;

/**
 * The Search Service's queries related enums mapping to the same presentation.
 */
public class DfcEnumMapper {

    /**
     * Keyed by IOperator, so simple, range and list operators share one table, and each key has
     * one fixed code.
     */
    private static final Map<IOperator, Integer> mapOperator = new HashMap<IOperator, Integer>();
    private static final Map<FacetSort, DfFacetDefinition.ORDER> mapFacetSort;

    static {
        mapOperator.put(SimpleValueOperator.EQUAL, 1);
        mapOperator.put(SimpleValueOperator.BEGINS_WITH, 7);
        mapOperator.put(RangeOperator.BETWEEN, 13);
        mapOperator.put(SimpleValueOperator.CONTAINS, 8);
        mapOperator.put(SimpleValueOperator.DOES_NOT_CONTAIN, 9);
        mapOperator.put(SimpleValueOperator.ENDS_WITH, 10);
        mapOperator.put(SimpleValueOperator.GREATER_EQUAL, 5);
        mapOperator.put(SimpleValueOperator.GREATER_THAN, 3);
        mapOperator.put(ListOperator.IN, 11);
        mapOperator.put(SimpleValueOperator.IS_NOT_NULL, 15);
        mapOperator.put(SimpleValueOperator.IS_NULL, 14);
        mapOperator.put(SimpleValueOperator.LESS_EQUAL, 6);
        mapOperator.put(SimpleValueOperator.LESS_THAN, 4);
        mapOperator.put(SimpleValueOperator.NOT_EQUAL, 2);
        mapOperator.put(ListOperator.NOT_IN, 12);
        mapOperator.put(SimpleValueOperator.UNDEFINED, 0);
    }

    static {
        // Each FacetSort constant maps to the DFC order of the same name.
        mapFacetSort = new HashMap<FacetSort, DfFacetDefinition.ORDER>();
        mapFacetSort.put(FacetSort.NONE, DfFacetDefinition.ORDER.NONE);
        mapFacetSort.put(FacetSort.FREQUENCY, DfFacetDefinition.ORDER.FREQUENCY);
        mapFacetSort.put(FacetSort.VALUE_ASCENDING, DfFacetDefinition.ORDER.VALUE_ASCENDING);
        mapFacetSort.put(FacetSort.VALUE_DESCENDING, DfFacetDefinition.ORDER.VALUE_DESCENDING);
    }

    /**
     * @return the int DFC equivalent of the Expression Operator.
     */
    public static int getDfcOperator(IOperator operator) {
        // The table value is unboxed to int, so the operator must be one of the keys registered
        // above.
        return mapOperator.get(operator);
    }

    /**
     * @return the DFC facet order equivalent of the facet sort.
     */
    public static DfFacetDefinition.ORDER getFacetOrder(FacetSort sort) {
        // A sort option absent from the table yields null.
        return mapFacetSort.get(sort);
    }
}
