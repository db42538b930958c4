/*
 * Translates search operators into integer DFC operator codes, and facet sort choices into
 * DfFacetDefinition.ORDER values. Both tables are static and are filled once when the class loads.
 * Lookups read them without changing them.
 */
package com.emc.xcp.rest.search.fulltext;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.emc.xcp.rest.search.domain.FacetSort;
import com.emc.xcp.rest.search.domain.expression.IOperator;
import com.emc.xcp.rest.search.domain.expression.ListOperator;
import com.emc.xcp.rest.search.domain.expression.RangeOperator;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;

import java.util.HashMap;
import java.util.Map;

/**
 Maps search operators and facet sorts to their DFC counterparts
**/

public class DfcEnumMapper {
    /**
     * Keys mix SimpleValueOperator, RangeOperator and ListOperator constants under IOperator. Its
     * 16 entries use the codes 0 to 15, each exactly once.
     */
    private static final Map<IOperator, Integer> mapOperator = new HashMap<IOperator, Integer>();
    private static final Map<FacetSort, DfFacetDefinition.ORDER>            mapFacetSort;

    static {
            mapOperator.put(SimpleValueOperator.EQUAL,1);
		mapOperator.put(SimpleValueOperator.BEGINS_WITH,7);
		mapOperator.put(RangeOperator.BETWEEN,13);
		mapOperator.put(SimpleValueOperator.CONTAINS,8);
		mapOperator.put(SimpleValueOperator.DOES_NOT_CONTAIN,9);
		mapOperator.put(SimpleValueOperator.ENDS_WITH,10);
		mapOperator.put(SimpleValueOperator.GREATER_EQUAL,5);
		mapOperator.put(SimpleValueOperator.GREATER_THAN,3);
		mapOperator.put(ListOperator.IN,11
		);
		mapOperator.put(SimpleValueOperator.IS_NOT_NULL,15);
		mapOperator.put(SimpleValueOperator.IS_NULL,14);
		mapOperator.put(SimpleValueOperator.LESS_EQUAL,6);
		mapOperator.put(SimpleValueOperator.LESS_THAN,4);
		mapOperator.put(SimpleValueOperator.NOT_EQUAL,2);
		mapOperator.put(ListOperator.NOT_IN,12);
		mapOperator.put(SimpleValueOperator.UNDEFINED,0);
    }

    static {
        // Each of the four FacetSort constants listed maps to the DFC order of the same name.
        mapFacetSort = new HashMap<FacetSort, DfFacetDefinition.ORDER>();
        mapFacetSort.put(FacetSort.NONE, DfFacetDefinition.ORDER.NONE);
        mapFacetSort.put(FacetSort.FREQUENCY, DfFacetDefinition.ORDER.FREQUENCY);
        mapFacetSort.put(FacetSort.VALUE_ASCENDING, DfFacetDefinition.ORDER.VALUE_ASCENDING);
        mapFacetSort.put(FacetSort.VALUE_DESCENDING, DfFacetDefinition.ORDER.VALUE_DESCENDING);
    }

    public static int getDfcOperator(IOperator operator) {
        // An operator with no entry makes get return null, and unboxing that null to int throws
        // NullPointerException.
        return mapOperator.get(operator);
    }

    public static DfFacetDefinition.ORDER getFacetOrder(FacetSort sort) {
        // An unmapped or null sort returns null, which the caller must handle.
        return mapFacetSort.get(sort);
    }
}
