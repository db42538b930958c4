/*
 * Adapts the DFC facets returned by a search into FacetResults, one per DFC facet in input order.
 * For each facet, the Facet in the query with the same name supplies the group-by, which picks the
 * handler, and the data type. INTEGER and DOUBLE facets ordered by value are re-sorted numerically
 * in place before the handler reads them, because their values arrive as strings.
 */
package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapts DFC search facet to XCP facet
 */
public class DfcSearchFacetAdapter {

    /**
     * The query whose facet definitions are matched by name against the DFC facets.
     */
    private SearchQuery query;

    public DfcSearchFacetAdapter(SearchQuery query) {
        this.query = query;
    }

    public List<FacetResult> adapt(List<IDfFacet> dfcFacets) {
        List<FacetResult> facetResults = new ArrayList<>();

        for (IDfFacet dfFacet : dfcFacets) {
            adaptFacet(dfFacet, facetResults);
        }

        return facetResults;
    }

    private void adaptFacet(IDfFacet dfFacet, List<FacetResult> facetResults) {
        FacetHandlerFactory handlerFactory = new FacetHandlerFactory();
        Facet facet = FacetValueHandlerUtils.getFacet(query.getFacets(), dfFacet.getDefinition().getName());
        IFacetHandler handler = handlerFactory.getHandler(facet.getGroupby());

        // Sorting changes the list that getValues returns, so the handler sees the new order.
        // Facets of other types, or with other orderings, keep the order DFC gave. For example,
        // "9" and "10" sort as 9 then 10 ascending, because they are compared as numbers rather
        // than text.
        if (facet.getDataType() == PropertyDataType.INTEGER) {
            if (dfFacet.getDefinition().getOrderBy() == DfFacetDefinition.ORDER.VALUE_ASCENDING) {
                Collections.sort(dfFacet.getValues(), new IntegerValueAscendingComparator());
            } else if (dfFacet.getDefinition().getOrderBy() == DfFacetDefinition.ORDER.VALUE_DESCENDING) {
                Collections.sort(dfFacet.getValues(), new IntegerValueDescendingComparator());
            }
        } else if (facet.getDataType() == PropertyDataType.DOUBLE) {
            if (dfFacet.getDefinition().getOrderBy() == DfFacetDefinition.ORDER.VALUE_ASCENDING) {
                Collections.sort(dfFacet.getValues(), new DoubleValueAscendingComparator());
            } else if (dfFacet.getDefinition().getOrderBy() == DfFacetDefinition.ORDER.VALUE_DESCENDING) {
                Collections.sort(dfFacet.getValues(), new DoubleValueDescendingComparator());
            }
        }

        FacetResult facetResult = handler.getFacet(dfFacet);
        facetResults.add(facetResult);
    }

    /**
     * Null and unparsable text both give null, so the comparators treat a non-number like a
     * missing value; "12" gives 12, while "1.5" gives null.
     */
    private static Integer parseInteger(String value) {
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseDouble(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Nulls come first in either direction, because the descending flag only swaps non-null
     * operands. For example, the values "5", "x" and "2" sort as x, 2, 5 ascending and x, 5, 2
     * descending.
     */
    private static <T extends Comparable<T>> int compareNullsFirst(T left, T right, boolean descending) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        return descending ? right.compareTo(left) : left.compareTo(right);
    }

    private static class IntegerValueAscendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            // Null and non-numeric values sort first, before all numeric values.
            return compareNullsFirst(parseInteger(leftValue), parseInteger(rightValue), false);
        }
    }

    private static class IntegerValueDescendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            return compareNullsFirst(parseInteger(leftValue), parseInteger(rightValue), true);
        }
    }

    private static class DoubleValueAscendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            // Null and non-numeric values sort first, before all numeric values.
            return compareNullsFirst(parseDouble(leftValue), parseDouble(rightValue), false);
        }
    }

    private static class DoubleValueDescendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            // Doubles accept decimals and exponents, so "1.5" and "1e2" are ordered by value here,
            // while the integer comparators treat them as null.
            return compareNullsFirst(parseDouble(leftValue), parseDouble(rightValue), true);
        }
    }
}
