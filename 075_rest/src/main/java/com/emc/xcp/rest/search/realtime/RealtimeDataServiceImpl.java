/*
 * Adapts the generic data service to real-time searches by supplying the five collaborators it
 * runs with and overriding two hooks. setHints gives every query the same DQL hint list.
 * performCustomLoading, run on the resolved query, adds a filter on r_object_type when the root
 * type is shareable and shouldIncludeLwso is false.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.impl.DefaultDQLHint;
import com.emc.xcp.datalist.common.impl.LWSODQLHint;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.commons.DataServiceImpl;
import com.emc.xcp.rest.search.commons.IAttributeMapperFactory;
import com.emc.xcp.rest.search.commons.IQueryAdapter;
import com.emc.xcp.rest.search.commons.IQueryExecutor;
import com.emc.xcp.rest.search.commons.IResultAdapter;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.RealTimeQuery;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.domain.expression.ListOperator;
import com.emc.xcp.rest.search.domain.expression.QueryExpression;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;
import com.emc.xcp.rest.search.inputs.IContextVariableResolver;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.MultiValueMap;

public class RealtimeDataServiceImpl extends DataServiceImpl<DataListProcessor, DataListResults, AttributeMapper>{
	
		private Logger logger = LoggerFactory.getLogger(RealtimeDataServiceImpl.class); 

		public RealtimeDataServiceImpl(IAttributeMapperFactory<AttributeMapper> attributeMapperFactory,
				IContextVariableResolver contextVariableResolver,
				IQueryAdapter<DataListProcessor, AttributeMapper> queryAdapter,
				IQueryExecutor<DataListResults, DataListProcessor> queryExecutor,
				IResultAdapter<DataListResults, AttributeMapper> resultAdapter) {
			super();
			// These calls fill fields inherited from DataServiceImpl; no method in this class uses
			// those fields directly.
			this.attributeMapperFactory = attributeMapperFactory;
			this.queryAdapter = queryAdapter;
			this.queryExecutor = queryExecutor;
			this.contextVariableResolver = contextVariableResolver;
			this.resultAdapter = resultAdapter;
		}
		
		
		@Override
		protected void setHints(MultiValueMap<String, String> params, Query query, CommonParams commonParams) {
			List<IDQLHint> hintList = new ArrayList<IDQLHint>();
			boolean hintParam = false;
			if(hintParam){
				hintList.add(new LWSODQLHint());
			}
			// With hintParam false, the query ends up with a one-element list holding a
			// DefaultDQLHint.
			hintList.add(new DefaultDQLHint());
			query.setHints(hintList);
		}

		

		@Override
		protected void performCustomLoading(MultiValueMap<String, String> params, Query resolvedQuery, CommonParams commonParams) {
			boolean showlwso = commonParams.shouldIncludeLwso();
			RealTimeQuery realtimeQuery = (RealTimeQuery)resolvedQuery;
			RealTimeMapping realTimeMapping = realtimeQuery.getMapping();
			ObjectType rootType = realTimeMapping.getRootType(); 
			// The filter depends on the shareable flag that RealTimeSearch set on the root type,
			// and is skipped whenever the request's common parameters ask to include LWSO.
			if(rootType.isShareable() && !showlwso){
				// The expression requires r_object_type to be in the result of a subquery over
				// dm_type and dmi_type_info, which picks type names that list the root type among
				// their supertypes.
				Expression hidelwsoexp = new QueryExpression("r_object_type", ListOperator.IN, "select name from dm_type where type_category=2 and name in (select r_type_name from dmi_type_info where any dmi_type_info.r_supertype = '" +rootType.getTypeName() +"')");
				ExpressionSet expressionSet = resolvedQuery.getExpressionSet();
				// Case one: with no expression set, a new AND set holding only this expression
				// becomes the query's set.
				if(expressionSet == null){
					expressionSet = new ExpressionSet();
					expressionSet.setOperator(ExpressionSetOperator.AND);
					expressionSet.setExpressions(Arrays.asList(hidelwsoexp));
					resolvedQuery.setExpressionSet(expressionSet);
				}else if(expressionSet.getOperator() != ExpressionSetOperator.AND){
					// An OR set would take this expression as one more alternative, so the set and
					// the expression are joined under a new AND set.
					ExpressionSet andSet = new ExpressionSet();
					andSet.setExpressions(new ArrayList<Expression>(Arrays.asList(expressionSet, hidelwsoexp)));
					resolvedQuery.setExpressionSet(andSet);
				}else{
				 // Case three: an AND set takes the expression as one more conjunct. It is
				 // appended to the set's list, or it becomes a new one-element list when the set
				 // had none.
				 List<Expression> exp= expressionSet.getExpressions();
				 if(exp !=null){
				    expressionSet.getExpressions().add(hidelwsoexp);
				 }else{
				 expressionSet.setExpressions(Arrays.asList(hidelwsoexp));
				 }
				}
			}
			
		}
		
}
