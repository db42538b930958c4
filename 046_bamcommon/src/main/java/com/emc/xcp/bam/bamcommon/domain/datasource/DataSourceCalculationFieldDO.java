/*
 * Calculation field of a data source: its data source URN, the order of the previous-level field
 * it uses, and an aggregation function that stays AggregationType.NONE. The setter ignores its
 * argument, so getAggregationFunction returns NONE for every instance.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.AggregationType;

/**
 * 
 * DataSourceField
 * 
 */
public class DataSourceCalculationFieldDO extends DataSourceFieldDO {

	private static final long 			serialVersionUID 				= -850508284417873276L;

	private int							previousLevelFieldOrder 		= 0;
	private String						dataSourceUrn;
	/**
	 * Set here and never reassigned, because the setter below does nothing.
	 */
	private AggregationType				aggregationFunction				= AggregationType.NONE;
	
		
	public AggregationType getAggregationFunction() {
		return aggregationFunction;
	}

	public void setAggregationFunction(AggregationType aggregationFunction) {
		// calculation fields always keep AggregationType.NONE
	}

	public String getDataSourceUrn() {
		return dataSourceUrn;
	}

	public void setDataSourceUrn(String dataSourceUrn) {
		this.dataSourceUrn = dataSourceUrn;
	}

	public int getPreviousLevelFieldOrder() {
		return previousLevelFieldOrder;
	}

	/**
	 * The order value is stored as given, with no range check.
	 */
	public void setPreviousLevelFieldOrder(int previousLevelFieldOrderId) {
		this.previousLevelFieldOrder = previousLevelFieldOrderId;
	}
}
