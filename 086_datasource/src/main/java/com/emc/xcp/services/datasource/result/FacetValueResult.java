package com.emc.xcp.services.datasource.result;

/**
 * One facet value: its id, how many results carry it, and the constraint that selects those results.
 */
public class FacetValueResult {
	private String id;
	/**
	 * The number of results carrying this value. It is 0 until setCount is called.
	 */
	private int count;
	private String constraint;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getConstraint() {
		return constraint;
	}

	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
}
