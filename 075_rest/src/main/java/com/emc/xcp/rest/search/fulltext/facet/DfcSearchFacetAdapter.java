package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.google.common.primitives.Ints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapts DFC search facet to XCP facet
 */
public class DfcSearchFacetAdapter {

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

    /**
     * Looks up the query facet by the DFC facet name and sorts the values in place. Only INTEGER
     * and DOUBLE facets with value ordering are re-sorted, numerically instead of by string; for
     * example "9" comes before "10".
     */
    private void adaptFacet(IDfFacet dfFacet, List<FacetResult> facetResults) {
        FacetHandlerFactory handlerFactory = new FacetHandlerFactory();
        Facet facet = FacetValueHandlerUtils.getFacet(query.getFacets(), dfFacet.getDefinition().getName());
        IFacetHandler handler = handlerFactory.getHandler(facet.getGroupby());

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

    private static class IntegerValueAscendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            // A null left value sorts first. A null right value with a non-null left throws
            // NumberFormatException from parseInt, and unparseable values throw as well.
            if (leftValue == null) {
                return -1;
            }

            return Ints.compare(Integer.parseInt(leftValue), Integer.parseInt(rightValue));
        }
    }

    private static class IntegerValueDescendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            // Same null and parse rules as the ascending comparator, with the operands reversed.
            if (leftValue == null) {
                return -1;
            }

            return Ints.compare(Integer.parseInt(rightValue), Integer.parseInt(leftValue));
        }
    }

    private static class DoubleValueAscendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            // A null left value sorts first. A null or non-numeric right value throws
            // NumberFormatException.
            if (leftValue == null) {
                return -1;
            }

            return Double.compare(Double.parseDouble(leftValue), Double.parseDouble(rightValue));
        }
    }

    private static class DoubleValueDescendingComparator implements Comparator<IDfFacetValue>, Serializable {

        @Override
        public int compare(IDfFacetValue left, IDfFacetValue right) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            if (leftValue == null) {
                return -1;
            }

            return Double.compare(Double.parseDouble(rightValue), Double.parseDouble(leftValue));
        }
    }
}
