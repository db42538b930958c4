/*
 * Turns URL parameters whose keys match a facet id of a SearchQuery into constraint expressions
 * and appends them to the query's top-level expression set. transform collects the facet ids and
 * makes sure the set exists. For each matching parameter, a handler chosen from
 * FacetHandlerFactory by the facet's group-by value builds every constraint. A value with an
 * unescaped "+" becomes a nested AND set and one with an unescaped "|" a nested OR set, split by
 * FacetConstraintTokenizer; any other value becomes a single constraint. Escaped separators such
 * as "\+" do not cause a split.
 */
package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSetOperator;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.FacetHandlerFactory;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.FacetValueHandlerUtils;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.IFacetHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FacetConstraintHandler {

    /**
     * Changed by transform: its expression set gains the facet constraints.
     */
    private SearchQuery query;
    private Map<String, String> params;

    /**
     * @param query  input SearchQuery without any facet parameter value
     * @param params input URL parameters
     */
    public FacetConstraintHandler(SearchQuery query, Map<String, String> params) {
        this.query = query;
        this.params = params;
    }

    /**
     * Transform input parameters into a list of expressions :
     * <ul>
     * <li>Split parameters into set expression or single constraint if necessary</li>
     * <li>Put the expression(s) inside query expression set</li>
     * </ul>
     */
    public void transform() {
        // get all ids of facets defined in query
        List<String> facetIds = getFacetIds(query.getFacets());

        // transform parameters to constraint expressions
        if (null == query.getExpressionSet()) {
            // Created when absent so that the loop below can always add to it.
            query.setExpressionSet(new ExpressionSet());
        }
        // Iteration follows the map's key order, which decides the order of the added constraints;
        // keys that are not facet ids are skipped.
        for (String paramKey : params.keySet()) {
            // input parameter is not a facet id
            if (!facetIds.contains(paramKey)) {
                continue;
            }
            String constraint = params.get(paramKey);
            // get related facet
            Facet facet = FacetValueHandlerUtils.getFacet(this.query.getFacets(), paramKey);
            // transform single or multiple constraints
            if (hasMultiSelectionSeparator(constraint)) {
                transformMultipleConstraints(constraint, facet, query.getExpressionSet());
            } else {
                transformSingleConstraint(constraint, facet, query.getExpressionSet());
            }
        }
    }

    private boolean hasMultiSelectionSeparator(String constraint) {
        return isOrSeparator(constraint) || isAndSeparator(constraint);
    }

    private void transformSingleConstraint(String constraint, Facet facet, ExpressionSet set) {
        // find facet handler
        FacetHandlerFactory factory = new FacetHandlerFactory();
        // A new factory is created for each constraint; the handler is picked by the facet's
        // group-by setting and builds the expression from the raw value.
        IFacetHandler facetHandler = factory.getHandler(facet.getGroupby());
        // add expression to expression set
        Expression facetConstraint = facetHandler.getConstraint(constraint, facet);
        set.getExpressions().add(facetConstraint);
    }

    private void transformMultipleConstraints(String constraint, Facet facet, ExpressionSet set) {
        // AND is tested first, so a value with both separators is split on "+" only: "a+b|c" gives
        // an AND set of "a" and "b|c", and "b|c" reaches the handler whole as one constraint.
        if (isAndSeparator(constraint)) {
            ExpressionSet andSet = createAndConstraintSet(constraint, facet);
            set.getExpressions().add(andSet);
        } else if (isOrSeparator(constraint)) {
            ExpressionSet orSet = createOrConstraintSet(constraint, facet);
            set.getExpressions().add(orSet);
        }
    }

    private ExpressionSet createOrConstraintSet(String constraint, Facet facet) {
        String[] orValues = getOrConstraintValues(constraint);
        ExpressionSet orSet = new ExpressionSet();
        orSet.setOperator(ExpressionSetOperator.OR);
        // Each token becomes its own constraint inside the OR set, and the set is then added to
        // the query as a single child.
        for (String value : orValues) {
            transformSingleConstraint(value, facet, orSet);
        }

        return orSet;
    }

    private ExpressionSet createAndConstraintSet(String constraint, Facet facet) {
        String[] andValues = getAndConstraintValues(constraint);
        ExpressionSet andSet = new ExpressionSet();
        andSet.setOperator(ExpressionSetOperator.AND);
        for (String value : andValues) {
            transformSingleConstraint(value, facet, andSet);
        }
        return andSet;
    }

    private static boolean isAndSeparator(String constraint) {
        String separator = "+";
        String escapedSeparator = "\\+";
        return containsSeparator(constraint, separator, escapedSeparator);
    }

    private static boolean isOrSeparator(String constraint) {
        String separator = "|";
        String escapedSeparator = "\\|";
        return containsSeparator(constraint, separator, escapedSeparator);
    }

    private static boolean containsSeparator(String constraint, String separator, String escapedSeparator) {
        // Escaped separators are counted in both totals, so more plain matches than escaped ones
        // means at least one separator is unescaped: "a\+b" gives 1 and 1 and is not split, while
        // "a+b\+c" gives 2 and 1 and is split.
        boolean containsSeparator = StringUtils.contains(constraint, separator);
        if (containsSeparator) {
            // Check if every separator is escaped
            int nbEscape = StringUtils.countMatches(constraint, escapedSeparator);
            int nbSeparator = StringUtils.countMatches(constraint, separator);

            if (nbSeparator > nbEscape)
                return true;
        }
        return false;
    }

    public static String[] getAndConstraintValues(String constraint) {
        // The same character is both the delimiter and the escaped character, so "\+" survives as
        // a literal plus inside a token.
        FacetConstraintTokenizer tokenizer = new FacetConstraintTokenizer(constraint, "+", "+");
        return tokenizer.getTokenArray();
    }

    public static String[] getOrConstraintValues(String constraint) {
        FacetConstraintTokenizer tokenizer = new FacetConstraintTokenizer(constraint, "|", "|");
        return tokenizer.getTokenArray();
    }

    private static List<String> getFacetIds(List<Facet> facets) {
        // Blank ids are left out, so a facet without an id can never be matched by a parameter.
        List<String> facetIds = new ArrayList<String>(facets.size());
        for (Facet facet : facets) {
            String id = facet.getId();
            if (StringUtils.isNotBlank(id)) {
                facetIds.add(id);
            }
        }
        return facetIds;
    }
}
