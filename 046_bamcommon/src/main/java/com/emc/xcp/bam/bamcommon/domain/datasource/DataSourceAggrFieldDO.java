/*
 * Aggregation field of a data source: its aggregation function, its calculation level, the order
 * of the previous-level field it draws on, and the owning data source URN. DataSourceDO groups
 * these fields by calculation level.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.AggregationType;

/**
 * 
 * DataSourceField
 * 
 */
public class DataSourceAggrFieldDO extends DataSourceFieldDO {

	private static final long serialVersionUID = -850508284417873276L;

	/**
	 * Null until set; nothing here gives a default function.
	 */
	private AggregationType aggregationFunction = null;
	/**
	 * DataSourceDO.getAggregationLevels counts levels from 1, so a field left at 0 is never
	 * grouped there.
	 */
	private int calculationLevel = 0;
	private int previousLevelFieldOrder= 0;
	private String dataSourceUrn; 
	
	
	public String getDataSourceUrn() {
		return dataSourceUrn;
	}

	public void setDataSourceUrn(String dataSourceUrn) {
		this.dataSourceUrn = dataSourceUrn;
	}

	public AggregationType getAggregationFunction() {
		return aggregationFunction;
	}

	public void setAggregationFunction(AggregationType aggregationFunction) {
		this.aggregationFunction = aggregationFunction;
	}

	public int getCalculationLevel() {
		return calculationLevel;
	}

	/**
	 * The parameter named summaryLevel is stored as calculationLevel.
	 */
	public void setCalculationLevel(int summaryLevel) {
		this.calculationLevel = summaryLevel;
	}

	public int getPreviousLevelFieldOrder() {
		return previousLevelFieldOrder;
	}

	public void setPreviousLevelFieldOrder(int previousLevelFieldOrderId) {
		this.previousLevelFieldOrder = previousLevelFieldOrderId;
	}
}
