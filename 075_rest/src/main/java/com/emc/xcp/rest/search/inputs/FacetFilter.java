/*
 * Narrows the facets of a resolved search query according to request parameters and tags them with
 * a time zone. doFilter first flattens the facet tree into one list. That list holds every
 * top-level facet, plus the sub-facets of any facet whose id is a parameter and whose appear
 * condition holds. The includefacets parameter is applied next, and a timezone parameter is then
 * copied into each remaining facet's properties. Appear conditions are evaluated against a context
 * bean that exposes the parent facet's selected value.
 */
package com.emc.xcp.rest.search.inputs;

import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.fulltext.facet.FacetValueHandlerUtils;
import com.emc.xcp.rest.search.inputs.context.ContextVariableBeanFactory;
import com.emc.xcp.rest.search.inputs.context.ParentFacetValueBean;
import com.emc.xcp.rest.search.utils.PropertyDataTypeUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.MultiValueMap;

public class FacetFilter implements IFacetFilter {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FacetFilter.class);
	
	public static final String INCLUDEFACETS = "includefacets";
	public static final String TIMEZONE="timezone";
	
	private ContextVariableBeanFactory contextVariableBeanFactory;
	
	private IExpressionEvaluator expressionEvaluator;
	
	

	public FacetFilter(
			ContextVariableBeanFactory contextVariableBeanFactory,
			IExpressionEvaluator expressionEvaluator) {
		super();
		this.contextVariableBeanFactory = contextVariableBeanFactory;
		this.expressionEvaluator = expressionEvaluator;
	}

	@Override
	public void doFilter(MultiValueMap<String, String> params, SearchQuery resolvedQuery) {
		//Filter facets according to the conditions set in the parameters
		setFacetList(params, resolvedQuery);
		// This runs after filtering, so only the facets kept by setFacetList receive the time
		// zone; a null params map makes both steps do nothing.
		setTimeZoneProperty(resolvedQuery.getFacets(), params);
	}
	
	private void setFacetList(MultiValueMap<String, String> params, SearchQuery resolvedQuery){
		if(params == null){
			return;
		}
		
		computerExpectedFacets(params, resolvedQuery);
		//If the parameters list facet ids, only those facets are kept
		handleIncludedFacets(params, resolvedQuery);
	}
	
	private void handleIncludedFacets(MultiValueMap<String, String> params, SearchQuery resolvedQuery){
		// Only the first value counts. "false" clears all facets, "true" keeps them, and any other
		// text is read as a comma-separated id list. For example, "a, b" keeps facets a then b, in
		// that order. The "true"/"false" match is case-sensitive.
		String value = params.containsKey(INCLUDEFACETS) ? params.get(INCLUDEFACETS).get(0) : null;
		if( StringUtils.isNotBlank(value)){
			if(value != null && (value.equals(Boolean.FALSE.toString()))){
				//All facets will be excluded from the result set
				resolvedQuery.getFacets().clear();
			}else if(value != null && !value.equals(Boolean.TRUE.toString())){
				//Only set specified facets
				String[] ids = StringUtils.split(value, ',');
				List<Facet> facets = new ArrayList<Facet>();
				for(String id : ids){
					id = StringUtils.trim(id);
					// Ids are looked up in the list already flattened by computerExpectedFacets,
					// so sub-facets can be selected too.
					Facet facet = FacetValueHandlerUtils.getFacet(resolvedQuery.getFacets(), id);
					facets.add(facet);
				}
				
				resolvedQuery.setFacets(facets);
			}
		}
	}
	
	//add a TIMEZONE property if there exists time zone information in the parameters
	private void setTimeZoneProperty(List<Facet> facets, MultiValueMap<String, String> params){
		if(params == null){
			return;
		}
		String timezoneId = params.containsKey(TIMEZONE) ? params.get(TIMEZONE).get(0) : null;
		if(StringUtils.isNotBlank(timezoneId)){
			LOGGER.info("Facets are computed using timezone: " + timezoneId);
			//add timezone property into facet
			for(Facet facet:facets){
				// The time zone is written into every facet's properties map under "timezone",
				// replacing any earlier value.
				facet.getProperties().put(TIMEZONE, timezoneId);
			}
		}
	}
	
	private void computerExpectedFacets(MultiValueMap<String, String> params, SearchQuery resolvedQuery){
		List<Facet> expectedFacets = new ArrayList<Facet>();
		addExpectedFacets(resolvedQuery.getFacets(), params, expectedFacets);
		resolvedQuery.setFacets(expectedFacets);
	}
	
	private void addExpectedFacets(List<Facet> facetList, MultiValueMap<String, String> params, List<Facet> expectedFacets){		
		// Each facet is kept, and its sub-facets are considered only when its id appears as a
		// parameter. For example, a selected A with sub-facets B (no condition) and C (condition
		// false) yields [A, B]; B's own children then need B selected.
		for(Facet f: facetList){
			expectedFacets.add(f);
			if(f.getId() != null && params.containsKey(f.getId()) && f.getSubFacets() != null){
				List<Facet> subFacets = f.getSubFacets();
				List<Facet> expected = new ArrayList<Facet>();
				for(Facet subFacet: subFacets){
					if(subFacet.getAppearCondition() != null){
						if(shouldAppear(params, f, subFacet)){
							expected.add(subFacet);
						}
					}else{
						expected.add(subFacet);
					}
				}
				
				addExpectedFacets(expected, params, expectedFacets);
			}
		}
	}
	
	private boolean shouldAppear(MultiValueMap<String, String> params, Facet parent, Facet subFacet){
		// The default is false, so an evaluation that throws hides the sub-facet.
		Object isConditionSatisfied = Boolean.FALSE;
		try {
			ParentFacetValueBean parentFacetValueBean = getParentFacetValueBean(params, parent);
			isConditionSatisfied = expressionEvaluator.evaluate(subFacet.getAppearCondition(), contextVariableBeanFactory.getContextVariableBeanWithFacetContext(parentFacetValueBean));
		} catch (Exception e) {
			//A failed evaluation leaves the sub facet hidden
			LOGGER.error("Cannot evaluate facet display condition expression: " + subFacet.getAppearCondition());
		}

		// The result is turned into a string and parsed. Boolean TRUE, or "true" in any case,
		// shows the sub-facet; anything else, including null, hides it.
		return Boolean.valueOf(String.valueOf(isConditionSatisfied));
	}	
	
	private ParentFacetValueBean getParentFacetValueBean(MultiValueMap<String, String> params, Facet parentFacet){
		ParentFacetValueBean parentFacetValueBean = new ParentFacetValueBean();
		String value = params.getFirst(parentFacet.getId());
		// The condition sees the parent's first parameter value, converted to the parent's data
		// type.
		parentFacetValueBean.setParent_facet_value(PropertyDataTypeUtils.convertToType(value, parentFacet.getDataType()));
		return parentFacetValueBean;
	}
}
