/*
 * Extends the data source column description with the aggregation function applied to the column
 * and a calculation level. Both are plain get/set fields with no checks, and the level is 0 until
 * set.
 */
package com.emc.xcp.bam.bamcommon.domain.aggregation;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.AggregationType;

public class AggregationTableColumnDO extends DataSourceTableColumnDO {
	
	private AggregationType aggregationFunction;
	private int tableCalculationLevel;
	
	public void setAggregationFunction(AggregationType aggregationFunction) {
		this.aggregationFunction = aggregationFunction;
	}
	public AggregationType getAggregationFunction() {
		return aggregationFunction;
	}
	
	public int getTableCalculationLevel() {
		return tableCalculationLevel;
	}
	public void setTableCalculationLevel(int calculationLevel) {
		this.tableCalculationLevel = calculationLevel;
	}
}
