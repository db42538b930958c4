/*
 * Specialises the generic data-list builder so that date values in a query's filter expressions
 * become DateObject wrappers around IDfTime values. getExpressionVisitor gives the builder a
 * DctmExpressionSetAdaptor over the data list's own filter spec. Each nested expression set gets
 * another adaptor of the same class, so the date conversion holds at every depth.
 */
package com.emc.xcp.rest.search.realtime;

import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.impl.DateObject;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.IOperator;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.rest.search.realtime.common.DataListBuilder;
import com.emc.xcp.rest.search.realtime.common.RealtimeOperatorMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DctmDataListBuilder extends DataListBuilder {
	public DctmDataListBuilder(Query query, IDataList dataList, AttributeMapper attributeMapper, Locale locale) {
		super(query, dataList, attributeMapper, locale);
	}

	@Override
	protected IExpressionVisitor getExpressionVisitor() {
		return new DctmExpressionSetAdaptor(dataList.getFilterSpec(), dataList, attributeMapper, locale);
	}

	private static class DctmExpressionSetAdaptor extends ExpressionSetAdaptor {
		DctmExpressionSetAdaptor(IFilterSpec filterSpec, IDataList dataList, AttributeMapper attributeMapper, Locale locale) {
			super(filterSpec, dataList, attributeMapper, locale);
		}

		@Override
		protected ExpressionSetAdaptor createSubExpressionVisitor(IFilterSpec subFilterSpec) {
			// Returning this subclass rather than the base adaptor keeps nested filter specs on
			// the same date conversion.
			return new DctmExpressionSetAdaptor(subFilterSpec, dataList, attributeMapper, locale);
		}

		@Override
		protected void addDateConstraint(String strDate, IOperator operator, IAttrDescriptor attribute) {
			// The string is parsed once through the inherited getTime helper. The predicate is
			// written straight into this adaptor's filter spec, with the operator mapped through
			// RealtimeOperatorMapper.
			IDfTime time = DctmDataListBuilder.getTime(strDate);

			filterSpec.addDateSearchPredicate(
					attribute.getType(), 
					attribute.getAttr(), 
					RealtimeOperatorMapper.getDateOperator(operator), 
					null, // pred info
					new DateObject(time), 
					1);
		}

		@Override
		protected List<Object> getDateValuesForInPredicate(List<String> dateStrValues) {
			List<Object> dateObjects = new ArrayList<Object>();

			// One DateObject is made per input string, in input order, so the IN values line up
			// with the strings given.
			for (String value : dateStrValues) {
				dateObjects.add(new DateObject(DctmDataListBuilder.getTime(value)));
			}

			return dateObjects;
		}
	}
}
