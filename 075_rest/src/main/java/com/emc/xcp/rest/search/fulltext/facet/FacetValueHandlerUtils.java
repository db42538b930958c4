package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.Facet;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacetValueHandlerUtils
{

    private static final Logger LOGGER = LoggerFactory
            .getLogger(FacetValueHandlerUtils.class);

    /**
     * This string is an separator for AND clause
     */
    public static final String AND_SEPARATOR = "+";

    /**
     * This string is an separator for OR clause
     */
    public static final String OR_SEPARATOR =  "|";

    /**
     * This string is an escaper for all AND operands
     */
    public static final String ESCAPER =  "\\";

    /**
     * Escapes all reserved chars in a facet's constraint (for example {@link #OR_SEPARATOR}).
     *
     * @param constraint string that will be escaped
     * @return escaped string
     */
    public static String escapeReservedChars(String constraint){
        // The AND separator is escaped before the OR separator, and the escaper itself is never
        // escaped, so a value already holding a backslash cannot be told apart after unescaping.
        constraint = StringUtils.replace(constraint, AND_SEPARATOR, ESCAPER+AND_SEPARATOR);
        constraint = StringUtils.replace(constraint, OR_SEPARATOR, ESCAPER+OR_SEPARATOR);
        return constraint;
    }

    public static FacetValueResult createFacetValueResult(IDfFacetValue dfFacetValue)
    {
        FacetValueResult facetValueResult = new FacetValueResult();
        facetValueResult.setCount(dfFacetValue.getCount());
        // The id keeps the raw value while the constraint carries the escaped form, e.g. "a|b"
        // gives id "a|b" and constraint "a\|b".
        facetValueResult.setId(dfFacetValue.getValue());
        facetValueResult.setConstraint(escapeReservedChars(dfFacetValue.getValue()));
        LOGGER.debug(facetValueResult.toString());
        return facetValueResult;
    }

    public static Facet getFacet(List<Facet> facets, String facetId){
        Facet facet = findFacet(facets, facetId);
        if (facet == null){
            throw new IllegalArgumentException("Unknown facet with id: " + facetId);
        }
        return facet;
    }

    /**
     * Depth-first search through sub-facets; the first match in list order wins, so duplicate ids
     * resolve to the earliest one. A null facetId throws NullPointerException.
     */
    private static Facet findFacet(List<Facet> facets, String facetId){
        for (Facet facet : facets)
        {
            if (facetId.equals(facet.getId())){
                return facet;
            } else if (facet.getSubFacets() != null && !facet.getSubFacets().isEmpty()){
                Facet facetFound = findFacet(facet.getSubFacets(), facetId);
                if (facetFound != null){
                    return facetFound;
                }
            }
        }
        return null;
    }
}
