/*
 * Collects the options a user supplies when reading a data source: the aggregation granularity,
 * named runtime inputs that each hold a list of values, a count of relative last date items, and
 * paging settings. addRuntimeInput grows the input map one value at a time. toString renders the
 * granularity, the relative items and the inputs, and leaves the paging fields out.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DataSourceUserOptionsDO implements Serializable{

	private static final long serialVersionUID = 1866054804344325816L;

	private DataSourceConsts.AggregationTablesType aggregationGranularityType = null;
	/**
	 * Maps each input name to its values in the order they were added. getRuntimeInputs hands out
	 * this same map, so callers can change it directly.
	 */
	private Map<String,List<String>> runtimeInputs = new HashMap<String,List<String>>();
	/**
	 * The defaults are one relative date item, page size 10, page number 0 and page start 0.
	 */
	private int relativeLastDateItems = 1;
	private int pageSize = 10;
	private int	 pageNumber = 0;
	private int pageStart = 0;

	@Override
	public String toString() {
		StringBuffer runtimeInputsBuffer = new StringBuffer();

		Iterator<String> it = runtimeInputs.keySet().iterator();
		while(it.hasNext()){
			String re = it.next();
			runtimeInputsBuffer.append("RuntimeInput("+re+")=[");
			List<String> values = runtimeInputs.get(re);
			// The values of one input are joined with commas, and the inputs are appended with no
			// separator between them. For example, a={1,2} and b={3} give
			// "RuntimeInput(a)=[1,2]RuntimeInput(b)=[3]", in the HashMap's iteration order.
			for (int i=0;i<values.size();i++) {
				String value = values.get(i);
				runtimeInputsBuffer.append(value);
				if(i < (values.size()-1)){
					runtimeInputsBuffer.append(",");
				}
			}
			runtimeInputsBuffer.append("]");
		}

		final String toStringValue = "DataSourceUserOptionsDO [aggregationGranularityType=" +
										aggregationGranularityType + ", relativeLastDateItems=" +
											relativeLastDateItems + ", runtimeInputs=[" + runtimeInputsBuffer.toString() + "]" + "]";
		return toStringValue;
	}

	public void setAggregationGranularityType(DataSourceConsts.AggregationTablesType aggregationGranularityType) {
		this.aggregationGranularityType = aggregationGranularityType;
	}
	public DataSourceConsts.AggregationTablesType getAggregationGranularityType() {
		return aggregationGranularityType;
	}
	
	public Map<String,List<String>> getRuntimeInputs() {
		return runtimeInputs;
	}
	public void addRuntimeInput(String name, String value) {
		// A value for an existing name is appended to that name's list, duplicates included, so
		// adding "x" twice gives [x, x]. A new name gets a fresh LinkedList.
		if(runtimeInputs.containsKey(name)){
			List<String> values = runtimeInputs.get(name);
			values.add(value);
		}else{
			List<String> values = new LinkedList<String>();
			values.add(value);
			runtimeInputs.put(name, values);
		}
	}
	
	/**
	 * @return the relativeLastDateItems
	 */
	public int getRelativeLastDateItems() {
		return relativeLastDateItems;
	}
	/**
	 * @param relativeLastDateItems the relativeLastDateItems to set
	 */
	public void setRelativeLastDateItems(int relativeLastDateItems) {
		this.relativeLastDateItems = relativeLastDateItems;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageStart() {
		return pageStart;
	}

	public void setPageStart(int pageStart) {
		this.pageStart = pageStart;
	}
}
