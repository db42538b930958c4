/*
 * Turns facet selections passed as request parameters into filter expressions, which are appended
 * to the query's expression set. Each parameter whose key is a facet or sub-facet id contributes
 * its first value. A value with an unescaped '+' becomes a nested AND set, one with an unescaped
 * '|' becomes a nested OR set, and any other value becomes a single expression. Every value is
 * converted by the handler that FacetHandlerFactory picks for the facet's groupby.
 */
package com.emc.xcp.rest.search.inputs;

import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.fulltext.facet.FacetConstraintTokenizer;
import com.emc.xcp.rest.search.fulltext.facet.FacetHandlerFactory;
import com.emc.xcp.rest.search.fulltext.facet.FacetValueHandlerUtils;
import com.emc.xcp.rest.search.fulltext.facet.IFacetHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.MultiValueMap;

@Component
public class FacetConstraintHandler implements IFacetConstraintHandler {

	@Override
	public void transform(SearchQuery query, MultiValueMap<String, String> params) {
		// Ids are collected from the whole facet tree, so selections on sub-facets are transformed
		// too.
		List<String> facetIds = getFacetIds(query.getFacets());
		
		// A missing set is replaced with an empty one, so constraints always have a set to join.
		if(null == query.getExpressionSet()){
			query.setExpressionSet(new ExpressionSet());
		}
		
		for(String paramKey: params.keySet()){
			if(facetIds.contains(paramKey)){
				// Only the first value of a repeated parameter is used; keys that are not facet
				// ids are ignored.
				String constraint = params.getFirst(paramKey);
				Facet facet = FacetValueHandlerUtils.getFacet(query.getFacets(), paramKey);
				if(hasMultiSelectionSeparator(constraint)){
					transformMultipleConstraints(constraint, facet, query.getExpressionSet());
				}else{
					transformSingleConstraint(constraint, facet, query.getExpressionSet());
				}
			}
		}
	}
	
	private boolean hasMultiSelectionSeparator(String constraint){
		return isOrSeparator(constraint) || isAndSeparator(constraint);
	}
	
	private void transformSingleConstraint(String constraint, Facet facet, ExpressionSet set){
		//convert this constraint to expression
		FacetHandlerFactory factory = new FacetHandlerFactory();
		// A new factory is made for each value. The handler depends on the facet's groupby, and
		// the expression it builds is appended to the given set.
		IFacetHandler facetHandler = factory.getHandler(facet.getGroupby());
		Expression facetConstraint = facetHandler.getConstraint(constraint, facet);
		set.getExpressions().add(facetConstraint);
	}
	
	private void transformMultipleConstraints(String constraint, Facet facet, ExpressionSet set){
		// AND is tested first, so a value with both an unescaped '+' and an unescaped '|' becomes
		// an AND set split on '+' only.
		if(isAndSeparator(constraint)){
			ExpressionSet andSet = createAndConstraintSet(constraint, facet);
			set.getExpressions().add(andSet);
		}else if(isOrSeparator(constraint)){
			ExpressionSet orSet = createOrConstraintSet(constraint, facet);
			set.getExpressions().add(orSet);
		}
	}

	private ExpressionSet createOrConstraintSet(String constraint,
			Facet facet) {
		// Each token becomes its own expression inside the OR set through
		// transformSingleConstraint.
		String [] orValues = FacetConstraintHandler.getOrConstraintValues(constraint);
		ExpressionSet orSet = new ExpressionSet();
		orSet.setOperator(ExpressionSetOperator.OR);
		for(String value: orValues){
			transformSingleConstraint(value, facet, orSet);
		}
		
		return orSet;
	}

	private ExpressionSet createAndConstraintSet(String constraint,
			Facet facet) {
		String [] andValues = FacetConstraintHandler.getAndConstraintValues(constraint);
		ExpressionSet andSet = new ExpressionSet();
		andSet.setOperator(ExpressionSetOperator.AND);
		for(String value: andValues){
			transformSingleConstraint(value, facet, andSet);
		}
		
		return andSet;
	}
	
	/**
	 * For multiple selection, this method determine whether selected values are separated by symbol '+'  
	 * @param constraint
	 * @return
	 */
	private static boolean isAndSeparator(String constraint){
		String separator = "+";
		String escapedSeparator = "\\+";
		return containsSeparator(constraint, separator, escapedSeparator);
	}
	
	/**
	 * For multiple selection, this method determine whether selected values are separated by symbol '|'
	 * @param constraint
	 * @return
	 */
	private static boolean isOrSeparator(String constraint){
		String separator = "|";
		String escapedSeparator = "\\|";
		return containsSeparator(constraint, separator, escapedSeparator);
	}
	
	/**
	 * This method will determine whether a constraint(a facet value) include a separator
	 * @param constraint the string for checking
	 * @param separator the separate symbol
	 * @param escapedSeparator the format considered as normal character
	 * @return whether contains a separate
	 */
	private static boolean containsSeparator(
			String constraint, 
			String separator,
			String escapedSeparator){
		
		// A separator counts only if it occurs more often than its escaped form. For example,
		// "a\+b" has one '+' and one "\+", so it is not split; "a+b\+c" has two against one, so it
		// is.
		boolean containsSeparator = StringUtils.contains(constraint, separator);
		if(containsSeparator){
			//Used to check whether separator in escaped input string
			int nbEscape = StringUtils.countMatches(constraint, escapedSeparator);
			int nbSeparator = StringUtils.countMatches(constraint, separator);
			
			if(nbSeparator>nbEscape){
				return true;
			}
		}
			
		return false;
	}
	
	public static String [] getAndConstraintValues(String constraint){
		FacetConstraintTokenizer tokenizer = new FacetConstraintTokenizer(constraint, "+", "+");
		return tokenizer.getTokenArray();
	}
	

	public static String [] getOrConstraintValues(String constraint){
		FacetConstraintTokenizer tokenizer = new FacetConstraintTokenizer(constraint, "|", "|");
		return tokenizer.getTokenArray();
	}
	
	private static List<String> getFacetIds(final List<Facet> facets){		
		// The tree is walked depth-first. Blank ids are skipped but their sub-facets are still
		// visited, and duplicate ids are kept.
		List<String> facetIds = new ArrayList<String>(facets.size());
		
		for(Facet facet: facets){
			String id = facet.getId();
			if (StringUtils.isNotBlank(id))	{
				facetIds.add(id);
			}
			
			if(facet.getSubFacets()!=null && facet.getSubFacets().size() > 0){
				facetIds.addAll(getFacetIds(facet.getSubFacets()));
			}	
		}
		
		return facetIds;
	}
}
