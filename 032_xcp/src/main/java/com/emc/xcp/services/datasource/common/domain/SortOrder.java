package com.emc.xcp.services.datasource.common.domain;

/**
 * defines sort order (ascending or descending) for the column defined in a sort token class
 */
public enum SortOrder {
	/**
	 * Ascending order
	 */
    ASC("Ascending", "ASC"),
    /**
     * Descending order
     */
    DSC("Descending", "DSC");

	/**
	 * Long display form, "Ascending" or "Descending".
	 */
	private final String name;
	/**
	 * Short form; descending is spelled "DSC", not "DESC", so code matching on the sign must use
	 * that spelling.
	 */
	private final String sign;

	/**
	 * returns a (display) name for this order ("Ascending" or "Descending") 
	 * @return order name
	 */
	public String getName() {
		return this.name;
	}
	/**
	 * returns a short signature for the order ("ASC" or "DSC") 
	 * @return short name
	 */
	public String getSign() {
		return this.sign;
	}

	SortOrder(String name, String sign) {
		this.name = name;
		this.sign = sign;
	}
};
