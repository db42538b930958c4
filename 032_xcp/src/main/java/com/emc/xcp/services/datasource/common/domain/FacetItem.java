/*
 * Holds one facet value's name and how many times it occurs, set through the two-argument
 * constructor or the setters; toString puts it on a new tab-indented line as "name : count".
 */
package com.emc.xcp.services.datasource.common.domain;

public class FacetItem implements IFacetItem {
	String name;
	int count;
	
	public FacetItem() {
	}
	
	public FacetItem(String name, int count) {
		this.name = name;
		this.count = count;
	}
	
	public void setName(String facetName) {
		name = facetName;
	}

	public void setCount(int facetCount) {
		count = facetCount;
	}
	
	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}
	
	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer("\n\t");
		sb.append(name);
		sb.append(" : ");
		sb.append(count);
		return sb.toString();
	}
}
